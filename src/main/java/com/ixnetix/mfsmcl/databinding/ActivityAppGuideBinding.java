/*
 * Every static inflate and bind helper hands R.layout.activity_app_guide to ViewDataBinding, which
 * builds ActivityAppGuideBindingImpl and fills these fields from the inflated views.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the pager and the continue button of activity_app_guide.
 */
public abstract class ActivityAppGuideBinding extends ViewDataBinding {
  /**
   * There is no model setter, so any click listener is attached by the code that holds the
   * binding.
   */
  @NonNull
  public final TextView tvContinue;

  /**
   * Final and non-null: the subclass casts slot 1 of mapBindings into it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field-name order, not slot order; _localFieldCount is 0.
   */
  public ActivityAppGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.viewPager = viewPager;
  }

  /**
   * Delegates to the deprecated four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_app_guide layout.
   */
  public static ActivityAppGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppGuideBinding)bind(component, view, R.layout.activity_app_guide);
  }
}
