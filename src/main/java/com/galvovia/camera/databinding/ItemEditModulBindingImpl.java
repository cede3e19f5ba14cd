/*
 * Keeps an item view made of a cover animation view, a name label and a badge image in step with
 * one Ops value. setData stores the value, sets dirty bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the object
 * lock, reads title, vip flag and preview from the Ops and its OpsProperty, and pushes them to the
 * views. The cover's corner of 10 is applied only after a full invalidation.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditModulBindingImpl extends ItemEditModulBinding {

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
    private final android.widget.ImageView mboundView3;

    public ItemEditModulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array indexed by the views'
        // binding tags. There are no included layouts or id-only views, so both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditModulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views were found through their layout tags. Those tags are cleared once the
        // references are held, and setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.vImageCover.setTag(null);
        this.vTvName.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings push every value,
        // including the fixed corner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because bit 0x2 alone already makes both
                // update blocks run.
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

    /**
     * Only variable id 2 is accepted, and it is routed to setData. Any other id returns false, and
     * a non-Ops value throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        // This uses the same id 2 that setVariable maps to this property, so listeners on the
        // binding learn of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed inside the lock, so a setData that lands during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean comBfOpsPropertyIsVip = null;
        com.bf.bean.Ops data = mData;
        java.lang.String comBfOpsPropertyGetPreview = null;
        com.bf.bean.OpsProperty opsProperty = null;
        java.lang.String dataGetOps_title = null;
        boolean androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip = false;

        // Bits 0x1 and 0x2 both lead here. For example, with mData null the title and preview stay
        // null, and safeUnbox turns the null vip value into false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getOps_title()
                    dataGetOps_title = data.getOps_title();
                    // read data.getOps_property()
                    opsProperty = data.getOps_property();
                }
                if (opsProperty != null) {
                    // read data.getOps_property().isVip()
                    comBfOpsPropertyIsVip = opsProperty.isVip();
                    // read data.getOps_property().getPreview()
                    comBfOpsPropertyGetPreview = opsProperty.getPreview();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(comBfOpsPropertyIsVip)
                androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip = androidx.databinding.ViewDataBinding.safeUnbox(comBfOpsPropertyIsVip);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge receives the negated vip flag, so a null or false vip passes true to
            // goneByBool.
            com.frame.main.adapter.ViewDataBindingAdapterKt.goneByBool(this.mboundView3, !androidDatabindingAdapterViewDataBindingSafeUnboxComBfOpsPropertyIsVip);
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImageCover, comBfOpsPropertyGetPreview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvName, dataGetOps_title);
        }
        // After only setData the flags are 0x1, so this call is skipped. It runs only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImageCover, 10f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
