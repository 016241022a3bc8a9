/*
 * Typed handle for item_pdf_overview, exposing the name and pages TextViews that a subclass
 * constructor assigns once. The inflate overloads create the layout through inflateInternal and
 * the bind overloads wrap an existing view, all with R.layout.item_pdf_overview. The ones without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of item_pdf_overview that have ids. The root has no field here.
 */
public abstract class ItemPdfOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pages;

  /**
   * name and pages are both TextViews, so callers must keep this argument order. Swapping them
   * compiles but shows each value in the other view.
   */
  public ItemPdfOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      TextView pages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.pages = pages;
  }

  @NonNull
  public static ItemPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the inflated view inside root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdfOverviewBinding>inflateInternal(inflater, R.layout.item_pdf_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdfOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPdfOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the root's XML layout parameters are not
    // applied.
    return ViewDataBinding.<ItemPdfOverviewBinding>inflateInternal(inflater, R.layout.item_pdf_overview, null, false, component);
  }

  public static ItemPdfOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdfOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_pdf_overview layout for this cast to hold.
    return (ItemPdfOverviewBinding)bind(component, view, R.layout.item_pdf_overview);
  }
}
