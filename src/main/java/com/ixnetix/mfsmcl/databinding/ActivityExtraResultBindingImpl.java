/*
 * Fills the extra-result screen's binding from its inflated view tree and keeps a dirty flag that
 * no expression ever consumes. The view ids are numbered in a static table. The public constructor
 * asks the library for an array of views indexed by those numbers. The private constructor casts
 * the entries for the parent, clears the root tag and requests a first pass. The flag is accessed
 * only under the instance lock, so hasPendingBindings sees the latest value set by invalidateAll
 * or cleared by executeBindings.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixnetix.mfsmcl.R;

public class ActivityExtraResultBindingImpl extends ActivityExtraResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids run from 1 to 13 because slot 0 is the root. The two ShadowLayout views, container
        // and export, sit at slots 4 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.result, 5);
        sViewsWithIds.put(R.id.pageContainer, 6);
        sViewsWithIds.put(R.id.prePage, 7);
        sViewsWithIds.put(R.id.currentPage, 8);
        sViewsWithIds.put(R.id.countPage, 9);
        sViewsWithIds.put(R.id.nextPage, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.copy, 12);
        sViewsWithIds.put(R.id.export, 13);
    }

    public ActivityExtraResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the root plus thirteen id slots. A smaller size would leave the
        // higher slots such as export out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityExtraResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // back reads slot 2, bottomBar reads slot 11, and main reads slot 0, the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (ShadowLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ShadowLayout) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.main.setTag(null);
        // Records this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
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
            // Returns true for any id and stores nothing. Nothing in this class reads a variable.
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
