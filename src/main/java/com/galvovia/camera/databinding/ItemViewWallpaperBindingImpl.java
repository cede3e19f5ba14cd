/*
 * Binds one Ops value to a wallpaper item whose animation view is given a corner radius, an image
 * URL and an aspect ratio from the value's OpsProperty. setData sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits under the lock, reads corner, ratio
 * and preview once, then calls setCorner, loadImageByUrl and ratio on that view in that order.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemViewWallpaperBindingImpl extends ItemViewWallpaperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView1;

    public ItemViewWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: the root at 0 and the animation view at 1, both
        // found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemViewWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        // The locating tags are dropped once direct references are kept.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full invalidation at construction makes the first pass apply corner, image and ratio.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is routed to setData. Any other id yields false, and a non-Ops value throws
        // ClassCastException.
        if (2 == variableId) {
            setData((com.bf.bean.Ops) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.bf.bean.Ops Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This fires the same id 2 used by setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out inside the lock so a bit set during this pass is kept for
            // the next.
            mDirtyFlags = 0;
        }
        // The corner is read as a nullable Integer and then unboxed into this int.
        int comBfOpsPropertyGetCorner = 0;
        java.lang.String comBfOpsPropertyGetRatio = null;
        java.lang.String comBfOpsPropertyGetPreview = null;
        com.bf.bean.OpsProperty opsProperty = null;
        java.lang.Integer comBfOpsPropertyGetCorner1 = null;
        com.bf.bean.Ops data = mData;

        // Both bits lead here. For example, with mData null, safeUnbox turns the null corner into
        // 0, while ratio and preview stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getOps_property()
                    opsProperty = data.getOps_property();
                }
                if(opsProperty != null) {
                    // read data.getOps_property().getCorner()
                    comBfOpsPropertyGetCorner1 = opsProperty.getCorner();
                    // read data.getOps_property().getRatio()
                    comBfOpsPropertyGetRatio = opsProperty.getRatio();
                    // read data.getOps_property().getPreview()
                    comBfOpsPropertyGetPreview = opsProperty.getPreview();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.getOps_property().getCorner())
                comBfOpsPropertyGetCorner = androidx.databinding.ViewDataBinding.safeUnbox(comBfOpsPropertyGetCorner1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The corner is applied before the image load, and both target the same animation
            // view.
            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.mboundView1, comBfOpsPropertyGetCorner);
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.mboundView1, comBfOpsPropertyGetPreview);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The property's ratio, which may be null, is passed with the literal "164:215" as the
            // third argument.
            com.frame.main.adapter.ViewDataBindingAdapterKt.ratio(this.mboundView1, comBfOpsPropertyGetRatio, "164:215");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
