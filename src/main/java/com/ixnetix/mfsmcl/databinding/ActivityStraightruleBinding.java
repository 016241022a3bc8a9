/*
 * Holds typed references to the views of the activity_straightrule layout and offers static ways
 * to get them. The inflate overloads build a new view tree from R.layout.activity_straightrule,
 * while bind wraps a tree that is already inflated. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component. Those in turn call ViewDataBinding, which decides which concrete subclass is
 * created. Each field is final and set once, so it refers to the same view for the whole life of
 * the binding.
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

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.widget.RuleView;

/**
 * Exposes the ruler, its readout and its buttons of activity_straightrule. The root has no field here.
 */
public abstract class ActivityStraightruleBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueSum;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RuleView ruleView;

  @NonNull
  public final TextView scale;

  /**
   * Views arrive in name order and are stored exactly once. The subclass fills them from its slot
   * table, and _localFieldCount is the number of observable fields the binding watches.
   */
  public ActivityStraightruleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueSum, TextView ivBack, TextView ivSetting, TextView reset, RuleView ruleView, TextView scale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueSum = continueSum;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.reset = reset;
    this.ruleView = ruleView;
    this.scale = scale;
  }

  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload: the only change is that the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is built. With attachToRoot false, the new tree is returned
    // detached and root only lends layout parameters.
    return ViewDataBinding.<ActivityStraightruleBinding>inflateInternal(inflater, R.layout.activity_straightrule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStraightruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view gets no layout parameters from a container and stays
    // unattached until the caller adds it.
    return ViewDataBinding.<ActivityStraightruleBinding>inflateInternal(inflater, R.layout.activity_straightrule, null, false, component);
  }

  public static ActivityStraightruleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_straightrule layout.
   */
  @Deprecated
  public static ActivityStraightruleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses R.layout.activity_straightrule, the same id the
    // inflate methods use.
    return (ActivityStraightruleBinding)bind(component, view, R.layout.activity_straightrule);
  }
}
