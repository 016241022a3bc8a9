/*
 * Builds the log-out screen's binding from its inflated view tree and tracks a dirty flag that no
 * expression uses. The static table numbers three view ids. The public constructor gets the
 * matching view array, and the private constructor hands the three views to the parent. It keeps
 * the root locally so its tag can be cleared before the binding is recorded on it.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;

public class ActivityLogOutBindingImpl extends ActivityLogOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_log_out_tip, 2);
        sViewsWithIds.put(R.id.btn_log_out, 3);
    }
    // root view of the layout
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the root plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button, image and text in that order, so slots 3, 1 and 2 are read
        // out of sequence.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The parent keeps no root field, so the root from slot 0 is held here to clear its layout
        // tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value. Nothing in this class reads a
        // variable.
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
