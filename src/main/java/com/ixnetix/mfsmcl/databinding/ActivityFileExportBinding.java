/*
 * Exposes typed references to the twelve views of the activity_file_export layout and the static
 * calls that create or reuse a binding for it. Each inflate variant ends in inflateInternal with
 * this layout's resource id. The bind variants hand an existing view tree to the base bind and
 * cast the result. The constructor is the only place the final view fields are assigned, so a
 * binding always holds the same view objects for its whole life.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public abstract class ActivityFileExportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ShadowLayout backEdit;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final TextView exportImg;

  @NonNull
  public final TextView exportPdf;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ShadowLayout save;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Takes the views in a fixed parameter order. The subclass must pass each mapped view in that
   * order, because the fields are assigned by position.
   */
  public ActivityFileExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ShadowLayout backEdit, ConstraintLayout bottomBar, TextView count,
      ImageView editName, TextView exportImg, TextView exportPdf, ConstraintLayout main,
      TextView name, ImageView preview, ShadowLayout save, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backEdit = backEdit;
    this.bottomBar = bottomBar;
    this.count = count;
    this.editName = editName;
    this.exportImg = exportImg;
    this.exportPdf = exportPdf;
    this.main = main;
    this.name = name;
    this.preview = preview;
    this.save = save;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component so the deprecated overload with an explicit component
    // is the one real path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters. attachToRoot then chooses whether the
    // new tree also becomes root's child.
    return ViewDataBinding.<ActivityFileExportBinding>inflateInternal(inflater, R.layout.activity_file_export, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater) {
    // This form forwards to the two-argument variant, which inflates unattached with a null
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller places it.
    return ViewDataBinding.<ActivityFileExportBinding>inflateInternal(inflater, R.layout.activity_file_export, null, false, component);
  }

  public static ActivityFileExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileExportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for a view already inflated from activity_file_export. The layout
    // id passed tells the library which binding to create.
    return (ActivityFileExportBinding)bind(component, view, R.layout.activity_file_export);
  }
}
