/*
 * Holds the six views with ids in R.layout.listitem_vip_package as public final fields and offers
 * static inflate and bind entry points. The overloads without a component delegate to the ones
 * that take DataBindingUtil.getDefaultComponent(), and those call inflateInternal or the base bind
 * with the layout id. The field values come from a subclass constructor in the order bg, name,
 * original price, price, save, tag. That order need not match the order of the views in the
 * layout.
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
 * Exposes the views of one VIP package row, listitem_vip_package.
 */
public abstract class ListitemVipPackageBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers reach only View-level properties such as background or
   * visibility without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTag;

  public ListitemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, TextView tvName, TextView tvOriginPrice, TextView tvPrice, TextView tvSave, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is the parent used for layout parameters; the new tree joins it only when attachToRoot
    // is true.
    return ViewDataBinding.<ListitemVipPackageBinding>inflateInternal(inflater, R.layout.listitem_vip_package, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ListitemVipPackageBinding>inflateInternal(inflater, R.layout.listitem_vip_package, null, false, component);
  }

  public static ListitemVipPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemVipPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listitem_vip_package.
    return (ListitemVipPackageBinding)bind(component, view, R.layout.listitem_vip_package);
  }
}
