/*
 * Holds typed handles to the views of the fragment_mine layout and exposes static factories that
 * inflate it or bind an existing view. The factories without a component look up DataBindingUtil's
 * default one and forward to the deprecated overloads. Those call the base bind or inflateInternal
 * with R.layout.fragment_mine. The concrete binding created there hands each view to the
 * constructor, which only assigns the final fields.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountManage;

  /**
   * A FrameLayout, the only one among these fields.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView goVip;

  @NonNull
  public final ImageView imgHeadPhoto;

  @NonNull
  public final ImageView imgPersonalized;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as LinearLayout, not TextView, so it offers no setText; versionTip is the TextView here.
   */
  @NonNull
  public final LinearLayout tvVersion;

  @NonNull
  public final LinearLayout vAboutUs;

  @NonNull
  public final LinearLayout vAgreement;

  @NonNull
  public final LinearLayout vContactUs;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vGoLogin;

  @NonNull
  public final LinearLayout vPersonalCenter;

  @NonNull
  public final LinearLayout vPersonalized;

  @NonNull
  public final LinearLayout vPolicy;

  @NonNull
  public final LinearLayout vSecretCenter;

  @NonNull
  public final LinearLayout vSuggest;

  @NonNull
  public final TextView versionTip;

  /**
   * Arguments follow field-name order. The caller must match each one to its field, since most
   * share the LinearLayout type and a mix-up still compiles.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountManage, FrameLayout adContainer, TextView goVip, ImageView imgHeadPhoto,
      ImageView imgPersonalized, ImageView imgVipTag, TextView tvUserName,
      LinearLayout tvVersion, LinearLayout vAboutUs, LinearLayout vAgreement,
      LinearLayout vContactUs, View vGoLogin, LinearLayout vPersonalCenter,
      LinearLayout vPersonalized, LinearLayout vPolicy, LinearLayout vSecretCenter,
      LinearLayout vSuggest, TextView versionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountManage = accountManage;
    this.adContainer = adContainer;
    this.goVip = goVip;
    this.imgHeadPhoto = imgHeadPhoto;
    this.imgPersonalized = imgPersonalized;
    this.imgVipTag = imgVipTag;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.vAboutUs = vAboutUs;
    this.vAgreement = vAgreement;
    this.vContactUs = vContactUs;
    this.vGoLogin = vGoLogin;
    this.vPersonalCenter = vPersonalCenter;
    this.vPersonalized = vPersonalized;
    this.vPolicy = vPolicy;
    this.vSecretCenter = vSecretCenter;
    this.vSuggest = vSuggest;
    this.versionTip = versionTip;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_mine, using the default component, which may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.fragment_mine selects this type's concrete binding.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the view without parent layout params until the caller
    // adds it somewhere.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
