/*
 * Exposes the four text views of dialog_tip_style_two: tvTitle, tvContent, tvCancel and tvConfirm.
 * Compared with DialogTipBinding, it adds a content text. inflate creates the tree from
 * R.layout.dialog_tip_style_two, and bind wraps an existing one. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand
 * creation to ViewDataBinding.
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

public abstract class DialogTipStyleTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in name order and are stored once.
   */
  public DialogTipStyleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTipStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns a detached tree, and root only lends layout parameters.
    return ViewDataBinding.<DialogTipStyleTwoBinding>inflateInternal(inflater, R.layout.dialog_tip_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without container layout parameters until it is attached.
    return ViewDataBinding.<DialogTipStyleTwoBinding>inflateInternal(inflater, R.layout.dialog_tip_style_two, null, false, component);
  }

  public static DialogTipStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipStyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.dialog_tip_style_two, the same id inflate uses, maps to this
    // binding type.
    return (DialogTipStyleTwoBinding)bind(component, view, R.layout.dialog_tip_style_two);
  }
}
