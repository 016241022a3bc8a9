package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Views of window_scan_tool_guid with an id. No variables.
 */
public abstract class WindowScanToolGuidBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView close;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  public WindowScanToolGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView close,
      android.widget.TextView desc,
      android.widget.ImageView image,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.desc = desc;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowScanToolGuidBinding>inflateInternal(inflater, R.layout.window_scan_tool_guid, root, attachToRoot, component);
  }

  @NonNull
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanToolGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowScanToolGuidBinding>inflateInternal(inflater, R.layout.window_scan_tool_guid, null, false, component);
  }

  public static WindowScanToolGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowScanToolGuidBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowScanToolGuidBinding)bind(component, view, R.layout.window_scan_tool_guid);
  }
}
