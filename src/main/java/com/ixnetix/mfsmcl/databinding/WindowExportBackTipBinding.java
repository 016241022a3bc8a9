/*
 * Exposes the cancel and confirm text views of R.layout.window_export_back_tip, plus static ways
 * to obtain them by inflating that layout or binding an existing tree. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and the others call inflateInternal or
 * the base bind with the layout id. The root is not held here. The two views are fixed once the
 * subclass constructor returns.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public abstract class WindowExportBackTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The parameter order is cancel then confirm; a subclass must pass its slots in this order,
   * whatever their place in the layout.
   */
  public WindowExportBackTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static WindowExportBackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowExportBackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; the new tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<WindowExportBackTipBinding>inflateInternal(inflater, R.layout.window_export_back_tip, root, attachToRoot, component);
  }

  @NonNull
  public static WindowExportBackTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowExportBackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned tree is detached and has no parent layout parameters, so the
    // caller attaches it.
    return ViewDataBinding.<WindowExportBackTipBinding>inflateInternal(inflater, R.layout.window_export_back_tip, null, false, component);
  }

  public static WindowExportBackTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowExportBackTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (WindowExportBackTipBinding)bind(component, view, R.layout.window_export_back_tip);
  }
}
