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
 * Views of window_scan_recognize_guid with an id. No variables.
 */
public abstract class WindowScanRecognizeGuidBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView animal;

  @NonNull
  public final android.widget.TextView dish;

  @NonNull
  public final android.widget.TextView general;

  @NonNull
  public final android.widget.TextView ingredient;

  @NonNull
  public final android.widget.TextView plant;

  @NonNull
  public final android.widget.TextView submit;

  public WindowScanRecognizeGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView animal,
      android.widget.TextView dish,
      android.widget.TextView general,
      android.widget.TextView ingredient,
      android.widget.TextView plant,
      android.widget.TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animal = animal;
    this.dish = dish;
    this.general = general;
    this.ingredient = ingredient;
    this.plant = plant;
    this.submit = submit;
  }

  @NonNull
  public static WindowScanRecognizeGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanRecognizeGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowScanRecognizeGuidBinding>inflateInternal(inflater, R.layout.window_scan_recognize_guid, root, attachToRoot, component);
  }

  @NonNull
  public static WindowScanRecognizeGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanRecognizeGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowScanRecognizeGuidBinding>inflateInternal(inflater, R.layout.window_scan_recognize_guid, null, false, component);
  }

  public static WindowScanRecognizeGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowScanRecognizeGuidBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowScanRecognizeGuidBinding)bind(component, view, R.layout.window_scan_recognize_guid);
  }
}
