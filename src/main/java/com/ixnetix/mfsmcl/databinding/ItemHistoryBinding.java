/*
 * Declares the typed handle for item_history with four view fields, options, preview, time and
 * title, which a subclass constructor fills once. The static inflate methods create the layout
 * through inflateInternal with R.layout.item_history, and bind wraps a view that already holds
 * that layout. Overloads without a component delegate with DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of item_history that have ids. The root has no field here.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView options;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass the views in this order. Three of them are TextViews, so swapping
   * options, time and title still compiles but binds the wrong view to each field.
   */
  public ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView options,
      ImageView preview,
      TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options = options;
    this.preview = preview;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, so all inflation of this layout goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the root's XML layout parameters are not
    // applied to any container.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_history layout for the cast to hold.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
