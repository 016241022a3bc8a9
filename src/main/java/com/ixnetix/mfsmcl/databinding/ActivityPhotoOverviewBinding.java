/*
 * Gives typed access to the activity_photo_overview layout: five TextViews and the RecyclerView
 * photoList. inflate builds the tree from R.layout.activity_photo_overview and bind wraps an
 * existing root. Either way, the data binding library creates the concrete subclass, which looks
 * up every view once and stores it in these final fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that accept it.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of activity_photo_overview that have ids. The root has no field here.
 */
public abstract class ActivityPhotoOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView start;

  /**
   * Fields are assigned once here and never change, so a caller can hold on to photoList or any
   * other field as long as the binding lives.
   */
  public ActivityPhotoOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add,
      TextView back,
      RecyclerView photoList,
      TextView result,
      TextView share,
      TextView start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.back = back;
    this.photoList = photoList;
    this.result = result;
    this.share = share;
    this.start = start;
  }

  @NonNull
  public static ActivityPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root right away; when false, the
    // caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoOverviewBinding>inflateInternal(inflater, R.layout.activity_photo_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the form that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root stands alone until the caller places
    // it.
    return ViewDataBinding.<ActivityPhotoOverviewBinding>inflateInternal(inflater, R.layout.activity_photo_overview, null, false, component);
  }

  public static ActivityPhotoOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_photo_overview tree, or the cast fails.
    return (ActivityPhotoOverviewBinding)bind(component, view, R.layout.activity_photo_overview);
  }
}
