/*
 * Typed handle for item_photo_overview with one field, preview, an ImageView assigned once in the
 * constructor. The static inflate and bind methods route to ViewDataBinding with
 * R.layout.item_photo_overview. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of item_photo_overview that have ids. The root has no field here.
 */
public abstract class ItemPhotoOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView preview;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; preview is only
   * stored.
   */
  public ItemPhotoOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
  }

  @NonNull
  public static ItemPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds nothing but the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only takes root's layout parameters.
    return ViewDataBinding.<ItemPhotoOverviewBinding>inflateInternal(inflater, R.layout.item_photo_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters written on the layout root are not applied.
    return ViewDataBinding.<ItemPhotoOverviewBinding>inflateInternal(inflater, R.layout.item_photo_overview, null, false, component);
  }

  public static ItemPhotoOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_photo_overview layout for the cast to hold.
    return (ItemPhotoOverviewBinding)bind(component, view, R.layout.item_photo_overview);
  }
}
