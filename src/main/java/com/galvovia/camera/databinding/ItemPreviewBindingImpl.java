/*
 * Drives the item_preview layout from one Ops value: the OpsProperty's preview image goes to the
 * cover, its title to the start label, and its vip flag decides the badge and the label drawable.
 * setData sets dirty bit 0x1 and invalidateAll sets 0x2. Both ask for a rebind, after which
 * executeBindings clears the bits under the lock and updates the views. The ad container is held
 * by id only and is never updated here.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvovia.camera.R;

public class ItemPreviewBindingImpl extends ItemPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad box has an id but no binding tag, so it is mapped by id into slot 4. That is why
        // the array below has five slots, while tags fill slots 0 to 3.
        sViewsWithIds.put(R.id.vFrameAdBox, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The cast indexes must match the mapping: 4 is the ad box, 1 the cover, 2 the badge and 3
        // the label.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags used to find the bound views are cleared once the references are held.
        this.vImageCover.setTag(null);
        this.vTvStartBtn.setTag(null);
        setRootTag(root);
        // The first full invalidation ensures the corner and every bound value are applied once.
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
        // Only id 2 maps to a variable, and it is sent to setData. Other ids report false, and a
        // non-Ops value fails the cast.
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
        // This matches the id used in setVariable, so property listeners see the new value.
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
            // The flags are read and zeroed atomically, so a bit raised mid-pass survives for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean comBfOpsPropertyIsVip = null;
        com.bf.bean.Ops data = mData;
        java.lang.String comBfOpsPropertyGetPreview = null;
        com.bf.bean.OpsProperty opsProperty = null;
        java.lang.String comBfOpsPropertyGetTitle = null;
        boolean androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip = false;

        // Either bit reaches this path. For example, if getOps_property returns null, then title
        // and preview stay null and safeUnbox yields false for vip.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getOps_property()
                    opsProperty = data.getOps_property();
                }
                if(opsProperty != null) {
                    // read data.getOps_property().isVip()
                    comBfOpsPropertyIsVip = opsProperty.isVip();
                    // read data.getOps_property().getPreview()
                    comBfOpsPropertyGetPreview = opsProperty.getPreview();
                    // read data.getOps_property().getTitle()
                    comBfOpsPropertyGetTitle = opsProperty.getTitle();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(comBfOpsPropertyIsVip)
                androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip = androidx.databinding.ViewDataBinding.safeUnbox(comBfOpsPropertyIsVip);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The negated vip flag is passed to goneByBool, so a missing or false vip passes true.
            com.frame.main.adapter.ViewDataBindingAdapterKt.goneByBool(this.mboundView2, !androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip);
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImageCover, comBfOpsPropertyGetPreview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvStartBtn, comBfOpsPropertyGetTitle);
            // The label drawable gets the same negated flag, so it is driven by the same vip value
            // as the badge.
            com.frame.main.adapter.ViewDataBindingAdapterKt.drawableImageHide(this.vTvStartBtn, !androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip);
        }
        // The fixed corner is reapplied only after invalidateAll, because a setData alone leaves
        // just bit 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImageCover, 10f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
