/*
 * Tracks pending work in mDirtyFlags: setAboutUsViewModel sets bit 0x1 and invalidateAll sets 0x2,
 * and executeBindings copies and clears the bits under a lock before reapplying the click command
 * to the back arrow.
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
import com.ixnetix.mfsmcl.viewmodel.AboutUsViewModel;

import core.common.view.binding.adapter.AdConfig;
import lib.mvvm.base.binding.command.BindingCommand;

/**
 * Binds the about-us view model's clickBack to the back arrow (tag binding_1).
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only tv_app_version is mapped by id, to slot 2; slots 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_version, 2);
    }
    // root view of the layout
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the arrow is bound once, with a null command if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: the all-ones start value, or a
                // pending 0x1, becomes plain 0x2, which the 0x3 mask still catches.
                mDirtyFlags = 0x2L;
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
        // 1 is the same id passed to notifyPropertyChanged for this model; any other id is refused
        // with false.
        if (1 == variableId) {
            setAboutUsViewModel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutUsViewModel(@Nullable AboutUsViewModel AboutUsViewModel) {
        this.mAboutUsViewModel = AboutUsViewModel;
        synchronized(this) {
            // The OR keeps any 0x2 that invalidateAll left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a set that arrives during binding mark new
            // work instead of being lost.
            mDirtyFlags = 0;
        }
        AboutUsViewModel aboutUsViewModel = mAboutUsViewModel;
        BindingCommand aboutUsViewModelClickBack = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (aboutUsViewModel != null) {
                    // A null model leaves the command null.
                    aboutUsViewModelClickBack = aboutUsViewModel.clickBack;
                }
        }
        // Example: after only a model set, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so the arrow
        // is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            AdConfig.onClickCommand(this.mboundView1, aboutUsViewModelClickBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutUsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
