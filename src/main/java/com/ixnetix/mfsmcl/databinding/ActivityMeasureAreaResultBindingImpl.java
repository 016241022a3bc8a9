/*
 * Connects the measurement result screen's three clickable views to click commands taken from a
 * MeasureAreaResultViewModel. No LiveData or observable field is watched. The commands are read
 * only when the model is set or the whole binding is invalidated. setResultViewModel sets a dirty
 * bit and requests a rebind, and executeBindings takes and clears the bits under the lock before
 * attaching the listeners.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

import core.common.view.binding.adapter.AdConfig;
import lib.mvvm.base.binding.command.BindingCommand;

public class ActivityMeasureAreaResultBindingImpl extends ActivityMeasureAreaResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 hold the root, the back view and the two buttons, which are located by tag.
        // Views known only by id take slots 4 to 17, so the array size given to mapBindings is 18.
        sViewsWithIds.put(R.id.rel_top, 4);
        sViewsWithIds.put(R.id.cons_center, 5);
        sViewsWithIds.put(R.id.img_result, 6);
        sViewsWithIds.put(R.id.cons_bot, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.tv_4, 11);
        sViewsWithIds.put(R.id.tv_5, 12);
        sViewsWithIds.put(R.id.tv_6, 13);
        sViewsWithIds.put(R.id.tv_7, 14);
        sViewsWithIds.put(R.id.tv_8, 15);
        sViewsWithIds.put(R.id.tv_9, 16);
        sViewsWithIds.put(R.id.view_bot, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView backView;

    public ActivityMeasureAreaResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureAreaResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field slots are reserved. Later changes inside the model are not
        // tracked, and only a new model causes the commands to be read again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Tags on the bound views are cleared once mapping has used them to find the views.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.clContainer.setTag(null);
        this.backView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backView.setTag(null);
        setRootTag(root);
        // Requests the first full bind with flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything and falls inside mask 0x3, so a full invalidation attaches
                // all three listeners.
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
        // Id 3 is the one this binding uses for resultViewModel, the same value passed to
        // notifyPropertyChanged. Other ids return false so that the caller knows they were not
        // handled.
        if (3 == variableId) {
            setResultViewModel((com.ixnetix.mfsmcl.ui.measure.MeasureAreaResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultViewModel(@Nullable com.ixnetix.mfsmcl.ui.measure.MeasureAreaResultViewModel ResultViewModel) {
        // The field is stored before the flag, so the rebind that follows reads the new model.
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            // 0x1 also falls inside mask 0x3, so a new model rereads all three commands.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the variable changed, separately from the
        // rebind of its views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent
        // setResultViewModel cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetix.mfsmcl.ui.measure.MeasureAreaResultViewModel resultViewModel = mResultViewModel;
        BindingCommand<java.lang.Object> resultViewModelSaveClick = null;
        BindingCommand resultViewModelClickBack = null;
        BindingCommand<java.lang.Object> resultViewModelContinueClick = null;

        // Runs for a new model (0x1) or a full bind (0x2). Because there are no other flags, every
        // non-empty dirty state enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three commands stay null, and those nulls are still
                // passed to onClickCommand below.
                if (resultViewModel != null) {
                    // read resultViewModel.clickBack
                    resultViewModelClickBack = resultViewModel.clickBack;
                    // read resultViewModel.getSaveClick()
                    resultViewModelSaveClick = resultViewModel.getSaveClick();
                    // read resultViewModel.getContinueClick()
                    resultViewModelContinueClick = resultViewModel.getContinueClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // btn1 gets saveClick, btn2 gets continueClick, and the back view gets clickBack.
            AdConfig.onClickCommand(this.btn1, resultViewModelSaveClick, false);
            AdConfig.onClickCommand(this.btn2, resultViewModelContinueClick, false);
            AdConfig.onClickCommand(this.backView, resultViewModelClickBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
