/*
 * Holds the views of activity_vip: two image views named imgAlipay and imgWechatPay, the list
 * rvPackage, and the text views tvPay, tvCheckVipProtocol and tvToVipProtocol. inflate creates
 * them from R.layout.activity_vip, and bind wraps an existing tree. The short overloads add
 * DataBindingUtil.getDefaultComponent() and pass to the deprecated overloads, which let
 * ViewDataBinding select the concrete class.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of activity_vip (the VIP package screen).
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWechatPay;

  /**
   * A RecyclerView shows nothing until code elsewhere gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvCheckVipProtocol;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvToVipProtocol;

  /**
   * Views are taken in name order and stored once in final fields.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlipay, ImageView imgWechatPay, RecyclerView rvPackage, TextView tvCheckVipProtocol, TextView tvPay, TextView tvToVipProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlipay = imgAlipay;
    this.imgWechatPay = imgWechatPay;
    this.rvPackage = rvPackage;
    this.tvCheckVipProtocol = tvCheckVipProtocol;
    this.tvPay = tvPay;
    this.tvToVipProtocol = tvToVipProtocol;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns a detached tree, with root used only for layout parameters.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.activity_vip, the same id inflate uses, resolves to this
    // binding type.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
