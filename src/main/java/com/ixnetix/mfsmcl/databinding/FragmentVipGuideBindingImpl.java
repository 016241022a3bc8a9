/*
 * Binds the VIP guide layout's 29 id'd views and drives the selected state of the plan rows and
 * pay icons from a VipViewModel. setVipViewModel stores the model and raises bit 0x4. Its two
 * LiveData indexes are observed through local field slots 0 and 1, and their changes raise bits
 * 0x1 and 0x2 through onFieldChange. executeBindings copies and clears mDirtyFlags, re-reads and
 * re-registers only the LiveData whose bits are dirty, and then sets selected to true on at most
 * one view of each group.
 */
package com.ixnetix.mfsmcl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixnetix.mfsmcl.R;
import com.ixnetix.mfsmcl.viewmodel.VipViewModel;

/**
 * Binds the guide's VIP view model: payChooseIndex selects the plan row (0 month, 1 year,
 * 2 forever), paySelectedIndex the pay channel (0 Alipay, 1 WeChat).
 */
public class FragmentVipGuideBindingImpl extends FragmentVipGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.img_alipay, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.img_wechat_icon, 5);
        sViewsWithIds.put(R.id.img_wechat_pay, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.ll_subscribe, 8);
        sViewsWithIds.put(R.id.ll_vip_group_one, 9);
        sViewsWithIds.put(R.id.ll_vip_group_two, 10);
        sViewsWithIds.put(R.id.ll_wechat_pay, 11);
        sViewsWithIds.put(R.id.rl_forever_vip, 12);
        sViewsWithIds.put(R.id.rl_month_vip, 13);
        sViewsWithIds.put(R.id.rl_year_vip, 14);
        sViewsWithIds.put(R.id.tv_forever, 15);
        sViewsWithIds.put(R.id.tv_forever_every, 16);
        sViewsWithIds.put(R.id.tv_forever_price, 17);
        sViewsWithIds.put(R.id.tv_forever_price_unit, 18);
        sViewsWithIds.put(R.id.tv_month, 19);
        sViewsWithIds.put(R.id.tv_month_every, 20);
        sViewsWithIds.put(R.id.tv_month_price, 21);
        sViewsWithIds.put(R.id.tv_month_price_unit, 22);
        sViewsWithIds.put(R.id.tv_pay, 23);
        sViewsWithIds.put(R.id.tv_subscribe, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.tv_year, 26);
        sViewsWithIds.put(R.id.tv_year_every, 27);
        sViewsWithIds.put(R.id.tv_year_price, 28);
        sViewsWithIds.put(R.id.tv_year_price_unit, 29);
    }
    // root view of the layout
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentVipGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root plus the 29 ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentVipGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observation slots used by
        // updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...). Observing a
        // third LiveData would need a larger count.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is tied to neither the model nor a LiveData. It lies inside both masks, 0xd
                // and 0xe, so the next executeBindings refreshes both groups even before any view
                // model is set.
                mDirtyFlags = 0x8L;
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
        // 4 is the only variable id this binding accepts. Any other id returns false, so the
        // caller learns that the variable was not taken.
        if (4 == variableId) {
            setVipViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. The next pass then unregisters both LiveData slots and falls back
     * to index 0, which selects rlMonthVip and imgAlipay.
     */
    @Override
    public void setVipViewModel(@Nullable VipViewModel VipViewModel) {
        this.mVipViewModel = VipViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model makes the next pass re-fetch and re-register
            // both LiveData and refresh both groups.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 4, that setVariable accepts, so listeners of this binding learn that
        // the view model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds
        // paySelectedIndex and slot 1 payChooseIndex, and each maps to its own flag bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVipViewModelIndex(0x1L, fieldId);
            case 1 :
                return onChangeVipViewModelIndex(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeVipViewModelIndex(long flag, int fieldId) {
        // Only fieldId 0 raises the bit. Any other id leaves mDirtyFlags unchanged and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, then works on the copy. A change that lands while
            // views are being updated sets fresh bits for another pass instead of being wiped at
            // the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipViewModel vipViewModel = mVipViewModel;
        LiveData<Integer> vipViewModelPaySelectedIndex = null;
        LiveData<Integer> vipViewModelPayChooseIndex = null;
        int paySelected = 0;
        int payChoose = 0;

        // Example: when only payChooseIndex has changed, dirtyFlags is 0x2. 0x2 & 0xd is 0, so
        // this branch and the icon updates are skipped, while 0x2 & 0xe is 0x2, so only the three
        // plan rows are refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vipViewModel != null) {
                    vipViewModelPaySelectedIndex = vipViewModel.getPaySelectedIndex();
                }
                // Runs even when the LiveData is null, which drops any observer left on slot 0 by
                // an earlier model.
                updateLiveDataRegistration(0, vipViewModelPaySelectedIndex);
                if (vipViewModelPaySelectedIndex != null) {
                    // safeUnbox turns a null value into 0, so an unset index selects imgAlipay.
                    paySelected = ViewDataBinding.safeUnbox(vipViewModelPaySelectedIndex.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (vipViewModel != null) {
                    vipViewModelPayChooseIndex = vipViewModel.getPayChooseIndex();
                }
                updateLiveDataRegistration(1, vipViewModelPayChooseIndex);
                if (vipViewModelPayChooseIndex != null) {
                    // The same holds here: a null value gives 0 and selects rlMonthVip.
                    payChoose = ViewDataBinding.safeUnbox(vipViewModelPayChooseIndex.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views are always set, to true or false, so a value of 0 or 1 selects exactly
            // one icon and any other value selects none.
            this.imgAlipay.setSelected(paySelected == 0);
            this.imgWechatPay.setSelected(paySelected == 1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // An index outside 0 to 2 leaves all three rows unselected.
            this.rlMonthVip.setSelected(payChoose == 0);
            this.rlYearVip.setSelected(payChoose == 1);
            this.rlForeverVip.setSelected(payChoose == 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipViewModel.paySelectedIndex
        flag 1 (0x2L): vipViewModel.payChooseIndex
        flag 2 (0x4L): vipViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
