/*
 * Connects the area measuring screen's views to a MeasureAreaViewModel. Five views get click
 * commands from the model, and the hint view's selected state follows the model's hand-state
 * LiveData. Setting the model, or a change in that LiveData, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and rereads only the
 * values whose inputs changed. The LiveData is observed through local field slot 0, and that
 * registration is renewed whenever the hand-state block runs, so replacing the model moves the
 * observer to the new LiveData.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

import core.common.view.binding.adapter.AdConfig;
import lib.mvvm.base.binding.command.BindingCommand;

public class ActivityMeasureAreaBindingImpl extends ActivityMeasureAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 hold the root and the five bound views, which are located by tag. Views
        // known only by id take slots 6 to 12, so the array size given to mapBindings is 13.
        sViewsWithIds.put(R.id.rel_top, 6);
        sViewsWithIds.put(R.id.view_1, 7);
        sViewsWithIds.put(R.id.view_2, 8);
        sViewsWithIds.put(R.id.tv_length1, 9);
        sViewsWithIds.put(R.id.tv_length2, 10);
        sViewsWithIds.put(R.id.view_3, 11);
        sViewsWithIds.put(R.id.map_view, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imgReturnIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvHint;

    public ActivityMeasureAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0, which onFieldChange uses for the hand-state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.baidu.mapapi.map.MapView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Tags on the bound views are cleared once mapping has used them to find the views.
        this.clContainer.setTag(null);
        this.imgReturnOpr.setTag(null);
        this.imgReturnIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imgReturnIcon.setTag(null);
        this.tvHint = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvHint.setTag(null);
        this.tvBtn.setTag(null);
        this.tvPermission.setTag(null);
        setRootTag(root);
        // Requests the first full bind with flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything. It falls inside both masks in executeBindings, 0x7 and
                // 0x6, so a full invalidation runs every block.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the one this binding uses for areaViewModel, the same value passed to
        // notifyPropertyChanged. Any other id returns false so that the caller knows the variable
        // was not handled.
        if (2 == variableId) {
            setAreaViewModel((com.ixnetix.mfsmcl.ui.measure.MeasureAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaViewModel(@Nullable com.ixnetix.mfsmcl.ui.measure.MeasureAreaViewModel AreaViewModel) {
        // The field is written before the flag is set, so a rebind triggered by the flag always
        // sees the new model.
        this.mAreaViewModel = AreaViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new model rereads the commands and the hand state. It
            // also moves the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the binding itself that the variable changed, separately from
        // rebinding this binding's own views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the hand-state LiveData registered in executeBindings. The cast
                // relies on that registration.
                return onChangeAreaViewModelHandState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAreaViewModelHandState(androidx.lifecycle.MutableLiveData<java.lang.Integer> AreaViewModelHandState, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0. It sets only 0x1, which matches mask 0x7
            // but not 0x6, so only the hint's selected state is recomputed and the click listeners
            // stay as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // in progress sets fresh bits and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean areaViewModelHandStateGetValueToInteger1 = false;
        com.ixnetix.mfsmcl.ui.measure.MeasureAreaViewModel areaViewModel = mAreaViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> areaViewModelHandState = null;
        BindingCommand areaViewModelClickBack = null;
        BindingCommand<java.lang.Object> areaViewModelClick1 = null;
        BindingCommand<java.lang.Object> areaViewModelClick3 = null;
        java.lang.Integer areaViewModelHandStateGetValue = null;
        BindingCommand<java.lang.Object> areaViewModelClick4 = null;
        BindingCommand<java.lang.Object> areaViewModelClick2 = null;

        // Runs when the hand state, the model or everything is dirty (0x1, 0x2 or 0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                    if (areaViewModel != null) {
                        // read areaViewModel.handState
                        areaViewModelHandState = areaViewModel.getHandState();
                    }
                    // This is called even when the value is null, so the observer on a previous
                    // model's LiveData is dropped when the model is cleared or replaced.
                    updateLiveDataRegistration(0, areaViewModelHandState);


                    if (areaViewModelHandState != null) {
                        // read areaViewModel.handState.getValue()
                        areaViewModelHandStateGetValue = areaViewModelHandState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(areaViewModel.handState.getValue())
                    areaViewModelHandStateGetValueToInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(areaViewModelHandStateGetValue) == 1;
        }
        // Runs only for a new model or a full bind. A hand-state change alone skips these reads.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, all five commands stay null, and those nulls are still passed
                // to onClickCommand below.
                if (areaViewModel != null) {
                    // read areaViewModel.clickBack
                    areaViewModelClickBack = areaViewModel.clickBack;
                    // read areaViewModel.getClick4()
                    areaViewModelClick4 = areaViewModel.getClick4();
                    // read areaViewModel.getClick2()
                    areaViewModelClick2 = areaViewModel.getClick2();
                    // read areaViewModel.getClick3()
                    areaViewModelClick3 = areaViewModel.getClick3();
                    // read areaViewModel.getClick1()
                    areaViewModelClick1 = areaViewModel.getClick1();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Return button gets click3, back icon gets clickBack, hint gets click1, button gets
            // click4, permission text gets click2.
            AdConfig.onClickCommand(this.imgReturnOpr, areaViewModelClick3, false);
            AdConfig.onClickCommand(this.imgReturnIcon, areaViewModelClickBack, false);
            AdConfig.onClickCommand(this.tvHint, areaViewModelClick1, false);
            AdConfig.onClickCommand(this.tvBtn, areaViewModelClick4, false);
            AdConfig.onClickCommand(this.tvPermission, areaViewModelClick2, false);
        }
        // Uses the same mask as the computation above, so the selected state is written whenever
        // it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (this.tvHint != null) {
                this.tvHint.setSelected(areaViewModelHandStateGetValueToInteger1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaViewModel.handState
        flag 1 (0x2L): areaViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
