/*
 * Concrete activity_pdf_preview binding that finds its five id-bearing views once and then only
 * tracks a pending flag. mapBindings walks the tree into a six-slot array. The private constructor
 * passes slots 1 to 5 to the parent, including the PDFView at slot 3, and keeps slot 0 as the
 * LinearLayout root. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock, so one pass clears what any number of invalidations set.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixnetix.mfsmcl.R;

public class ActivityPdfPreviewBindingImpl extends ActivityPdfPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot; for example, R.id.pdf_preview maps to 3, and the private constructor reads that
     * slot as a PDFView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.pdf_preview, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // root view of the layout
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPdfPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPdfPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, which here matches slot order 1 to 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (PDFView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root is tied to this binding, invalidateAll sets the flag and requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing is enough, since 1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read consistent with writes from invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; clearing the flag ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
