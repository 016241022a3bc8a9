/*
 * Every static helper passes R.layout.activity_ar_measure to ViewDataBinding, which returns
 * ActivityArMeasureBindingImpl with these three view fields filled; the binding carries no model,
 * so behaviour is wired by the code that holds it.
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
 * Exposes the AR container and the undo and photo buttons of activity_ar_measure. The root has no field here.
 */
public abstract class ActivityArMeasureBinding extends ViewDataBinding {
  /**
   * Set once from mapBindings slot 1 and never reassigned.
   */
  @NonNull
  public final FrameLayout arContainer;

  /**
   * A TextView named last; nothing in the binding sets its text or its listener.
   */
  @NonNull
  public final TextView last;

  /**
   * The same holds for taken, from slot 3.
   */
  @NonNull
  public final TextView taken;

  /**
   * Parameters are in field-name order; _localFieldCount 0 means no observable fields are watched.
   */
  public ActivityArMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout arContainer, TextView last, TextView taken) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arContainer = arContainer;
    this.last = last;
    this.taken = taken;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the view is added to root.
   */
  @NonNull
  public static ActivityArMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArMeasureBinding>inflateInternal(inflater, R.layout.activity_ar_measure, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout params are ignored until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivityArMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArMeasureBinding>inflateInternal(inflater, R.layout.activity_ar_measure, null, false, component);
  }

  /**
   * Same requirement as the two-argument form, using the default component.
   */
  public static ActivityArMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_ar_measure layout.
   */
  @Deprecated
  public static ActivityArMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArMeasureBinding)bind(component, view, R.layout.activity_ar_measure);
  }
}
