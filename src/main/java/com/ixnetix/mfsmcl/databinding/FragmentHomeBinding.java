/*
 * Holds typed handles to the views of the fragment_home layout and offers static factories that
 * create or attach them. Each factory ends in one of two base calls, bind or inflateInternal,
 * always with R.layout.fragment_home. The concrete binding built there passes every view into the
 * constructor, which only stores them. The overloads without a component first fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, so
 * both routes meet in the same place.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * A ShadowLayout, while goToVip2 is an ImageView, so the two entries share no type beyond View.
   */
  @NonNull
  public final ShadowLayout goToVip1;

  @NonNull
  public final ImageView goToVip2;

  @NonNull
  public final ShadowLayout permissionContainer;

  @NonNull
  public final TextView permissionTip;

  @NonNull
  public final ImageView toMine;

  @NonNull
  public final LinearLayout toolArMeasure;

  @NonNull
  public final LinearLayout toolMeasureArea;

  @NonNull
  public final LinearLayout toolProtractor;

  @NonNull
  public final LinearLayout toolRule;

  /**
   * An ImageView, unlike the other tool entries, which are LinearLayouts.
   */
  @NonNull
  public final ImageView toolScanAll;

  @NonNull
  public final LinearLayout toolScanBook;

  @NonNull
  public final LinearLayout toolScanExtraTable;

  @NonNull
  public final LinearLayout toolScanExtraText;

  @NonNull
  public final LinearLayout toolScanFile;

  @NonNull
  public final LinearLayout toolScanIdCard;

  @NonNull
  public final LinearLayout toolScanPdfConversion;

  @NonNull
  public final LinearLayout toolScanRecognition;

  @NonNull
  public final LinearLayout toolScanTranslation;

  /**
   * Arguments come in field-name order, not layout order. Most are LinearLayouts, so two swapped
   * arguments still type-check, and the caller must keep each slot matched to its field.
   * _localFieldCount is passed straight to the base class.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout goToVip1, ImageView goToVip2, ShadowLayout permissionContainer,
      TextView permissionTip, ImageView toMine, LinearLayout toolArMeasure,
      LinearLayout toolMeasureArea, LinearLayout toolProtractor, LinearLayout toolRule,
      ImageView toolScanAll, LinearLayout toolScanBook, LinearLayout toolScanExtraTable,
      LinearLayout toolScanExtraText, LinearLayout toolScanFile, LinearLayout toolScanIdCard,
      LinearLayout toolScanPdfConversion, LinearLayout toolScanRecognition,
      LinearLayout toolScanTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToVip1 = goToVip1;
    this.goToVip2 = goToVip2;
    this.permissionContainer = permissionContainer;
    this.permissionTip = permissionTip;
    this.toMine = toMine;
    this.toolArMeasure = toolArMeasure;
    this.toolMeasureArea = toolMeasureArea;
    this.toolProtractor = toolProtractor;
    this.toolRule = toolRule;
    this.toolScanAll = toolScanAll;
    this.toolScanBook = toolScanBook;
    this.toolScanExtraTable = toolScanExtraTable;
    this.toolScanExtraText = toolScanExtraText;
    this.toolScanFile = toolScanFile;
    this.toolScanIdCard = toolScanIdCard;
    this.toolScanPdfConversion = toolScanPdfConversion;
    this.toolScanRecognition = toolScanRecognition;
    this.toolScanTranslation = toolScanTranslation;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The default component may be null if none was ever set, and the view must come from
    // fragment_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding, and the cast holds because that id belongs to this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout params and is attached nowhere.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
