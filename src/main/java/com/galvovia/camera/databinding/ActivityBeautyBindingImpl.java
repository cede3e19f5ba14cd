/*
 * Keeps the four picture ImageViews of the beauty screen in step with four LiveData<Integer>
 * values on a BeautyActivityViewModel. The constructor maps the inflated tree into an array of
 * views and hands the slots to the superclass. setData and the LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads just the values whose bits are set, and loads them into the matching
 * image. The first pass after construction also applies fixed corner radii to all four pictures.
 */
package com.galvovia.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.camera.funfun.R;

public class ActivityBeautyBindingImpl extends ActivityBeautyBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slots 0 to 4, the root and the four
     * pictures, are not listed here because they are found through their binding tags. For
     * example, vTvCheckBtn lands in bindings[18] and is passed on as a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTvTitle, 5);
        sViewsWithIds.put(com.galvovia.camera.R.id.vClBoxOne, 6);
        sViewsWithIds.put(com.galvovia.camera.R.id.view_selected_bg_one, 7);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvVoteOne, 8);
        sViewsWithIds.put(com.galvovia.camera.R.id.vClBoxTwo, 9);
        sViewsWithIds.put(com.galvovia.camera.R.id.view_selected_bg_two, 10);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvVoteTwo, 11);
        sViewsWithIds.put(com.galvovia.camera.R.id.vClBoxThree, 12);
        sViewsWithIds.put(com.galvovia.camera.R.id.view_selected_bg_three, 13);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvVoteThree, 14);
        sViewsWithIds.put(com.galvovia.camera.R.id.vClBoxFour, 15);
        sViewsWithIds.put(com.galvovia.camera.R.id.view_selected_bg_four, 16);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvVoteFour, 17);
        sViewsWithIds.put(com.galvovia.camera.R.id.vTvCheckBtn, 18);
        sViewsWithIds.put(com.galvovia.camera.R.id.vFrameAdBox, 19);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBeautyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, covering slots 0 to 19; 19 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBeautyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching localFieldId 0 to 3 in onFieldChange.
        // Each cast index must line up with the superclass constructor's parameter order; a wrong
        // index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the four picture views once the mapping step has found
        // them.
        this.mboundView0.setTag(null);
        this.vImagePictureFour.setTag(null);
        this.vImagePictureOne.setTag(null);
        this.vImagePictureThree.setTag(null);
        this.vImagePictureTwo.setTag(null);
        // Links this binding to the root view so it can later be fetched from that view.
        setRootTag(root);
        // Queues the first pass, which applies the corner radii and the initial image values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than OR-ing it in. Bit 0x20 is part of every mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so the next pass still redoes every
                // step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending; this layout has no child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is data. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (2 == variableId) {
            setData((com.bf.viewModel.BeautyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.bf.viewModel.BeautyActivityViewModel Data) {
        // Setting bit 0x10 reaches every LiveData mask, so the next pass reads all four getters
        // from the new model and moves each observer to the new LiveData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 2 is the binding id of the "data" variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is imageThree, 1 is
        // imageOne, 2 is imageFour and 3 is imageTwo, so the order does not follow the names.
        // Returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataImageThree((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataImageOne((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataImageFour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataImageTwo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataImageThree(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataImageThree
, int fieldId) {
        // fieldId 0 is the whole-value notification. Only then is bit 0x1 set, so just
        // imageThree's read and load run again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageOne(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataImageOne
, int fieldId) {
        // Bit 0x2 covers imageOne.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageFour(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataImageFour
, int fieldId) {
        // Bit 0x4 covers imageFour.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageTwo(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataImageTwo
, int fieldId) {
        // Bit 0x8 covers imageTwo.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dataImageFourGet = null;
        com.bf.viewModel.BeautyActivityViewModel data = mData;
        java.lang.Integer dataImageOneGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dataImageThree = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dataImageFour = null;
        java.lang.Integer dataImageThreeGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dataImageTwo = null;
        java.lang.Integer dataImageTwoGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> dataImageOne = null;

        // 0x3f is all six flags. With none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is imageThree's bit 0x1, data's bit 0x10 and the full-pass bit 0x20. For
            // example, after setData the flags hold 0x10, and 0x10 & 0x31 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read Data.imageThree
                    dataImageThree = data != null ? data.getImageThree() : null;
                    // Moves the slot 0 observer to the current LiveData, or drops it when that is
                    // null, so that later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, dataImageThree);

                // A null model or a null LiveData leaves the value null, and that null is passed
                // on to loadImageByUrl.
                if (dataImageThree != null) {
                    // read Data.imageThree.getValue()
                    dataImageThreeGet = dataImageThree.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read Data.imageOne
                    dataImageOne = data != null ? data.getImageOne() : null;
                    updateLiveDataRegistration(1, dataImageOne);

                if (dataImageOne != null) {
                    // read Data.imageOne.getValue()
                    dataImageOneGet = dataImageOne.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read Data.imageFour
                    dataImageFour = data != null ? data.getImageFour() : null;
                    updateLiveDataRegistration(2, dataImageFour);

                if (dataImageFour != null) {
                    // read Data.imageFour.getValue()
                    dataImageFourGet = dataImageFour.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read Data.imageTwo
                    dataImageTwo = data != null ? data.getImageTwo() : null;
                    updateLiveDataRegistration(3, dataImageTwo);

                if (dataImageTwo != null) {
                    // read Data.imageTwo.getValue()
                    dataImageTwoGet = dataImageTwo.getValue();
                }
            }
        }
        // Runs only on a full pass: picture one gets radius 12f and the other three get 10f.
        if ((dirtyFlags & 0x20L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImagePictureFour, 10f);
            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImagePictureOne, 12f);
            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImagePictureThree, 10f);
            com.frame.main.adapter.ViewDataBindingAdapterKt.setCorner(this.vImagePictureTwo, 10f);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the same mask as the read block for imageFour, so the value is always fetched
            // in the same pass that applies it.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImagePictureFour, dataImageFourGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImagePictureOne, dataImageOneGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImagePictureThree, dataImageThreeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.vImagePictureTwo, dataImageTwoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.imageThree
        flag 1 (0x2L): data.imageOne
        flag 2 (0x4L): data.imageFour
        flag 3 (0x8L): data.imageTwo
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end
    */
}
