/*
 * Gives typed access to the eight views with an id in activity_renewal_vip and creates the binding
 * in one of two ways: inflate builds the layout through ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from it. Every overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so all paths end in
 * the same ViewDataBinding call with the same layout id. ActivityRenewalVipBindingImpl fills the
 * fields, and this class only stores them.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of activity_renewal_vip (the VIP renewal screen).
 */
public abstract class ActivityRenewalVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView renewalProtocol;

  @NonNull
  public final TextView renewalProtocolAnd;

  @NonNull
  public final TextView vipProtocol;

  /**
   * Parameters follow field order, not slot order, and ActivityRenewalVipBindingImpl must pass its
   * slots in exactly this order; all but the first are TextView, so a swap would compile but wire
   * the wrong view. _localFieldCount sizes the set of observed fields ViewDataBinding keeps.
   */
  public ActivityRenewalVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView desc, TextView originPrice, TextView pay, TextView price, TextView renewalProtocol, TextView renewalProtocolAnd, TextView vipProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.desc = desc;
    this.originPrice = originPrice;
    this.pay = pay;
    this.price = price;
    this.renewalProtocol = renewalProtocol;
    this.renewalProtocolAnd = renewalProtocolAnd;
    this.vipProtocol = vipProtocol;
  }

  @NonNull
  public static ActivityRenewalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenewalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRenewalVipBinding>inflateInternal(inflater, R.layout.activity_renewal_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenewalVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new hierarchy comes back detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenewalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRenewalVipBinding>inflateInternal(inflater, R.layout.activity_renewal_vip, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from activity_renewal_vip, because the cast
   * in the overload below depends on it.
   */
  public static ActivityRenewalVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenewalVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRenewalVipBinding)bind(component, view, R.layout.activity_renewal_vip);
  }
}
