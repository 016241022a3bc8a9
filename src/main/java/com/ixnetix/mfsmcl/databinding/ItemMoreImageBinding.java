/*
 * Typed handle for item_more_image, whose one field, imageView, gives direct access to the
 * layout's image. The static methods inflate the layout or bind an existing one, passing
 * R.layout.item_more_image to the base class. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Views of item_more_image with an id. No variables.
 */
public abstract class ItemMoreImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * imageView is final, so it is set only here and never reassigned. The base constructor receives
   * the local field count unchanged.
   */
  public ItemMoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreImageBinding>inflateInternal(inflater, R.layout.item_more_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's own size attributes are not resolved against any
    // container.
    return ViewDataBinding.<ItemMoreImageBinding>inflateInternal(inflater, R.layout.item_more_image, null, false, component);
  }

  public static ItemMoreImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an item_more_image layout, or the cast to this binding type does not
    // hold.
    return (ItemMoreImageBinding)bind(component, view, R.layout.item_more_image);
  }
}
