/*
 * Generated data-binding implementation that copies a PreLifeResultViewModel's model URI, result
 * title and result bitmap into the result screen's views. setData and the LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the LiveData values whose bits are set, re-registers observers
 * on them, and applies the values. Flag updates happen inside synchronized(this), so a change
 * marked while bindings run is kept for the next pass.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvovia.camera.R;

public class ActivityPreLifeResultBindingImpl extends ActivityPreLifeResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array that mapBindings fills. Slots 0 to 5 are
        // not listed here; those views are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vClSaveBox, 6);
        sViewsWithIds.put(R.id.vTopbarTwo, 7);
        sViewsWithIds.put(R.id.vImageTitleTwo, 8);
        sViewsWithIds.put(R.id.vClTitletwo, 9);
        sViewsWithIds.put(R.id.vClContentBoxTwp, 10);
        sViewsWithIds.put(R.id.vImageFramesTwo, 11);
        sViewsWithIds.put(com.camera.funfun.R.id.vTopbar, 12);
        sViewsWithIds.put(R.id.vImageTitle, 13);
        sViewsWithIds.put(R.id.vClTitle, 14);
        sViewsWithIds.put(com.camera.funfun.R.id.vClContentBox, 15);
        sViewsWithIds.put(R.id.vImageFrames, 16);
        sViewsWithIds.put(R.id.vImageRetry, 17);
        sViewsWithIds.put(R.id.vImageSave, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPreLifeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of slots, indices 0 to 18. They cover the root, the five tagged views
        // and the thirteen ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPreLifeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData fields, matching local field IDs 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.bf.widgets.AnimationImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.frame.main.widget.BaseTopbarView) bindings[12]
            , (com.frame.main.widget.BaseTopbarView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags were needed only to locate these views in mapBindings, so they are
        // cleared now.
        this.mboundView0.setTag(null);
        this.vAnimationView.setTag(null);
        this.vImageContent.setTag(null);
        this.vImageContentTwo.setTag(null);
        this.vTvTitle.setTag(null);
        this.vTvTitleTwo.setTag(null);
        setRootTag(root);
        // Forces a full first pass, because flag 0x10 is included in every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value of mDirtyFlags is
                // replaced by just the catch-all flag, which still matches every mask.
                mDirtyFlags = 0x10L;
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
        // Only variable ID 2 is accepted; any other ID returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setData((com.bf.viewModel.PreLifeResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.bf.viewModel.PreLifeResultViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 marks the whole model as changed, so the next pass re-reads all three
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the model URI, 1 the result title and 2 the result bitmap.
        switch (localFieldId) {
            case 0 :
                return onChangeDataModelUri((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataResultTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataResultBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataModelUri(androidx.lifecycle.MutableLiveData<java.lang.String> DataModelUri, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; other IDs are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataResultTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataResultTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataResultBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> DataResultBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so changes marked during the rest
            // of this method set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap dataResultBitmapGetValue = null;
        java.lang.String dataModelUriGetValue = null;
        com.bf.viewModel.PreLifeResultViewModel data = mData;
        java.lang.String dataResultTitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Each mask is that value's own bit plus the model bit 0x8 and the catch-all 0x10. For
            // example, a title change sets only 0x2: 0x2 & 0x1a is nonzero, while 0x2 & 0x19 and
            // 0x2 & 0x1c are zero, so only the titles are refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read DataModelUri
                    androidx.lifecycle.LiveData<java.lang.String> dataModelUri = (data != null) ? data.getModelUri() : null;
                    // Moves the observer for slot 0 onto the current model's LiveData, or drops it
                    // when the model or its LiveData is null.
                    updateLiveDataRegistration(0, dataModelUri);
                    if (dataModelUri != null) {
                        dataModelUriGetValue = dataModelUri.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read DataResultTitle
                    androidx.lifecycle.LiveData<java.lang.String> dataResultTitle = (data != null) ? data.getResultTitle() : null;
                    updateLiveDataRegistration(1, dataResultTitle);
                    if (dataResultTitle != null) {
                        dataResultTitleGetValue = dataResultTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read DataResultBitmap
                    androidx.lifecycle.LiveData<android.graphics.Bitmap> dataResultBitmap = (data != null) ? data.getResultBitmap() : null;
                    updateLiveDataRegistration(2, dataResultBitmap);
                    if (dataResultBitmap != null) {
                        dataResultBitmapGetValue = dataResultBitmap.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the model is null, dataModelUriGetValue stays null and that null is still
            // passed to the view.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vAnimationView, dataModelUriGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both content images receive the same bitmap, which is null when the model, its
            // LiveData or the LiveData's value is null.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImageContent, dataResultBitmapGetValue);
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImageContentTwo, dataResultBitmapGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, dataResultTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitleTwo, dataResultTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.modelUri
        flag 1 (0x2L): data.resultTitle
        flag 2 (0x4L): data.resultBitmap
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
