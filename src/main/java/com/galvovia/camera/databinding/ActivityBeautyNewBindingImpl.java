/*
 * Pushes the values of a result view model into a layout of four image tiles, each with a
 * background, an image, a crown image and a score text. setData or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. Each of the sixteen MutableLiveData fields of the model is
 * watched under its own local field id, and a change sets the matching bit through onFieldChange.
 * executeBindings then takes and clears the bits under a lock, re-reads only the fields whose bits
 * are set, and pushes those values into the views. Bit 16 marks a new model and bit 17 marks a
 * full invalidation, and either one makes every branch run.
 */
package com.galvovia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.galvovia.camera.R;

/**
 * Lays out twenty view slots: slots 0–12 are the bound views held here, and slots 13–19 are the
 * id-bearing views passed up to the parent binding.
 */
public class ActivityBeautyNewBindingImpl extends ActivityBeautyNewBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings can place views
     * that carry an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 13 to 19 to views that are only looked up by id, such as the four tile
        // containers, the title image, the check button and the frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vClBoxOne, 13);
        sViewsWithIds.put(R.id.vClBoxTwo, 14);
        sViewsWithIds.put(R.id.vClBoxThree, 15);
        sViewsWithIds.put(R.id.vClBoxFour, 16);
        sViewsWithIds.put(R.id.vImageTitle, 17);
        sViewsWithIds.put(R.id.vTvCheckBtn, 18);
        // This is the highest slot used, which is why the public constructor asks mapBindings for
        // 20 slots.
        sViewsWithIds.put(R.id.vFrameAdBox, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each tile has four views held here: the image view whose background and image are set, a
     * score TextView, and a crown ImageView.
     */
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView imageOneView;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView imageFourView;
    @NonNull
    private final android.widget.TextView imageFourScoreView;
    @NonNull
    private final android.widget.ImageView imageFourCrownView;
    @NonNull
    private final android.widget.TextView imageOneScoreView;
    @NonNull
    private final android.widget.ImageView imageOneCrownView;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView imageTwoView;
    @NonNull
    private final android.widget.TextView imageTwoScoreView;
    @NonNull
    private final android.widget.ImageView imageTwoCrownView;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView imageThreeView;
    @NonNull
    private final android.widget.TextView imageThreeScoreView;
    @NonNull
    private final android.widget.ImageView imageThreeCrownView;

    /**
     * Inflation entry point: it fills the slot array from the root view and hands it to the
     * private constructor.
     */
    public ActivityBeautyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill all slots before any field is read, which is why it runs inside
        // the this(...) call and not in the constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBeautyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 16 as the count of observable local field ids, which matches ids 0–15 handled by
        // onFieldChange and registered in executeBindings. The casts depend on the slot order set
        // in sViewsWithIds, so reordering that map would break these casts.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Slots 0–12 hold the views that carry binding expressions. The slot numbers are not in
        // field order, for example imageFourView comes from slot 10 and imageOneScoreView from
        // slot 2.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag does not stay on the
        // view after the lookup.
        this.rootLayout.setTag(null);
        this.imageOneView = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1];
        this.imageOneView.setTag(null);
        this.imageFourView = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10];
        this.imageFourView.setTag(null);
        this.imageFourScoreView = (android.widget.TextView) bindings[11];
        this.imageFourScoreView.setTag(null);
        this.imageFourCrownView = (android.widget.ImageView) bindings[12];
        this.imageFourCrownView.setTag(null);
        this.imageOneScoreView = (android.widget.TextView) bindings[2];
        this.imageOneScoreView.setTag(null);
        this.imageOneCrownView = (android.widget.ImageView) bindings[3];
        this.imageOneCrownView.setTag(null);
        this.imageTwoView = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4];
        this.imageTwoView.setTag(null);
        this.imageTwoScoreView = (android.widget.TextView) bindings[5];
        this.imageTwoScoreView.setTag(null);
        this.imageTwoCrownView = (android.widget.ImageView) bindings[6];
        this.imageTwoCrownView.setTag(null);
        this.imageThreeView = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7];
        this.imageThreeView.setTag(null);
        this.imageThreeScoreView = (android.widget.TextView) bindings[8];
        this.imageThreeScoreView.setTag(null);
        this.imageThreeCrownView = (android.widget.ImageView) bindings[9];
        this.imageThreeCrownView.setTag(null);
        // Ties this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings runs every branch and
        // registers all sixteen LiveData observers.
        invalidateAll();
    }

    /**
     * Forces a full refresh. It replaces the whole flag word with only bit 17 set rather than
     * OR-ing it in, and that is enough because every branch mask in executeBindings includes bit
     * 17.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Within the constructor this also overwrites the field initializer's all-ones
                // value, so after construction only bit 17 is set.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to run. The check is
     * done under the same lock that executeBindings uses to clear the flags.
     */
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
     * Accepts only variable id 2, the same id that setData passes to notifyPropertyChanged. For
     * any other id it returns false and changes nothing. Passing an object of another type with id
     * 2 would throw ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.bf.viewModel.BeautyResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps in a new model, which may be null. The model is stored before the dirty bit is set, so
     * a rebind triggered right away reads the new model.
     */
    @Override
    public void setData(@Nullable com.bf.viewModel.BeautyResultViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 16 is part of every branch mask in executeBindings. That means a new model
            // re-reads all sixteen LiveData fields and moves each observer registration over to
            // the new model's instances.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings. Several calls before it runs collapse into one pass, because
        // each call only ORs bits into mDirtyFlags.
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, and each handler sets bit 1 << localFieldId. Ids outside 0–15
     * return false and leave the flags alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataImageValueThree((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataImageOneScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataImageValueOne((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataImageFourCrown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDataImageThreeBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDataImageTwoScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataImageFourScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataImageValueTwo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDataImageThreeScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataImageThreeCrown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeDataImageTwoBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeDataImageOneCrown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeDataImageFourBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeDataImageValueFour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeDataImageTwoCrown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeDataImageOneBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Returning false tells the caller that nothing was marked dirty, so no rebind follows for
        // this event.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that LiveData reports, marks the field dirty. Any
     * other field id returns false. All fifteen handlers below follow the same pattern with their
     * own bit.
     */
    private boolean onChangeDataImageValueThree(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, slot 0 sets 0x1, and in executeBindings only the branches
                    // masked with 0x30001 act on it. Those branches re-read imageValueThree and
                    // reload imageThreeView.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2. That makes executeBindings rebuild the tile-one score text and nothing
     * else.
     */
    private boolean onChangeDataImageOneScore(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageValueOne(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageFourCrown(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageThreeBg(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageTwoScore(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageFourScore(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageValueTwo(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageThreeScore(MutableLiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageThreeCrown(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageTwoBg(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageOneCrown(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageFourBg(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageValueFour(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageTwoCrown(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the last local field id and sets 0x8000. That is the highest per-field bit, just
     * below the model bit 0x10000.
     */
    private boolean onChangeDataImageOneBg(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It first reads every dirty field into locals and then pushes the
     * values into views, so each branch touches only what its bits say. Example: if only
     * imageOneScore emitted, dirtyFlags is 0x2. Only the 0x30002 branches run: they re-read the
     * LiveData, re-register slot 1, build the text, and set imageOneScoreView.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageValueThree = null;
        java.lang.Integer dataImageValueThreeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataImageOneScore = null;
        java.lang.String dataImageOneScoreGetValue = null;
        java.lang.String javaLangStringImageOneScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageValueOne = null;
        java.lang.Integer dataImageValueOneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageFourCrown = null;
        java.lang.Integer dataImageFourCrownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageThreeBg = null;
        java.lang.Integer dataImageThreeBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataImageTwoScore = null;
        java.lang.String dataImageTwoScoreGetValue = null;
        java.lang.String javaLangStringImageTwoScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataImageFourScore = null;
        java.lang.String dataImageFourScoreGetValue = null;
        java.lang.String javaLangStringImageFourScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageValueTwo = null;
        java.lang.Integer dataImageValueTwoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataImageThreeScore = null;
        java.lang.String dataImageThreeScoreGetValue = null;
        java.lang.String javaLangStringImageThreeScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageThreeCrown = null;
        java.lang.Integer dataImageThreeCrownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageTwoBg = null;
        java.lang.Integer dataImageTwoBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageOneCrown = null;
        java.lang.Integer dataImageOneCrownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageFourBg = null;
        java.lang.Integer dataImageFourBgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageValueFour = null;
        java.lang.Integer dataImageValueFourGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageTwoCrown = null;
        java.lang.Integer dataImageTwoCrownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataImageOneBg = null;
        java.lang.Integer dataImageOneBgGetValue = null;
            // The model is read once into a local, so every branch in this pass sees the same
            // instance even if setData runs during the pass.
            com.bf.viewModel.BeautyResultViewModel data = mData;

        // 0x3ffff covers bits 0–17. Any dirty bit at all enters the read phase.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask ORs the field's own bit with 0x30000 (model changed or full invalidation).
            // A field is re-read when it emitted, when the model was replaced, or when everything
            // was invalidated.
            if ((dirtyFlags & 0x30001L) != 0) {

                    // With a null model the LiveData local stays null, so the value below also
                    // stays null.
                    if (data != null) {
                        // read data.imageValueThree
                        dataImageValueThree = data.getImageValueThree();
                    }
                    // Points observer slot 0 at the current LiveData. Passing null when there is
                    // no model drops the earlier registration, so an old model's LiveData no
                    // longer marks this binding dirty.
                    updateLiveDataRegistration(0, dataImageValueThree);


                    // A LiveData that has never been set yields null here, and that null is passed
                    // on to the view adapters unchanged.
                    if (dataImageValueThree != null) {
                        // read data.imageValueThree.getValue()
                        dataImageValueThreeGetValue = dataImageValueThree.getValue();
                    }
            }
            // The score text is a fixed label prefix joined with the value by Java string
            // concatenation. A missing model or an unset LiveData therefore gives the prefix
            // followed by the literal text "null", not an empty label.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (data != null) {
                        // read data.imageOneScore
                        dataImageOneScore = data.getImageOneScore();
                    }
                    updateLiveDataRegistration(1, dataImageOneScore);


                    if (dataImageOneScore != null) {
                        // read data.imageOneScore.getValue()
                        dataImageOneScoreGetValue = dataImageOneScore.getValue();
                    }

                    // read "颜值评分：" + data.imageOneScore.getValue()
                    javaLangStringImageOneScoreGetValue = "\u989c\u503c\u8bc4\u5206\uff1a" + dataImageOneScoreGetValue;
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (data != null) {
                        // read data.imageValueOne
                        dataImageValueOne = data.getImageValueOne();
                    }
                    updateLiveDataRegistration(2, dataImageValueOne);


                    if (dataImageValueOne != null) {
                        // read data.imageValueOne.getValue()
                        dataImageValueOneGetValue = dataImageValueOne.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (data != null) {
                        // read data.imageFourCrown
                        dataImageFourCrown = data.getImageFourCrown();
                    }
                    updateLiveDataRegistration(3, dataImageFourCrown);


                    if (dataImageFourCrown != null) {
                        // read data.imageFourCrown.getValue()
                        dataImageFourCrownGetValue = dataImageFourCrown.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (data != null) {
                        // read data.imageThreeBg
                        dataImageThreeBg = data.getImageThreeBg();
                    }
                    updateLiveDataRegistration(4, dataImageThreeBg);


                    if (dataImageThreeBg != null) {
                        // read data.imageThreeBg.getValue()
                        dataImageThreeBgGetValue = dataImageThreeBg.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (data != null) {
                        // read data.imageTwoScore
                        dataImageTwoScore = data.getImageTwoScore();
                    }
                    updateLiveDataRegistration(5, dataImageTwoScore);


                    if (dataImageTwoScore != null) {
                        // read data.imageTwoScore.getValue()
                        dataImageTwoScoreGetValue = dataImageTwoScore.getValue();
                    }

                    // read "颜值评分：" + data.imageTwoScore.getValue()
                    javaLangStringImageTwoScoreGetValue = "\u989c\u503c\u8bc4\u5206\uff1a" + dataImageTwoScoreGetValue;
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (data != null) {
                        // read data.imageFourScore
                        dataImageFourScore = data.getImageFourScore();
                    }
                    updateLiveDataRegistration(6, dataImageFourScore);


                    if (dataImageFourScore != null) {
                        // read data.imageFourScore.getValue()
                        dataImageFourScoreGetValue = dataImageFourScore.getValue();
                    }

                    // read "颜值评分：" + data.imageFourScore.getValue()
                    javaLangStringImageFourScoreGetValue = "\u989c\u503c\u8bc4\u5206\uff1a" + dataImageFourScoreGetValue;
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (data != null) {
                        // read data.imageValueTwo
                        dataImageValueTwo = data.getImageValueTwo();
                    }
                    updateLiveDataRegistration(7, dataImageValueTwo);


                    if (dataImageValueTwo != null) {
                        // read data.imageValueTwo.getValue()
                        dataImageValueTwoGetValue = dataImageValueTwo.getValue();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (data != null) {
                        // read data.imageThreeScore
                        dataImageThreeScore = data.getImageThreeScore();
                    }
                    updateLiveDataRegistration(8, dataImageThreeScore);


                    if (dataImageThreeScore != null) {
                        // read data.imageThreeScore.getValue()
                        dataImageThreeScoreGetValue = dataImageThreeScore.getValue();
                    }

                    // read "颜值评分：" + data.imageThreeScore.getValue()
                    javaLangStringImageThreeScoreGetValue = "\u989c\u503c\u8bc4\u5206\uff1a" + dataImageThreeScoreGetValue;
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (data != null) {
                        // read data.imageThreeCrown
                        dataImageThreeCrown = data.getImageThreeCrown();
                    }
                    updateLiveDataRegistration(9, dataImageThreeCrown);


                    if (dataImageThreeCrown != null) {
                        // read data.imageThreeCrown.getValue()
                        dataImageThreeCrownGetValue = dataImageThreeCrown.getValue();
                    }
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (data != null) {
                        // read data.imageTwoBg
                        dataImageTwoBg = data.getImageTwoBg();
                    }
                    updateLiveDataRegistration(10, dataImageTwoBg);


                    if (dataImageTwoBg != null) {
                        // read data.imageTwoBg.getValue()
                        dataImageTwoBgGetValue = dataImageTwoBg.getValue();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (data != null) {
                        // read data.imageOneCrown
                        dataImageOneCrown = data.getImageOneCrown();
                    }
                    updateLiveDataRegistration(11, dataImageOneCrown);


                    if (dataImageOneCrown != null) {
                        // read data.imageOneCrown.getValue()
                        dataImageOneCrownGetValue = dataImageOneCrown.getValue();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (data != null) {
                        // read data.imageFourBg
                        dataImageFourBg = data.getImageFourBg();
                    }
                    updateLiveDataRegistration(12, dataImageFourBg);


                    if (dataImageFourBg != null) {
                        // read data.imageFourBg.getValue()
                        dataImageFourBgGetValue = dataImageFourBg.getValue();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (data != null) {
                        // read data.imageValueFour
                        dataImageValueFour = data.getImageValueFour();
                    }
                    updateLiveDataRegistration(13, dataImageValueFour);


                    if (dataImageValueFour != null) {
                        // read data.imageValueFour.getValue()
                        dataImageValueFourGetValue = dataImageValueFour.getValue();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (data != null) {
                        // read data.imageTwoCrown
                        dataImageTwoCrown = data.getImageTwoCrown();
                    }
                    updateLiveDataRegistration(14, dataImageTwoCrown);


                    if (dataImageTwoCrown != null) {
                        // read data.imageTwoCrown.getValue()
                        dataImageTwoCrownGetValue = dataImageTwoCrown.getValue();
                    }
            }
            // Bit 15 pairs with observer slot 15 and with the imageOneView background call below.
            // Changing one of these three numbers without the others would leave the view out of
            // step.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (data != null) {
                        // read data.imageOneBg
                        dataImageOneBg = data.getImageOneBg();
                    }
                    updateLiveDataRegistration(15, dataImageOneBg);


                    if (dataImageOneBg != null) {
                        // read data.imageOneBg.getValue()
                        dataImageOneBgGetValue = dataImageOneBg.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38000L) != 0) {

            // Views are updated only after all reads are done, and each update uses the same mask
            // as its read branch. Each of the four tile image views first gets its Bg value
            // through setBgResource, then its Value through loadImageByUrl, whenever both are
            // dirty in the same pass.
            com.frame.main.adapter.ViewDataBindingAdapterKt.setBgResource(this.imageOneView, dataImageOneBgGetValue);
        }
        // Sends the Integer from imageValueOne, possibly null, to loadImageByUrl for the first
        // tile's image view.
        if ((dirtyFlags & 0x30004L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageOneView, dataImageValueOneGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setBgResource(this.imageFourView, dataImageFourBgGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageFourView, dataImageValueFourGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // The score text views take the joined string built in the read phase. They are
            // updated only when their own score bit or a model-wide bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageFourScoreView, javaLangStringImageFourScoreGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // The crown image views are fed the crown Integer through the same loadImageByUrl
            // adapter that the tile images use.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageFourCrownView, dataImageFourCrownGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageOneScoreView, javaLangStringImageOneScoreGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageOneCrownView, dataImageOneCrownGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setBgResource(this.imageTwoView, dataImageTwoBgGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageTwoView, dataImageValueTwoGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageTwoScoreView, javaLangStringImageTwoScoreGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageTwoCrownView, dataImageTwoCrownGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            com.frame.main.adapter.ViewDataBindingAdapterKt.setBgResource(this.imageThreeView, dataImageThreeBgGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Tile three's image comes from imageValueThree, slot 0, mask 0x30001. This is where a
            // change to that field ends up.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageThreeView, dataImageValueThreeGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageThreeScoreView, javaLangStringImageThreeScoreGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // This is the last update of the pass. Every bit that was taken was already cleared at
            // the top, so nothing is left pending unless a new change arrived during the pass.
            com.frame.main.adapter.ViewDataBindingAdapterKt.loadImageByUrl(this.imageThreeCrownView, dataImageThreeCrownGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.imageValueThree
        flag 1 (0x2L): data.imageOneScore
        flag 2 (0x4L): data.imageValueOne
        flag 3 (0x8L): data.imageFourCrown
        flag 4 (0x10L): data.imageThreeBg
        flag 5 (0x20L): data.imageTwoScore
        flag 6 (0x40L): data.imageFourScore
        flag 7 (0x80L): data.imageValueTwo
        flag 8 (0x100L): data.imageThreeScore
        flag 9 (0x200L): data.imageThreeCrown
        flag 10 (0x400L): data.imageTwoBg
        flag 11 (0x800L): data.imageOneCrown
        flag 12 (0x1000L): data.imageFourBg
        flag 13 (0x2000L): data.imageValueFour
        flag 14 (0x4000L): data.imageTwoCrown
        flag 15 (0x8000L): data.imageOneBg
        flag 16 (0x10000L): data
        flag 17 (0x20000L): null
    flag mapping end*/
}
