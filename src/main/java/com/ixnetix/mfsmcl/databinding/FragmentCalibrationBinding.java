/*
 * Typed access to the views of fragment_calibration: a CalibrationView, a ConstraintLayout Group
 * named gpCard, several text views and confirm and cancel buttons. The inflate overloads build the
 * tree from R.layout.fragment_calibration, and bind wraps a tree that already exists. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which leave the choice of concrete subclass to ViewDataBinding. Fields are
 * final and set once in the constructor.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.widget.CalibrationView;

/**
 * Exposes the calibration view, its texts and the confirm and cancel buttons of fragment_calibration. The root has no field here.
 */
public abstract class FragmentCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final CalibrationView calibrationView;

  /**
   * A Group is not a container: setting its visibility applies to every view it references, so a
   * single call can show or hide that whole set.
   */
  @NonNull
  public final Group gpCard;

  @NonNull
  public final TextView ivTip;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The seven views are taken in name order and each is assigned once.
   */
  public FragmentCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalibrationView calibrationView, Group gpCard, TextView ivTip, TextView ivTitle, TextView tvCancel, TextView tvCardTip, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calibrationView = calibrationView;
    this.gpCard = gpCard;
    this.ivTip = ivTip;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvCardTip = tvCardTip;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the tree detached, with root used only for layout parameters.
    return ViewDataBinding.<FragmentCalibrationBinding>inflateInternal(inflater, R.layout.fragment_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FragmentCalibrationBinding>inflateInternal(inflater, R.layout.fragment_calibration, null, false, component);
  }

  public static FragmentCalibrationBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an fragment_calibration layout.
   */
  @Deprecated
  public static FragmentCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses R.layout.fragment_calibration, the same id the
    // inflate methods use.
    return (FragmentCalibrationBinding)bind(component, view, R.layout.fragment_calibration);
  }
}
