/*
 * Gives typed access to the activity_pdf_preview layout: four TextViews and a PDFView from the
 * barteksc pdfviewer library, called pdfPreview. inflate creates a fresh tree from
 * R.layout.activity_pdf_preview, and bind attaches to a root that already exists. The library
 * supplies the concrete subclass, which fills these final fields once in its constructor.
 * Non-deprecated overloads just add DataBindingUtil.getDefaultComponent() and delegate.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.ixnetix.mfsmcl.R;

/**
 * Exposes the views of activity_pdf_preview that have ids. The root has no field here.
 */
public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView close;

  @NonNull
  public final PDFView pdfPreview;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  /**
   * The concrete subclass supplies each view in this order, already cast to its type.
   */
  public ActivityPdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView close,
      PDFView pdfPreview,
      TextView share,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.pdfPreview = pdfPreview;
    this.share = share;
    this.title = title;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is shared across the app. Only the deprecated overload lets a caller
    // pass another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout id R.layout.activity_pdf_preview and returns the binding
    // made for its root.
    return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither attached nor given parent layout parameters, because the parent is null.
    return ViewDataBinding.<ActivityPdfPreviewBinding>inflateInternal(inflater, R.layout.activity_pdf_preview, null, false, component);
  }

  public static ActivityPdfPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view whose tree is not activity_pdf_preview fails here at the cast.
    return (ActivityPdfPreviewBinding)bind(component, view, R.layout.activity_pdf_preview);
  }
}
