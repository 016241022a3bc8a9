/*
 * Exposes the views of activity_trans_result: a back image, two preview images, a page container,
 * previous and next page images, current-page and page-count texts, and crop, copy and export
 * texts. inflate creates the tree from R.layout.activity_trans_result, and bind attaches to one
 * that already exists. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and ViewDataBinding picks the
 * concrete class. All fields are final, so callers can keep them for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public abstract class ActivityTransResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView countPage;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView export;

  @NonNull
  public final ImageView nextPage;

  /**
   * The only container among the fields, typed as LinearLayout so its child methods are available
   * without a cast.
   */
  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ImageView prePage;

  @NonNull
  public final ImageView preview1;

  @NonNull
  public final ImageView preview2;

  /**
   * Eleven views in name order, each stored once.
   */
  public ActivityTransResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView copy, TextView countPage, TextView crop, TextView currentPage, TextView export, ImageView nextPage, LinearLayout pageContainer, ImageView prePage, ImageView preview1, ImageView preview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.copy = copy;
    this.countPage = countPage;
    this.crop = crop;
    this.currentPage = currentPage;
    this.export = export;
    this.nextPage = nextPage;
    this.pageContainer = pageContainer;
    this.prePage = prePage;
    this.preview1 = preview1;
    this.preview2 = preview2;
  }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns a detached tree, and root then serves only for layout parameters.
    return ViewDataBinding.<ActivityTransResultBinding>inflateInternal(inflater, R.layout.activity_trans_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view has no container layout parameters until it is attached.
    return ViewDataBinding.<ActivityTransResultBinding>inflateInternal(inflater, R.layout.activity_trans_result, null, false, component);
  }

  public static ActivityTransResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_trans_result mapping to this binding type, the same id
    // inflate uses.
    return (ActivityTransResultBinding)bind(component, view, R.layout.activity_trans_result);
  }
}
