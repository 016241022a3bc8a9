/*
 * Holds typed references to the seventeen views with an id in activity_scan_all, among them
 * CameraView, FocusImageView and MyWheelView from com.ixnetix.mfsmcl.widget and a RecyclerView.
 * The binding is created by inflating the layout or by binding to a view already inflated from it.
 * The non-deprecated inflate overloads and bind(View) look up
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, which make
 * the only calls into ViewDataBinding. No field is written after the constructor.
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
 * Views of activity_scan_all with an id. No variables.
 */
public abstract class ActivityScanAllBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  /**
   * Declared with the widget class itself, so ActivityScanAllBindingImpl casts slot 1 to
   * CameraView; a different view type under camera_view would make that cast throw
   * ClassCastException when the binding is built.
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
  public final androidx.recyclerview.widget.RecyclerView options;

  @NonNull
  public final android.widget.LinearLayout pageContainer;

  @NonNull
  public final android.widget.TextView pdfImport;

  @NonNull
  public final android.widget.FrameLayout preview;

  @NonNull
  public final android.widget.ImageView previewImage;

  @NonNull
  public final android.widget.TextView single;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView undo;

  @NonNull
  public final com.ixnetix.mfsmcl.widget.MyWheelView wheelView;

  /**
   * Arguments come in alphabetical field order, unrelated to the slot numbers in
   * ActivityScanAllBindingImpl. Ten of the parameters are TextView, so reordering them would still
   * compile, and callers must keep the order exact.
   */
  public ActivityScanAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      com.ixnetix.mfsmcl.widget.CameraView cameraView,
      android.widget.TextView complete,
      android.widget.TextView count,
      com.ixnetix.mfsmcl.widget.FocusImageView focusImageView,
      android.widget.TextView galley,
      android.widget.TextView imgCamera,
      android.widget.TextView more,
      androidx.recyclerview.widget.RecyclerView options,
      android.widget.LinearLayout pageContainer,
      android.widget.TextView pdfImport,
      android.widget.FrameLayout preview,
      android.widget.ImageView previewImage,
      android.widget.TextView single,
      android.widget.TextView title,
      android.widget.TextView undo,
      com.ixnetix.mfsmcl.widget.MyWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraView = cameraView;
    this.complete = complete;
    this.count = count;
    this.focusImageView = focusImageView;
    this.galley = galley;
    this.imgCamera = imgCamera;
    this.more = more;
    this.options = options;
    this.pageContainer = pageContainer;
    this.pdfImport = pdfImport;
    this.preview = preview;
    this.previewImage = previewImage;
    this.single = single;
    this.title = title;
    this.undo = undo;
    this.wheelView = wheelView;
  }

  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scan_all under root and returns the binding
    // created for it; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityScanAllBinding>inflateInternal(inflater, R.layout.activity_scan_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the returned root is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityScanAllBinding>inflateInternal(inflater, R.layout.activity_scan_all, null, false, component);
  }

  public static ActivityScanAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_scan_all for this cast to hold.
    return (ActivityScanAllBinding)bind(component, view, R.layout.activity_scan_all);
  }
}
