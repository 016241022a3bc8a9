/*
 * Declares the about-us binding's public view and model slot, while ActivityAboutUsBindingImpl
 * holds the binding logic; every inflate and bind helper goes through ViewDataBinding with
 * R.layout.activity_about_us.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.viewmodel.AboutUsViewModel;

/**
 * Exposes the version text of activity_about_us; the back arrow is bound to the model's clickBack.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * executeBindings never touches this view, so its text is left to the code holding the binding.
   */
  @NonNull
  public final TextView tvAppVersion;

  /**
   * Set only through setAboutUsViewModel in the subclass; getAboutUsViewModel returns null until
   * then.
   */
  @Bindable
  protected AboutUsViewModel mAboutUsViewModel;

  /**
   * The subclass passes the views it found through mapBindings; _localFieldCount is 0 because no
   * observable fields are watched.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppVersion = tvAppVersion;
  }

  public abstract void setAboutUsViewModel(@Nullable AboutUsViewModel aboutUsViewModel);

  @Nullable
  public AboutUsViewModel getAboutUsViewModel() {
    return mAboutUsViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and the XML layout params on its root are
   * dropped.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_about_us layout.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
