/*
 * Creates the fragment_mine binding. mapBindings collects the root and 18 id'd views into a
 * 19-entry array in one tree walk, using sViewsWithIds to choose each slot, and the private
 * constructor casts those slots into the parent's fields. Afterwards the binding tracks only one
 * dirty bit, set by invalidateAll and cleared by executeBindings, because it observes nothing and
 * evaluates no expressions.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take 1 through 18; for example, account_manage
        // takes 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_headPhoto, 1);
        sViewsWithIds.put(R.id.tv_userName, 2);
        sViewsWithIds.put(R.id.img_vipTag, 3);
        sViewsWithIds.put(R.id.v_goLogin, 4);
        sViewsWithIds.put(R.id.goVip, 5);
        sViewsWithIds.put(R.id.v_personal_center, 6);
        sViewsWithIds.put(R.id.v_suggest, 7);
        sViewsWithIds.put(R.id.v_policy, 8);
        sViewsWithIds.put(R.id.v_contact_us, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.version_tip, 11);
        sViewsWithIds.put(R.id.v_about_us, 12);
        sViewsWithIds.put(R.id.v_agreement, 13);
        sViewsWithIds.put(R.id.v_secret_center, 14);
        sViewsWithIds.put(R.id.account_manage, 15);
        sViewsWithIds.put(R.id.v_personalized, 16);
        sViewsWithIds.put(R.id.img_personalized, 17);
        sViewsWithIds.put(R.id.ad_container, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 must cover the highest slot, 18, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given. accountManage is first among the arguments
        // but comes from bindings[15], and adContainer comes from bindings[18]. A view of another
        // type in a slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // The root must be the ConstraintLayout found at slot 0, and its mapping tag is then
        // cleared.
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a pass has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
