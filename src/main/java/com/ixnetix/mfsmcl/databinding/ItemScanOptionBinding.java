/*
 * Keeps the three views with ids in R.layout.item_scan_option as public final fields and offers
 * two ways to get an instance: inflate a fresh tree or bind one already inflated. Every overload
 * ends in either inflateInternal or the base bind with that layout id. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent(). A subclass supplies the views through
 * the constructor, so the fields never change afterwards.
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
 * Views of item_scan_option with an id. No variables.
 */
public abstract class ItemScanOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout optionContainer;

  @NonNull
  public final android.widget.ImageView optionImg;

  @NonNull
  public final android.widget.TextView optionName;

  public ItemScanOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout optionContainer,
      android.widget.ImageView optionImg,
      android.widget.TextView optionName) {
    // The local field count is how many observable fields the base class tracks; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionContainer = optionContainer;
    this.optionImg = optionImg;
    this.optionName = optionName;
  }

  @NonNull
  public static ItemScanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemScanOptionBinding>inflateInternal(inflater, R.layout.item_scan_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is unattached and carries no parent
    // layout parameters.
    return ViewDataBinding.<ItemScanOptionBinding>inflateInternal(inflater, R.layout.item_scan_option, null, false, component);
  }

  public static ItemScanOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_scan_option, because the base bind
    // picks the binding by layout id.
    return (ItemScanOptionBinding)bind(component, view, R.layout.item_scan_option);
  }
}
