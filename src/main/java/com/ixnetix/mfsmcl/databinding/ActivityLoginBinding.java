/*
 * Declares typed references to the thirteen views of the activity_login layout and the static
 * calls that inflate or bind it. Two of the fields are EditText inputs, phoneValue and
 * verifyValue, and the rest are labels, images, containers and a ShadowLayout. Every inflate
 * overload reaches inflateInternal with the activity_login resource id. The bind overloads reuse
 * or create the binding for an existing tree. Fields are final and are assigned only in the
 * constructor, so the same view objects stay attached to the binding.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginOther;

  @NonNull
  public final ShadowLayout loginPhone;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EditText phoneValue;

  @NonNull
  public final TextView privacyProtocol;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView verifyTip;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final EditText verifyValue;

  /**
   * The parameters arrive in the order the fields are declared. A subclass passing views out of
   * that order would put the wrong view in a field.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginOther, ShadowLayout loginPhone, ImageView loginWx, TextView phoneTitle,
      EditText phoneValue, TextView privacyProtocol, LinearLayout protocol, ImageView protocolCheck,
      TextView title, TextView userProtocol, TextView verifyTip, TextView verifyTitle,
      EditText verifyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOther = loginOther;
    this.loginPhone = loginPhone;
    this.loginWx = loginWx;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.privacyProtocol = privacyProtocol;
    this.protocol = protocol;
    this.protocolCheck = protocolCheck;
    this.title = title;
    this.userProtocol = userProtocol;
    this.verifyTip = verifyTip;
    this.verifyTitle = verifyTitle;
    this.verifyValue = verifyValue;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so every three-argument call goes through the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated layout its layout parameters. With attachToRoot true the
    // tree is also added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component variant, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component for the single-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for a view inflated from activity_login. The layout id passed
    // identifies which binding the library creates.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
