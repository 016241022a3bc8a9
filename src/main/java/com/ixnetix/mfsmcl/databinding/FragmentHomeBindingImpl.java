/*
 * Builds the fragment_home binding by locating every tagged view once and passing it to the
 * parent's fields. mapBindings walks the inflated tree into a 19-slot array. It puts the root at
 * slot 0 and each listed id at the slot sViewsWithIds gives it, and the private constructor then
 * casts those slots into the parent constructor. One dirty-flag word records whether a pass is
 * pending. There are no expressions to evaluate, so executeBindings only clears it.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, 1 through 18, with 0 left for the root. For
        // example, tool_rule goes to slot 6 and becomes toolRule.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.go_to_vip_1, 1);
        sViewsWithIds.put(R.id.to_mine, 2);
        sViewsWithIds.put(R.id.go_to_vip_2, 3);
        sViewsWithIds.put(R.id.tool_ar_measure, 4);
        sViewsWithIds.put(R.id.tool_measure_area, 5);
        sViewsWithIds.put(R.id.tool_rule, 6);
        sViewsWithIds.put(R.id.tool_protractor, 7);
        sViewsWithIds.put(R.id.tool_scan_all, 8);
        sViewsWithIds.put(R.id.tool_scan_file, 9);
        sViewsWithIds.put(R.id.tool_scan_id_card, 10);
        sViewsWithIds.put(R.id.tool_scan_pdf_conversion, 11);
        sViewsWithIds.put(R.id.tool_scan_recognition, 12);
        sViewsWithIds.put(R.id.tool_scan_translation, 13);
        sViewsWithIds.put(R.id.tool_scan_extra_text, 14);
        sViewsWithIds.put(R.id.tool_scan_book, 15);
        sViewsWithIds.put(R.id.tool_scan_extra_table, 16);
        sViewsWithIds.put(R.id.permission_container, 17);
        sViewsWithIds.put(R.id.permission_tip, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the 18 ids above. sIncludes is null, so no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read through the id map, not by argument order. bindings[7] feeds
        // toolProtractor and bindings[6] feeds toolRule, even though toolProtractor comes first
        // among the arguments. 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.lihang.ShadowLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings read from the root, leaving the view untagged.
        this.boundRootLayout.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0 alone, the one flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here, after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
