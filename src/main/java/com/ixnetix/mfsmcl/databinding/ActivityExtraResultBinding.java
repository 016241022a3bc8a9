/*
 * Declares typed view references for the activity_extra_result layout, along with the static entry
 * points that produce them. The inflate overloads build the view tree from the layout resource and
 * return the binding attached to it. bind wraps a view tree that already exists. Overloads without
 * a component argument pass the library's default component, so every path ends in inflateInternal
 * or the base bind with this layout's id. Each view field is final and is set once in the
 * constructor, so callers read views directly instead of searching by id.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public abstract class ActivityExtraResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView countPage;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final ShadowLayout export;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ImageView prePage;

  @NonNull
  public final EditText result;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only stores the views handed over by the subclass, which takes them from its mapped slot
   * array. No listener, text or state is set here.
   */
  public ActivityExtraResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout bottomBar, ShadowLayout container, TextView copy,
      TextView countPage, TextView currentPage, ShadowLayout export, ConstraintLayout main,
      ImageView nextPage, LinearLayout pageContainer, ImageView prePage, EditText result,
      TextView tip, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.container = container;
    this.copy = copy;
    this.countPage = countPage;
    this.currentPage = currentPage;
    this.export = export;
    this.main = main;
    this.nextPage = nextPage;
    this.pageContainer = pageContainer;
    this.prePage = prePage;
    this.result = result;
    this.tip = tip;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityExtraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that this form and the deprecated four-argument form share
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated top view. attachToRoot decides
    // whether that view is also added to root as a child.
    return ViewDataBinding.<ActivityExtraResultBinding>inflateInternal(inflater, R.layout.activity_extra_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtraResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ActivityExtraResultBinding>inflateInternal(inflater, R.layout.activity_extra_result, null, false, component);
  }

  public static ActivityExtraResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtraResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_extra_result. The cast depends
    // on the layout id passed here matching that view tree.
    return (ActivityExtraResultBinding)bind(component, view, R.layout.activity_extra_result);
  }
}
