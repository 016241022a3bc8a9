/*
 * Exposes the twelve views with an id in activity_scan_book, among them CameraView and
 * FocusImageView from com.ixnetix.mfsmcl.widget and the FrameLayout scanBookTwoPageGuide. The
 * binding is built by inflating the layout or by binding an existing view. Public overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and hand over to the deprecated
 * overloads, whose ViewDataBinding calls all name R.layout.activity_scan_book.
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
 * Views of activity_scan_book with an id. No variables.
 */
public abstract class ActivityScanBookBinding extends ViewDataBinding {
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
  public final android.widget.TextView imgCamera;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.FrameLayout preview;

  @NonNull
  public final android.widget.ImageView previewImage;

  /**
   * The field name is the id scan_book_two_page_guide in camel case. Like preview, it is a
   * FrameLayout, so swapping these two slots would not fail a cast and would go unnoticed.
   */
  @NonNull
  public final android.widget.FrameLayout scanBookTwoPageGuide;

  @NonNull
  public final android.widget.TextView single;

  @NonNull
  public final android.widget.TextView undo;

  /**
   * Parameters run alphabetically by field name, and ActivityScanBookBindingImpl passes its array
   * slots in this order: back from slot 4 first, then cameraView from slot 1.
   */
  public ActivityScanBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      com.ixnetix.mfsmcl.widget.CameraView cameraView,
      android.widget.TextView complete,
      android.widget.TextView count,
      com.ixnetix.mfsmcl.widget.FocusImageView focusImageView,
      android.widget.TextView imgCamera,
      android.widget.TextView more,
      android.widget.FrameLayout preview,
      android.widget.ImageView previewImage,
      android.widget.FrameLayout scanBookTwoPageGuide,
      android.widget.TextView single,
      android.widget.TextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.imgCamera = imgCamera;
    this.more = more;
    this.preview = preview;
    this.previewImage = previewImage;
    this.scanBookTwoPageGuide = scanBookTwoPageGuide;
    this.single = single;
    this.undo = undo;
  }

  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBookBinding>inflateInternal(inflater, R.layout.activity_scan_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches the binding's root view, from getRoot(),
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBookBinding>inflateInternal(inflater, R.layout.activity_scan_book, null, false, component);
  }

  public static ActivityScanBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a hierarchy inflated from activity_scan_book; the cast assumes it.
    return (ActivityScanBookBinding)bind(component, view, R.layout.activity_scan_book);
  }
}
