/*
 * Holds typed handles to the views of the fragment_vip_guide layout plus one bindable
 * VipViewModel, and offers static factories for that layout. The model starts null and
 * getVipViewModel reads the stored field. Setting it goes through the abstract setVipViewModel, so
 * a concrete subclass controls storage and refresh. The factories without a component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads, which call the base bind
 * or inflateInternal with R.layout.fragment_vip_guide.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.viewmodel.VipViewModel;

public abstract class FragmentVipGuideBinding extends ViewDataBinding {
  /**
   * Typed only as View; anything beyond View methods needs a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWechatIcon;

  @NonNull
  public final ImageView imgWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llVipGroupOne;

  @NonNull
  public final LinearLayout llVipGroupTwo;

  @NonNull
  public final LinearLayout llWechatPay;

  /**
   * Each of rlForeverVip, rlMonthVip and rlYearVip has four TextViews sharing its suffix, such as
   * tvForever, tvForeverEvery, tvForeverPrice and tvForeverPriceUnit.
   */
  @NonNull
  public final RelativeLayout rlForeverVip;

  @NonNull
  public final RelativeLayout rlMonthVip;

  @NonNull
  public final RelativeLayout rlYearVip;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvForeverEvery;

  @NonNull
  public final TextView tvForeverPrice;

  @NonNull
  public final TextView tvForeverPriceUnit;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthEvery;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthPriceUnit;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearEvery;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearPriceUnit;

  @Bindable
  public VipViewModel mVipViewModel;

  /**
   * Takes 29 views in field-name order, and the model is not among them. Neighbours often share a
   * type, such as the 15 TextViews at the end, so swapped arguments still compile and only
   * matching each slot to its field keeps them right.
   */
  public FragmentVipGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView imgAlipay, ImageView imgBg, ImageView imgClose,
      ImageView imgWechatIcon, ImageView imgWechatPay, LinearLayout llAlipay,
      LinearLayout llSubscribe, LinearLayout llVipGroupOne, LinearLayout llVipGroupTwo,
      LinearLayout llWechatPay, RelativeLayout rlForeverVip, RelativeLayout rlMonthVip,
      RelativeLayout rlYearVip, TextView tvForever, TextView tvForeverEvery, TextView tvForeverPrice,
      TextView tvForeverPriceUnit, TextView tvMonth, TextView tvMonthEvery, TextView tvMonthPrice,
      TextView tvMonthPriceUnit, TextView tvPay, TextView tvSubscribe, TextView tvTitle,
      TextView tvYear, TextView tvYearEvery, TextView tvYearPrice, TextView tvYearPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.imgAlipay = imgAlipay;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgWechatIcon = imgWechatIcon;
    this.imgWechatPay = imgWechatPay;
    this.llAlipay = llAlipay;
    this.llSubscribe = llSubscribe;
    this.llVipGroupOne = llVipGroupOne;
    this.llVipGroupTwo = llVipGroupTwo;
    this.llWechatPay = llWechatPay;
    this.rlForeverVip = rlForeverVip;
    this.rlMonthVip = rlMonthVip;
    this.rlYearVip = rlYearVip;
    this.tvForever = tvForever;
    this.tvForeverEvery = tvForeverEvery;
    this.tvForeverPrice = tvForeverPrice;
    this.tvForeverPriceUnit = tvForeverPriceUnit;
    this.tvMonth = tvMonth;
    this.tvMonthEvery = tvMonthEvery;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthPriceUnit = tvMonthPriceUnit;
    this.tvPay = tvPay;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.tvYearEvery = tvYearEvery;
    this.tvYearPrice = tvYearPrice;
    this.tvYearPriceUnit = tvYearPriceUnit;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when views are
   * refreshed; null is accepted.
   */
  public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);

  @Nullable
  public VipViewModel getVipViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mVipViewModel;
  }

  public static FragmentVipGuideBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_vip_guide; the default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the concrete binding class, which is why the cast holds.
    return (FragmentVipGuideBinding)bind(component, view, R.layout.fragment_vip_guide);
  }

  @Deprecated
  @NonNull
  public static FragmentVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVipGuideBinding)inflateInternal(inflater, R.layout.fragment_vip_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return (FragmentVipGuideBinding)inflateInternal(inflater, R.layout.fragment_vip_guide, null, false, component);
  }
}
