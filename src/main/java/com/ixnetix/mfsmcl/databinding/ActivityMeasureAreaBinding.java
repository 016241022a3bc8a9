/*
 * Declares the typed view handles and the area view-model variable for the area measuring screen,
 * which includes a map view, and provides static ways to obtain them. The inflate overloads
 * inflate R.layout.activity_measure_area, and bind wraps a tree that has already been inflated.
 * Both go through ViewDataBinding, which returns the concrete binding for that layout. The
 * concrete subclass supplies every view through the constructor and implements setAreaViewModel.
 * The view fields are final and set once, so the tree must be fully mapped before construction.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaViewModel;

public abstract class ActivityMeasureAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgReturnOpr;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvLength1;

  @NonNull
  public final AppCompatTextView tvLength2;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Change this only through setAreaViewModel. A direct write skips the dirty flag and the rebind
   * request, so the views would keep showing the old commands.
   */
  @Bindable
  public MeasureAreaViewModel mAreaViewModel;

  /**
   * _localFieldCount is the number of observable slots the base reserves. The subclass passes 1,
   * for the hand-state LiveData.
   */
  public ActivityMeasureAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, AppCompatImageView imgReturnOpr, MapView mapView,
      RelativeLayout relTop, AppCompatTextView tvBtn, AppCompatTextView tvLength1,
      AppCompatTextView tvLength2, AppCompatTextView tvPermission, View view1, View view2,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.imgReturnOpr = imgReturnOpr;
    this.mapView = mapView;
    this.relTop = relTop;
    this.tvBtn = tvBtn;
    this.tvLength1 = tvLength1;
    this.tvLength2 = tvLength2;
    this.tvPermission = tvPermission;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views change on the
   * next executeBindings, not during this call.
   */
  public abstract void setAreaViewModel(@Nullable MeasureAreaViewModel areaViewModel);

  @Nullable
  public MeasureAreaViewModel getAreaViewModel() {
    // Returns whatever was last set, or null before any call to the setter.
    return mAreaViewModel;
  }

  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeasureAreaBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_measure_area, because the lookup
    // is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper registers for
    // it.
    return ViewDataBinding.<ActivityMeasureAreaBinding>inflateInternal(inflater, R.layout.activity_measure_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params apply to the returned root.
    return ViewDataBinding.<ActivityMeasureAreaBinding>inflateInternal(inflater, R.layout.activity_measure_area, null, false, component);
  }

  @Deprecated
  public static ActivityMeasureAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding type for this layout id.
    return (ActivityMeasureAreaBinding)bind(component, view, R.layout.activity_measure_area);
  }
}
