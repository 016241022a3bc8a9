/*
 * Binds activity_scan_all: the public constructor lets mapBindings collect the root FrameLayout
 * and the seventeen listed views into an eighteen-slot array. The private constructor casts each
 * slot and passes them to ActivityScanAllBinding in its parameter order. Nothing is bound from
 * data, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear the
 * dirty flag under the binding's lock.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

public class ActivityScanAllBindingImpl extends ActivityScanAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout; the views with an id follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are array indices only. Each must stay below the count given to
        // mapBindings (18) and must match the cast applied to that slot in the constructor.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.focus_image_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.wheel_view, 6);
        sViewsWithIds.put(R.id.page_container, 7);
        sViewsWithIds.put(R.id.single, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.preview, 10);
        sViewsWithIds.put(R.id.preview_image, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.galley, 13);
        sViewsWithIds.put(R.id.img_camera, 14);
        sViewsWithIds.put(R.id.pdf_import, 15);
        sViewsWithIds.put(R.id.undo, 16);
        sViewsWithIds.put(R.id.complete, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRootLayout;

    public ActivityScanAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is root slot 0 plus slots 1 to 17; sIncludes is null, so no included layouts are
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityScanAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parameters: back is slot 3 but the first argument, cameraView is slot 1
        // and the second, and complete is slot 17 and the third. The 0 tells ViewDataBinding there
        // are no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.ixnetix.mfsmcl.widget.CameraView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.ixnetix.mfsmcl.widget.FocusImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.ixnetix.mfsmcl.widget.MyWheelView) bindings[6]
            );
        this.boundRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root view, and
        // invalidateAll marks it dirty and schedules the first executeBindings.
        this.boundRootLayout.setTag(null);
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
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 1.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
