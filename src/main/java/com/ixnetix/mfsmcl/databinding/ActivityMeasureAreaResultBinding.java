/*
 * Declares the typed view handles and the result view-model variable for the area measurement
 * result screen, together with static ways to create or attach them. The inflate overloads inflate
 * R.layout.activity_measure_area_result, and bind wraps a tree that has already been inflated.
 * Both route through ViewDataBinding, which returns the concrete binding registered for that
 * layout. The concrete subclass passes each mapped view to the constructor and implements
 * setResultViewModel, which is where dirty tracking and rebinding happen. The view fields are
 * final, so every view must already be found when the constructor runs.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaResultViewModel;

public abstract class ActivityMeasureAreaResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btn1;

  @NonNull
  public final AppCompatTextView btn2;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout consBot;

  @NonNull
  public final ConstraintLayout consCenter;

  @NonNull
  public final AppCompatImageView imgResult;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  /**
   * This is declared as a plain TextView while the other tv fields are AppCompatTextView, so the
   * layout must use that type at this view.
   */
  @NonNull
  public final TextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final View viewBot;

  /**
   * Write this only through setResultViewModel. A direct assignment leaves the dirty flags
   * untouched, and the buttons would keep their old commands.
   */
  @Bindable
  public MeasureAreaResultViewModel mResultViewModel;

  /**
   * The parameter order must match the order of the casts in the subclass constructor, or views
   * end up in the wrong fields. The subclass passes 0 for _localFieldCount because nothing here is
   * observed.
   */
  public ActivityMeasureAreaResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btn1, AppCompatTextView btn2,
      ConstraintLayout clContainer, ConstraintLayout consBot, ConstraintLayout consCenter,
      AppCompatImageView imgResult, RelativeLayout relTop, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4, AppCompatTextView tv5,
      AppCompatTextView tv6, AppCompatTextView tv7, TextView tv8, AppCompatTextView tv9,
      View viewBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clContainer = clContainer;
    this.consBot = consBot;
    this.consCenter = consCenter;
    this.imgResult = imgResult;
    this.relTop = relTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.viewBot = viewBot;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind. The listeners are
   * attached on the next executeBindings.
   */
  public abstract void setResultViewModel(@Nullable MeasureAreaResultViewModel resultViewModel);

  @Nullable
  public MeasureAreaResultViewModel getResultViewModel() {
    // Returns the last value passed to the setter, or null before any call.
    return mResultViewModel;
  }

  @NonNull
  public static ActivityMeasureAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeasureAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeasureAreaResultBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_measure_area_result, because the
    // lookup is keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper registers for
    // it.
    return ViewDataBinding.<ActivityMeasureAreaResultBinding>inflateInternal(inflater, R.layout.activity_measure_area_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMeasureAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params apply to the returned root.
    return ViewDataBinding.<ActivityMeasureAreaResultBinding>inflateInternal(inflater, R.layout.activity_measure_area_result, null, false, component);
  }

  @Deprecated
  public static ActivityMeasureAreaResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding type for this layout id.
    return (ActivityMeasureAreaResultBinding)bind(component, view, R.layout.activity_measure_area_result);
  }
}
