/*
 * Backs the protractor screen. It gives typed access to a CameraPreview, a ProtractorView, a focus
 * ImageView and two TextViews, one of them named lock. inflate builds the tree from
 * R.layout.activity_protractorrule and bind wraps a root that already exists. In both cases the
 * library creates the concrete subclass, which finds each view once and passes it to the
 * constructor. Overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.widget.CameraPreview;
import com.ixnetix.mfsmcl.widget.ProtractorView;

/**
 * Exposes the camera preview, the protractor, the focus mark and the buttons of activity_protractorrule. The root has no field here.
 */
public abstract class ActivityProtractorruleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFocus;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView lock;

  @NonNull
  public final ProtractorView ptvPro;

  @NonNull
  public final CameraPreview svPreview;

  /**
   * The argument order is imgFocus, ivBack, lock, ptvPro, svPreview, which differs from the slot
   * order the subclass uses, so the subclass maps each slot to its argument by hand.
   */
  public ActivityProtractorruleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFocus, TextView ivBack, TextView lock, ProtractorView ptvPro, CameraPreview svPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFocus = imgFocus;
    this.ivBack = ivBack;
    this.lock = lock;
    this.ptvPro = ptvPro;
    this.svPreview = svPreview;
  }

  @NonNull
  public static ActivityProtractorruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtractorruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtractorruleBinding>inflateInternal(inflater, R.layout.activity_protractorrule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtractorruleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtractorruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and no parent layout parameters until the caller adds it.
    return ViewDataBinding.<ActivityProtractorruleBinding>inflateInternal(inflater, R.layout.activity_protractorrule, null, false, component);
  }

  public static ActivityProtractorruleBinding bind(@NonNull View view) {
    // Adds the default component and defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_protractorrule layout.
   */
  @Deprecated
  public static ActivityProtractorruleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtractorruleBinding)bind(component, view, R.layout.activity_protractorrule);
  }
}
