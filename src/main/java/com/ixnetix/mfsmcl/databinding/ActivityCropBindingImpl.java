/*
 * Connects the views of the crop screen layout to the parent binding's fields and runs a binding
 * pass that has no variables or expressions to apply. The static table gives each view id an array
 * slot. The public constructor has the library fill an array with the views at those slots, and
 * the private constructor casts each slot to its view type for the parent. A single dirty-flag
 * field, read and written under the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public class ActivityCropBindingImpl extends ActivityCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the twelve ids take slots 1 to 12. The number
        // stored for each id decides which array index the private constructor reads for that
        // view; for example, back is at slot 2 and img_confirm is at slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.pageContainer, 4);
        sViewsWithIds.put(R.id.prePage, 5);
        sViewsWithIds.put(R.id.currentPage, 6);
        sViewsWithIds.put(R.id.countPage, 7);
        sViewsWithIds.put(R.id.nextPage, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.tv_all_range, 10);
        sViewsWithIds.put(R.id.tv_rotate, 11);
        sViewsWithIds.put(R.id.img_confirm, 12);
    }

    public ActivityCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the root in slot 0 plus the twelve id slots. There are no
        // included layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.main.setTag(null);
        setRootTag(root);
        // Sets the flag and queues a rebind. Because executeBindings only clears the flag, that
        // pass writes nothing to any view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
