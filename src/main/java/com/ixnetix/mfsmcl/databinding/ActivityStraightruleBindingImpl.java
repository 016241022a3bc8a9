/*
 * Concrete binding for activity_straightrule that only locates views and binds no expressions. The
 * public constructor walks the tree once with mapBindings. The private constructor hands the views
 * it found to the parent's final fields and then marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and lock on this around every read and
 * write, so a rebind request and the clear that answers it cannot interleave.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.widget.RuleView;

public class ActivityStraightruleBindingImpl extends ActivityStraightruleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every id is mapped, to slots 1 to 6 in layout order. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rule_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.scale, 4);
        sViewsWithIds.put(R.id.continue_sum, 5);
        sViewsWithIds.put(R.id.reset, 6);
    }
    // root view of the layout
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityStraightruleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 7, the root plus six mapped ids. It must be larger than the highest
        // slot in sViewsWithIds, or the map has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStraightruleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, continueSum
        // is bindings[5] because R.id.continue_sum maps to 5, and ruleView is bindings[1]. The
        // field count of zero means no observable is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (RuleView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's plain view tag is cleared, and setRootTag then stores this binding on the
        // root so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first pass finds all views in place.
        // hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mean that a rebind is needed.
                // requestRebind then schedules executeBindings.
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
            // Nothing is stored: the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
