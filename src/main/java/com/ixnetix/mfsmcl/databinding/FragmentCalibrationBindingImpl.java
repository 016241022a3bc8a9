/*
 * Wires the calibration fragment's layout to typed view references and binds no data. The public
 * constructor lets mapBindings walk the view tree once into an eight-slot array, and the private
 * constructor passes slots 1 to 7 up to the parent fields and keeps slot 0. The only state is
 * mDirtyFlags, guarded by the object lock: invalidateAll sets one bit and schedules a rebind, and
 * executeBindings clears it again.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.widget.CalibrationView;

public class FragmentCalibrationBindingImpl extends FragmentCalibrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every id is mapped, to slots 1 to 7 in layout order. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calibration_view, 1);
        sViewsWithIds.put(R.id.tv_card_tip, 2);
        sViewsWithIds.put(R.id.gp_card, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_tip, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    // root view of the layout
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must be one more than the highest slot in sViewsWithIds (7 + 1). A new
        // id in the layout needs both a new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 3
        // (gp_card) goes second and slot 2 (tv_card_tip) sixth. Five of them are TextViews, so a
        // wrong index still compiles but wires the wrong view. The local field count is 0 because
        // nothing observable is watched.
        super(bindingComponent, root, 0
            , (CalibrationView) bindings[1]
            , (Group) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Empties the root view's tag before setRootTag associates this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. With no
                // variables, one bit is enough to mean that a rebind is due.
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
        // There is nothing to write into views, so the pass only clears the flag. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
