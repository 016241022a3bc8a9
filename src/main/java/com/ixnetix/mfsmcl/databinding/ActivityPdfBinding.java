/*
 * Gives typed access to the six views with ids in the activity_pdf layout: an ad FrameLayout, a
 * back TextView and four RelativeLayout rows. The static inflate methods build a new tree from
 * R.layout.activity_pdf, and bind wraps a tree that already exists. Both return an instance whose
 * fields the concrete subclass fills while it is built. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of activity_pdf that have ids. The root has no field here.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView backView;

  @NonNull
  public final RelativeLayout rlPdfMerge;

  @NonNull
  public final RelativeLayout rlPdfSplit;

  @NonNull
  public final RelativeLayout rlPdfToPicture;

  @NonNull
  public final RelativeLayout rlPictureToPdf;

  /**
   * Only the concrete subclass calls this, after it has located each view. ActivityPdfBindingImpl
   * passes 0 for _localFieldCount because it observes no fields.
   */
  public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView backView,
      RelativeLayout rlPdfMerge,
      RelativeLayout rlPdfSplit,
      RelativeLayout rlPdfToPicture,
      RelativeLayout rlPictureToPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backView = backView;
    this.rlPdfMerge = rlPdfMerge;
    this.rlPdfSplit = rlPdfSplit;
    this.rlPdfToPicture = rlPdfToPicture;
    this.rlPictureToPdf = rlPictureToPdf;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new root is left unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_pdf tree. The layout id tells the
    // base bind which binding to build.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
