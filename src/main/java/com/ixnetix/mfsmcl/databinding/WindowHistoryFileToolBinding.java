/*
 * Holds the five action text views of R.layout.window_history_file_tool (delete, preview, rename,
 * save and share) and static methods that inflate that layout or bind an existing tree to it.
 * Overloads without a component add DataBindingUtil.getDefaultComponent(). The component forms
 * call inflateInternal or the base bind with the layout id. A subclass passes the views through
 * the constructor, so each field is set once.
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

/**
 * Exposes the views of window_history_file_tool that have ids. The root has no field here.
 */
public abstract class WindowHistoryFileToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  public WindowHistoryFileToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete,
      TextView preview,
      TextView rename,
      TextView save,
      TextView share) {
    // The shown subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.preview = preview;
    this.rename = rename;
    this.save = save;
    this.share = share;
  }

  @NonNull
  public static WindowHistoryFileToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowHistoryFileToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; with attachToRoot true, the inflated tree is also added to
    // it.
    return ViewDataBinding.<WindowHistoryFileToolBinding>inflateInternal(inflater, R.layout.window_history_file_tool, root, attachToRoot, component);
  }

  @NonNull
  public static WindowHistoryFileToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowHistoryFileToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false.
    return ViewDataBinding.<WindowHistoryFileToolBinding>inflateInternal(inflater, R.layout.window_history_file_tool, null, false, component);
  }

  public static WindowHistoryFileToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowHistoryFileToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from window_history_file_tool, because the base bind chooses
    // the binding by that layout id.
    return (WindowHistoryFileToolBinding)bind(component, view, R.layout.window_history_file_tool);
  }
}
