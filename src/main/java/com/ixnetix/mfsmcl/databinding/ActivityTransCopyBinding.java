/*
 * Gives typed access to the views of activity_trans_copy. These are a back image, two text views
 * named copy1 and copy2, and two editable fields, originText and transText. inflate builds the
 * tree from R.layout.activity_trans_copy, and bind wraps a tree that already exists. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * leave the choice of concrete class to ViewDataBinding.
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

import com.ixnetix.mfsmcl.R;

public abstract class ActivityTransCopyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final TextView copy2;

  @NonNull
  public final EditText originText;

  @NonNull
  public final EditText transText;

  /**
   * Parameters arrive in name order, and each final field is assigned exactly once here.
   */
  public ActivityTransCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView copy1, TextView copy2, EditText originText, EditText transText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.originText = originText;
    this.transText = transText;
  }

  @NonNull
  public static ActivityTransCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree comes back detached even when root is given; root then
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityTransCopyBinding>inflateInternal(inflater, R.layout.activity_trans_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the root view no container layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityTransCopyBinding>inflateInternal(inflater, R.layout.activity_trans_copy, null, false, component);
  }

  public static ActivityTransCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_trans_copy, the same id inflate uses, resolving to this
    // binding type.
    return (ActivityTransCopyBinding)bind(component, view, R.layout.activity_trans_copy);
  }
}
