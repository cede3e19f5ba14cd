/*
 * Binds one Ops value to an item layout with an image view above a title label. setData records
 * the value under dirty bit 0x1, and invalidateAll records bit 0x2. executeBindings swaps the bits
 * out under the lock, reads the title and the property's background image, and sends them to the
 * two views whenever either bit is set.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemImageUpTitleDownBindingImpl extends ItemImageUpTitleDownBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemImageUpTitleDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the views' binding tags. With no includes or
        // id-only views, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImageUpTitleDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to locate the views are cleared now that direct references are held.
        this.vImageCartoonIcon.setTag(null);
        this.vTvCartoonIcon.setTag(null);
        setRootTag(root);
        // A full invalidation at construction makes the first pass set both views even before any
        // data arrives.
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
        // Id 2 is the only variable this layout accepts. Anything else returns false, and a
        // non-Ops value throws ClassCastException.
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
        // This fires the same id 2 that setVariable uses, so the binding's property listeners hear
        // of the new value.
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
            // Clearing the flags inside the lock keeps a concurrent setData's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        java.lang.String comBfOpsPropertyGetBgImage = null;
        com.bf.bean.OpsProperty opsProperty = null;
        com.bf.bean.Ops data = mData;
        java.lang.String dataGetOps_title = null;

        // Either bit selects this path. A null mData or null OpsProperty leaves title and image as
        // null, and those nulls are still sent to the views below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getOps_title()
                    dataGetOps_title = data.getOps_title();
                    // read data.getOps_property()
                    opsProperty = data.getOps_property();
                }
                if(opsProperty != null) {
                    // read data.getOps_property().getBgImage()
                    comBfOpsPropertyGetBgImage = opsProperty.getBgImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImageCartoonIcon, comBfOpsPropertyGetBgImage);
            // Because there is no separate 0x2-only block, a full invalidation and a data change
            // cause the same updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvCartoonIcon, dataGetOps_title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
