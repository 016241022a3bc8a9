/*
 * Fills the superclass's thirteen view fields from an inflated activity_scan_result hierarchy,
 * whose root is a LinearLayout rather than a FrameLayout. The static table puts the ids in slots 1
 * to 13, and the public constructor collects the hierarchy into a 14-entry array. The private
 * constructor casts each entry in the superclass's parameter order. With no variables, binding
 * state is one dirty flag under the instance lock.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding {

    /**
     * No included layouts are mapped, so only the ids in sViewsWithIds get slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.preview1, 2);
        sViewsWithIds.put(R.id.preview2, 3);
        sViewsWithIds.put(R.id.pageContainer, 4);
        sViewsWithIds.put(R.id.prePage, 5);
        sViewsWithIds.put(R.id.currentPage, 6);
        sViewsWithIds.put(R.id.countPage, 7);
        sViewsWithIds.put(R.id.nextPage, 8);
        sViewsWithIds.put(R.id.origin, 9);
        sViewsWithIds.put(R.id.def, 10);
        sViewsWithIds.put(R.id.blackAndWhite, 11);
        sViewsWithIds.put(R.id.crop, 12);
        sViewsWithIds.put(R.id.export, 13);
    }
    // root view of the layout
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: blackAndWhite, the second parameter, comes from slot 11 because
        // R.id.blackAndWhite was put at 11. pageContainer, the one LinearLayout among the views,
        // comes from slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // The root is cast to LinearLayout, so a root of another class in the layout would fail
        // this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero flag, including the all-ones starting value, means a rebind is pending.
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
            // Clearing the flag is the whole of binding, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
