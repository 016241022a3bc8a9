/*
 * Exposes the cancel and confirm text views and the name EditText of R.layout.window_rename, plus
 * static inflate and bind methods for that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and the rest call inflateInternal or the base bind with
 * the layout id. The fields are filled once by a subclass constructor.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of window_rename that have ids. The root has no field here.
 */
public abstract class WindowRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as an EditText, so callers can read or set its editable text directly.
   */
  @NonNull
  public final EditText name;

  public WindowRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      EditText name) {
    // The shown subclass passes a local field count of 0, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.name = name;
  }

  @NonNull
  public static WindowRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<WindowRenameBinding>inflateInternal(inflater, R.layout.window_rename, root, attachToRoot, component);
  }

  @NonNull
  public static WindowRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<WindowRenameBinding>inflateInternal(inflater, R.layout.window_rename, null, false, component);
  }

  public static WindowRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from window_rename.
    return (WindowRenameBinding)bind(component, view, R.layout.window_rename);
  }
}
