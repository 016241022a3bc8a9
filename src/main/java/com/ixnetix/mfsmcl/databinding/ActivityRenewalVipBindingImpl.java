/*
 * Binds activity_renewal_vip: the public constructor has ViewDataBinding.mapBindings walk the root
 * and put each view with a listed id into a nine-slot array, and the private constructor casts
 * those slots into the base-class fields. The layout binds no expressions, so the rebind cycle is
 * only bookkeeping: invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings clears the flag without touching any view.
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

public class ActivityRenewalVipBindingImpl extends ActivityRenewalVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root
        // LinearLayout, so the numbers start at 1 and the array size is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.origin_price, 4);
        sViewsWithIds.put(R.id.pay, 5);
        sViewsWithIds.put(R.id.vip_protocol, 6);
        sViewsWithIds.put(R.id.renewal_protocol_and, 7);
        sViewsWithIds.put(R.id.renewal_protocol, 8);
    }
    // root view of the layout
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRenewalVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRenewalVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base constructor's parameter order: price sits in slot 3
        // but is the fifth view argument, while originPrice in slot 4 is the third. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view;
        // invalidateAll then requests the first rebind.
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

    /**
     * No variable is kept, so the value is dropped and true is returned for every id.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
