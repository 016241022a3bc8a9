/*
 * Binds the login screen's views to typed fields and has no data variables or expressions. A
 * static table maps view ids to slots in the array that mapBindings fills from the inflated tree.
 * The private constructor passes those slots to the superclass in its parameter order. Because
 * nothing is bound to data, mDirtyFlags only records whether the initial bind has run, and
 * executeBindings just clears it.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts are declared, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root layout,
        // so the 13 ids take slots 1 to 13, which is why the array size passed to mapBindings is
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.phone_title, 2);
        sViewsWithIds.put(R.id.phone_value, 3);
        sViewsWithIds.put(R.id.verify_title, 4);
        sViewsWithIds.put(R.id.verify_tip, 5);
        sViewsWithIds.put(R.id.verify_value, 6);
        sViewsWithIds.put(R.id.login_phone, 7);
        sViewsWithIds.put(R.id.protocol, 8);
        sViewsWithIds.put(R.id.protocol_check, 9);
        sViewsWithIds.put(R.id.user_protocol, 10);
        sViewsWithIds.put(R.id.privacy_protocol, 11);
        sViewsWithIds.put(R.id.login_other, 12);
        sViewsWithIds.put(R.id.login_wx, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Each cast must match the view type at that
        // slot, e.g. slot 12 is login_other, a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is found by its tag rather than by an id, so its tag is cleared after mapping;
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the initial bind so that hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full bind.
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
        // No variables are declared, yet true is returned for every variableId and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flags only makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
