/*
 * Holds typed references to three views of the activity_log_out layout: a button, an image and a
 * text view. It also offers inflate and bind entry points for that layout. It keeps no field for
 * the root view, so callers reach the root through the base getRoot.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public abstract class ActivityLogOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvLogOutTip;

  /**
   * Assigns the three final view fields once. The subclass passes them in the order button, image,
   * text.
   */
  public ActivityLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogOut, ImageView imgBack, TextView tvLogOutTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.imgBack = imgBack;
    this.tvLogOutTip = tvLogOutTip;
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent goes through inflateInternal with the activity_log_out layout
    // id.
    return ViewDataBinding.<ActivityLogOutBinding>inflateInternal(inflater, R.layout.activity_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityLogOutBinding>inflateInternal(inflater, R.layout.activity_log_out, null, false, component);
  }

  public static ActivityLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_log_out tree. The cast depends on the layout id matching
    // that tree.
    return (ActivityLogOutBinding)bind(component, view, R.layout.activity_log_out);
  }
}
