/*
 * Thirteen view fields for the crop layout, plus static helpers that send R.layout.activity_crop
 * through ViewDataBinding; there is no model, so every listener and text is set by the code
 * holding the binding.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public abstract class ActivityCropBinding extends ViewDataBinding {
  /**
   * back, imgConfirm, nextPage and prePage are ImageViews; the binding attaches no click handling
   * to any of them.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * clContent, bottomBar, topBar and main are ConstraintLayouts exposed as containers; none of
   * them gets bound values.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * countPage and currentPage are plain TextViews whose text is written by the holding code.
   */
  @NonNull
  public final TextView countPage;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView nextPage;

  /**
   * Nothing in this class adds children to pageContainer.
   */
  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ImageView prePage;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * tvAllRange and tvRotate are TextViews with no listener set here.
   */
  @NonNull
  public final TextView tvAllRange;

  @NonNull
  public final TextView tvRotate;

  /**
   * Parameters run in field-name order; _localFieldCount 0 means no observable fields are tracked,
   * and each field is assigned once.
   */
  public ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, ConstraintLayout clContent, TextView countPage, TextView currentPage, ImageView imgConfirm, ConstraintLayout main, ImageView nextPage, LinearLayout pageContainer, ImageView prePage, ConstraintLayout topBar, TextView tvAllRange, TextView tvRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.clContent = clContent;
    this.countPage = countPage;
    this.currentPage = currentPage;
    this.imgConfirm = imgConfirm;
    this.main = main;
    this.nextPage = nextPage;
    this.pageContainer = pageContainer;
    this.prePage = prePage;
    this.topBar = topBar;
    this.tvAllRange = tvAllRange;
    this.tvRotate = tvRotate;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the XML layout params on the root are not applied.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_crop layout.
   */
  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
