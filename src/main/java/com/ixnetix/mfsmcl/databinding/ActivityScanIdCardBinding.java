/*
 * Holds the typed views of the activity_scan_id_card layout and the static ways to get a binding
 * for it. Every inflate overload ends in inflateInternal with R.layout.activity_scan_id_card, and
 * both bind overloads end in the base class's three-argument bind with the same layout id. Each
 * returns the binding the framework makes for that layout, cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The views are final fields set
 * once in the constructor, so a binding never changes which hierarchy it refers to.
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
 * Views of activity_scan_id_card with an id. No variables.
 */
public abstract class ActivityScanIdCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final com.ixnetix.mfsmcl.widget.CameraView cameraView;

  @NonNull
  public final android.widget.TextView complete;

  @NonNull
  public final android.widget.TextView count;

  @NonNull
  public final com.ixnetix.mfsmcl.widget.FocusImageView focusImageView;

  @NonNull
  public final android.widget.TextView galley;

  @NonNull
  public final android.widget.ImageView guide;

  @NonNull
  public final android.widget.TextView imgCamera;

  @NonNull
  public final android.widget.FrameLayout preview;

  @NonNull
  public final android.widget.ImageView previewImage;

  @NonNull
  public final android.widget.TextView tip;

  @NonNull
  public final android.widget.TextView undo;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must cast its slots in
   * exactly this order. _localFieldCount is passed on to the base class as the number of observed
   * fields.
   */
  public ActivityScanIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      com.ixnetix.mfsmcl.widget.CameraView cameraView,
      android.widget.TextView complete,
      android.widget.TextView count,
      com.ixnetix.mfsmcl.widget.FocusImageView focusImageView,
      android.widget.TextView galley,
      android.widget.ImageView guide,
      android.widget.TextView imgCamera,
      android.widget.FrameLayout preview,
      android.widget.ImageView previewImage,
      android.widget.TextView tip,
      android.widget.TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.guide = guide;
    this.imgCamera = imgCamera;
    this.preview = preview;
    this.previewImage = previewImage;
    this.tip = tip;
    this.undo = undo;
  }

  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and root non-null, root only supplies layout params and the
    // hierarchy is left detached.
    return ViewDataBinding.<ActivityScanIdCardBinding>inflateInternal(inflater, R.layout.activity_scan_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no layout params taken
    // from a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityScanIdCardBinding>inflateInternal(inflater, R.layout.activity_scan_id_card, null, false, component);
  }

  public static ActivityScanIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_scan_id_card layout, since the layout id
    // passed here decides which binding is made.
    return (ActivityScanIdCardBinding)bind(component, view, R.layout.activity_scan_id_card);
  }
}
