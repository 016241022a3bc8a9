/*
 * Holds the seven typed views of the activity_scan_recognize layout and the static ways to obtain
 * a binding for it. Inflating goes through inflateInternal and attaching to an existing view goes
 * through the base class's bind, both keyed by R.layout.activity_scan_recognize and cast to this
 * type. The overloads without a component supply DataBindingUtil.getDefaultComponent(), which may
 * be null, before delegating to the deprecated ones.
 */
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
 * Views of activity_scan_recognize with an id. No variables.
 */
public abstract class ActivityScanRecognizeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final com.ixnetix.mfsmcl.widget.CameraView cameraView;

  @NonNull
  public final com.ixnetix.mfsmcl.widget.FocusImageView focusImageView;

  @NonNull
  public final android.widget.TextView galley;

  @NonNull
  public final android.widget.TextView imgCamera;

  @NonNull
  public final android.widget.ImageView recognizeImg;

  @NonNull
  public final android.widget.TextView recognizeText;

  /**
   * Subclasses pass the views in this order, alphabetical by field name, so each cast lines up
   * with its parameter; the count of observed fields goes to the base class unchanged.
   */
  public ActivityScanRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      com.ixnetix.mfsmcl.widget.CameraView cameraView,
      com.ixnetix.mfsmcl.widget.FocusImageView focusImageView,
      android.widget.TextView galley,
      android.widget.TextView imgCamera,
      android.widget.ImageView recognizeImg,
      android.widget.TextView recognizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.imgCamera = imgCamera;
    this.recognizeImg = recognizeImg;
    this.recognizeText = recognizeText;
  }

  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params, and the hierarchy is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityScanRecognizeBinding>inflateInternal(inflater, R.layout.activity_scan_recognize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root is detached and has no layout params taken from a
    // parent.
    return ViewDataBinding.<ActivityScanRecognizeBinding>inflateInternal(inflater, R.layout.activity_scan_recognize, null, false, component);
  }

  public static ActivityScanRecognizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanRecognizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build for view, so view must be that
    // layout's root.
    return (ActivityScanRecognizeBinding)bind(component, view, R.layout.activity_scan_recognize);
  }
}
