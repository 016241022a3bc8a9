/*
 * Holds the thirteen typed views of the activity_scan_result layout and the static ways to obtain
 * a binding for it. The inflate overloads go through inflateInternal and the bind overloads
 * through the base class's bind, each with R.layout.activity_scan_result and a cast to this type.
 * Its views are plain ImageView, TextView and LinearLayout widgets, imported by simple name.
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

/**
 * Declares no variables, so a binding of this type only gives access to views.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView blackAndWhite;

  @NonNull
  public final TextView countPage;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView def;

  @NonNull
  public final TextView export;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final TextView origin;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ImageView prePage;

  @NonNull
  public final ImageView preview1;

  @NonNull
  public final ImageView preview2;

  /**
   * Parameter order is alphabetical by field name and must match the casts in the subclass;
   * preview1 and preview2 come last.
   */
  public ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView blackAndWhite, TextView countPage, TextView crop, TextView currentPage, TextView def, TextView export, ImageView nextPage, TextView origin, LinearLayout pageContainer, ImageView prePage, ImageView preview1, ImageView preview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.blackAndWhite = blackAndWhite;
    this.countPage = countPage;
    this.crop = crop;
    this.currentPage = currentPage;
    this.def = def;
    this.export = export;
    this.nextPage = nextPage;
    this.origin = origin;
    this.pageContainer = pageContainer;
    this.prePage = prePage;
    this.preview1 = preview1;
    this.preview2 = preview2;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout params; when it is true, the
    // hierarchy is also added to root.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the root detached for the caller to place.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from activity_scan_result, because that layout id picks the
    // binding returned.
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
