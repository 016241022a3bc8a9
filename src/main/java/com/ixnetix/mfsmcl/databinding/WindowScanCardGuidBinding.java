/*
 * Exposes four views of R.layout.window_scan_card_guid (three text views and one image) with
 * static methods that inflate that layout or bind an existing tree to it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the others call inflateInternal or the
 * base bind with the layout id. A subclass supplies the views in the order general, guideImg,
 * idCard, submit. This order differs from the order in which their ids are slotted.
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
 * Views of window_scan_card_guid with an id. No variables.
 */
public abstract class WindowScanCardGuidBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView general;

  /**
   * The only ImageView of the four; the others are TextViews.
   */
  @NonNull
  public final android.widget.ImageView guideImg;

  @NonNull
  public final android.widget.TextView idCard;

  @NonNull
  public final android.widget.TextView submit;

  public WindowScanCardGuidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView general,
      android.widget.ImageView guideImg,
      android.widget.TextView idCard,
      android.widget.TextView submit) {
    // The shown subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.general = general;
    this.guideImg = guideImg;
    this.idCard = idCard;
    this.submit = submit;
  }

  @NonNull
  public static WindowScanCardGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanCardGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<WindowScanCardGuidBinding>inflateInternal(inflater, R.layout.window_scan_card_guid, root, attachToRoot, component);
  }

  @NonNull
  public static WindowScanCardGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowScanCardGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<WindowScanCardGuidBinding>inflateInternal(inflater, R.layout.window_scan_card_guid, null, false, component);
  }

  public static WindowScanCardGuidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowScanCardGuidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from window_scan_card_guid.
    return (WindowScanCardGuidBinding)bind(component, view, R.layout.window_scan_card_guid);
  }
}
