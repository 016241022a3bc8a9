/*
 * Gives typed access to the activity_recognize_result layout: two ImageViews, back and preview, a
 * LinearLayout container, and the TextViews goBack, result and share. inflate creates the tree
 * from R.layout.activity_recognize_result, and bind wraps an existing root. The concrete subclass
 * supplied by the library looks up each view once and fills these final fields through the
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms.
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

import com.ixnetix.mfsmcl.R;

/**
 * Abstract, so instances only come from the static methods below, which return the concrete
 * subclass.
 */
public abstract class ActivityRecognizeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView share;

  /**
   * Arguments arrive in field order. The subclass reorders slots to fit, for example giving
   * goBack, which is slot 5, as the third argument.
   */
  public ActivityRecognizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout container, TextView goBack, ImageView preview, TextView result, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.goBack = goBack;
    this.preview = preview;
    this.result = result;
    this.share = share;
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the new root is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecognizeResultBinding>inflateInternal(inflater, R.layout.activity_recognize_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the no-parent form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached for the caller to place.
    return ViewDataBinding.<ActivityRecognizeResultBinding>inflateInternal(inflater, R.layout.activity_recognize_result, null, false, component);
  }

  public static ActivityRecognizeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecognizeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_recognize_result tree, or the cast fails.
    return (ActivityRecognizeResultBinding)bind(component, view, R.layout.activity_recognize_result);
  }
}
