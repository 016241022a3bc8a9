/*
 * Binds activity_scan_extra: mapBindings gathers the root FrameLayout and thirteen id views into a
 * fourteen-slot array. The private constructor casts each slot into ActivityScanExtraBinding's
 * parameter order. Nothing in the layout is bound to data, so the rebind cycle only raises and
 * clears a dirty flag under the binding's lock.
 */
package com.ixnetix.mfsmcl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.R;

public class ActivityScanExtraBindingImpl extends ActivityScanExtraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout; the views with an id follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Follows the same slot sequence as activity_scan_all without title, options, wheel_view
        // and page_container, which shifts every later number; single is 4 here but 8 there.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.focus_image_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.single, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.count, 8);
        sViewsWithIds.put(R.id.galley, 9);
        sViewsWithIds.put(R.id.img_camera, 10);
        sViewsWithIds.put(R.id.pdf_import, 11);
        sViewsWithIds.put(R.id.undo, 12);
        sViewsWithIds.put(R.id.complete, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRootLayout;

    public ActivityScanExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityScanExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // complete comes from slot 13 and count from slot 8, though they are adjacent parameters.
        // Each cast must match the type of the view in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.ixnetix.mfsmcl.widget.CameraView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.ixnetix.mfsmcl.widget.FocusImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.boundRootLayout = (android.widget.FrameLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. 1 is the only bit used, since there are no
                // variables or observed fields.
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
