/*
 * Static helpers all hand R.layout.activity_calibration to ViewDataBinding, whose result is
 * ActivityCalibrationBindingImpl with these six fields set once; there is no model, so each
 * button's listener is set by the code that holds the binding.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the reference choices, the reset and back buttons and the panel container of activity_calibration. The root has no field here.
 */
public abstract class ActivityCalibrationBinding extends ViewDataBinding {
  /**
   * A FrameLayout from slot 6; nothing in the binding adds content to it.
   */
  @NonNull
  public final FrameLayout fragmentCalibration;

  /**
   * ivBack and the three iv fields below are TextViews despite the iv prefix; treat them as
   * TextView.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivBankCard;

  @NonNull
  public final TextView ivCoin;

  @NonNull
  public final TextView ivStraightRule;

  /**
   * reset is slot 5; like the rest, it gets no listener from the binding.
   */
  @NonNull
  public final TextView reset;

  /**
   * Parameters follow field-name order, which differs from slot order; the subclass maps each slot
   * to its parameter.
   */
  public ActivityCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentCalibration, TextView ivBack, TextView ivBankCard, TextView ivCoin, TextView ivStraightRule, TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCalibration = fragmentCalibration;
    this.ivBack = ivBack;
    this.ivBankCard = ivBankCard;
    this.ivCoin = ivCoin;
    this.ivStraightRule = ivStraightRule;
    this.reset = reset;
  }

  /**
   * Default-component form; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalibrationBinding>inflateInternal(inflater, R.layout.activity_calibration, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with attachToRoot false; the caller then adds the root itself.
   */
  @NonNull
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalibrationBinding>inflateInternal(inflater, R.layout.activity_calibration, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ActivityCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_calibration layout.
   */
  @Deprecated
  public static ActivityCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalibrationBinding)bind(component, view, R.layout.activity_calibration);
  }
}
