/*
 * Maps the file-export screen's views into the parent binding and supports a rebind cycle that has
 * no expressions to evaluate. A static table numbers eleven view ids. The public constructor turns
 * that table into an array of views, and the private constructor casts entries in the parent's
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share one dirty flag
 * under the instance lock.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public class ActivityFileExportBindingImpl extends ActivityFileExportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so ids take 1 to 11. For example, preview is at slot 3 and
        // save is at slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.export_pdf, 7);
        sViewsWithIds.put(R.id.export_img, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.back_edit, 10);
        sViewsWithIds.put(R.id.save, 11);
    }

    public ActivityFileExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 covers the root plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFileExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, backEdit reads
        // slot 10, exportImg reads slot 8 and exportPdf reads slot 7, while main takes the root in
        // slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ShadowLayout) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ShadowLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            );
        this.main.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and queues the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is all a pass does, and it makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
