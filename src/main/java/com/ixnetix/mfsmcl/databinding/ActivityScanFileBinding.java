/*
 * Exposes the thirteen views with an id in activity_scan_file as final typed fields. The binding
 * is created either by inflating that layout or by binding to a view already inflated from it.
 * Overloads without a component argument resolve DataBindingUtil.getDefaultComponent() and call
 * the deprecated overloads, so every route reaches ViewDataBinding with
 * R.layout.activity_scan_file. Fields are set once through the constructor and never reassigned.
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
 * Views of activity_scan_file with an id. No variables.
 */
public abstract class ActivityScanFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  /**
   * Held as the widget's own class, so callers reach CameraView methods directly.
   */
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
  public final android.widget.TextView imgCamera;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.TextView pdfImport;

  @NonNull
  public final android.widget.FrameLayout preview;

  @NonNull
  public final android.widget.ImageView previewImage;

  @NonNull
  public final android.widget.TextView single;

  @NonNull
  public final android.widget.TextView undo;

  /**
   * Views are passed in alphabetical field order. Nine of the parameters are TextView, several of
   * them adjacent, so the caller must keep the order exact, because a swap still compiles.
   */
  public ActivityScanFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      com.ixnetix.mfsmcl.widget.CameraView cameraView,
      android.widget.TextView complete,
      android.widget.TextView count,
      com.ixnetix.mfsmcl.widget.FocusImageView focusImageView,
      android.widget.TextView galley,
      android.widget.TextView imgCamera,
      android.widget.TextView more,
      android.widget.TextView pdfImport,
      android.widget.FrameLayout preview,
      android.widget.ImageView previewImage,
      android.widget.TextView single,
      android.widget.TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.imgCamera = imgCamera;
    this.more = more;
    this.pdfImport = pdfImport;
    this.preview = preview;
    this.previewImage = previewImage;
    this.single = single;
    this.undo = undo;
  }

  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityScanFileBinding>inflateInternal(inflater, R.layout.activity_scan_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, with no parent.
    return ViewDataBinding.<ActivityScanFileBinding>inflateInternal(inflater, R.layout.activity_scan_file, null, false, component);
  }

  public static ActivityScanFileBinding bind(@NonNull View view) {
    // Forwards the same way as inflate: default component, then the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_scan_file hierarchy for this cast to hold.
    return (ActivityScanFileBinding)bind(component, view, R.layout.activity_scan_file);
  }
}
