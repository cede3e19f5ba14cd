/*
 * Concrete data binding for activity_effect_result. At construction, mapBindings scans the tree
 * into a 15-slot array indexed by the sViewsWithIds table, and the slots are cast into the
 * superclass fields. A single dirty bit then drives executeBindings, which rounds the corners of
 * the radio tab. The binding keeps no variables and no observable fields. Its only shared state is
 * mDirtyFlags, which is read and written under the instance lock.
 */
package com.galvovia.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.commonlib.util.widget.BaseTopbarView;
import com.camera.funfun.R;
import com.frame.main.adapter.ViewDataBindingAdapterKt;

public class ActivityEffectResultBindingImpl extends ActivityEffectResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0, the root, and slot 1, vRgTab, are not
     * listed here, so mapBindings must locate them by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTopbar, 2);
        sViewsWithIds.put(com.galvovia.camera.R.id.vRbContrast, 3);
        sViewsWithIds.put(com.galvovia.camera.R.id.vRbSingle, 4);
        sViewsWithIds.put(R.id.vClImageBox, 5);
        sViewsWithIds.put(com.galvovia.camera.R.id.vLlImageBox, 6);
        sViewsWithIds.put(R.id.vImageResult, 7);
        sViewsWithIds.put(com.galvovia.camera.R.id.vImageOriginal, 8);
        sViewsWithIds.put(com.galvovia.camera.R.id.vImage, 9);
        sViewsWithIds.put(com.galvovia.camera.R.id.vLlBtnGroup, 10);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvSave, 11);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvShare, 12);
        sViewsWithIds.put(com.galvovia.camera.R.id.vFrameAdArea, 13);
        sViewsWithIds.put(com.galvovia.camera.R.id.vFrameSaveAd, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityEffectResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds 15 slots, indices 0 to 14. For example, vTopbar's id is mapped to 2, so
        // bindings[2] becomes the BaseTopbarView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEffectResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are registered, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[1]
            , (BaseTopbarView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tags the layout used for binding, on the root and on vRgTab, once they
        // have been located.
        this.mboundView0.setTag(null);
        this.vRgTab.setTag(null);
        // Stores this binding on the root view so later lookups by view return this same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // the work below schedules a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidation. The 10.0f corner value is fixed and is not read from any
        // variable.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewDataBindingAdapterKt.setCorner(this.vRgTab, 10.0f);
        }
    }
}
