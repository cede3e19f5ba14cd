/*
 * Builds the crop-ratio toolbar: six CustomTabButton children act as one exclusive choice among
 * free, 1:1, 4:3, 3:4, 16:9 and 9:16, and each choice is pushed into an AnimationCropImageView.
 * init() must run after the children are inflated; it looks the buttons up, attaches one shared
 * click listener, styles them through doThemeChanged and checks the free button. On a click the
 * button has already toggled itself, then dealCheck unchecks the other five and reports an index
 * to the optional ImageTypeClickCallback, and finally the crop view's aspect ratio is set or
 * unlocked. The crop view must be supplied through setAnimationCropImageView before the first
 * click.
 */
package com.bf.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bf.view.AnimationCropImageView;
import com.camera.funfun.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CropBarView extends LinearLayout implements IDealInit, IThemeListener {


    /**
     * The six buttons below stay null until init() looks them up, so doThemeChanged and dealCheck
     * must not be called before init().
     */
    private CustomTabButton mBtnScaleFree;// 自由比例
    private CustomTabButton mBtnScaleOne;// 1:1分割
    private CustomTabButton mBtnScaleFour;// 4:3分割
    private CustomTabButton mBtnScaleFive;// 3:4分割
    private CustomTabButton mBtnScaleSix;// 16:9
    private CustomTabButton mBtnScaleSeven;// 9:16

    /**
     * Checked-state text colour handed to every button in doThemeChanged; the unchecked colour
     * comes from a colour resource instead.
     */
    private int mSelectTextColor = Color.parseColor("#9478FF");

    /**
     * Optional listener; every use is null-checked, so clicks still change the crop ratio when
     * none is set.
     */
    private ImageTypeClickCallback clickCallback;

    public CropBarView(Context context) {
        this(context, null);
    }

    public CropBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the six buttons mutually exclusive by unchecking every button except the clicked one,
     * then reports that button's index (0 to 5, in the order of init's doc comment). It never
     * checks the clicked button itself, because CustomTabButton toggles before forwarding the
     * click. An id that matches no button changes nothing and fires no callback.
     */
    private void dealCheck(int checkedId) {
        if (checkedId == R.id.scale_free) {
            mBtnScaleOne.setChecked(false);
            mBtnScaleFour.setChecked(false);
            mBtnScaleFive.setChecked(false);
            mBtnScaleSix.setChecked(false);
            mBtnScaleSeven.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(0);
            }
        } else if (checkedId == R.id.scale_one) {
            mBtnScaleFree.setChecked(false);
            mBtnScaleFour.setChecked(false);
            mBtnScaleFive.setChecked(false);
            mBtnScaleSix.setChecked(false);
            mBtnScaleSeven.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(1);
            }
        } else if (checkedId == R.id.scale_four) {
            mBtnScaleFree.setChecked(false);
            mBtnScaleOne.setChecked(false);
            mBtnScaleFive.setChecked(false);
            mBtnScaleSix.setChecked(false);
            mBtnScaleSeven.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(2);
            }
        } else if (checkedId == R.id.scale_five) {
            mBtnScaleFree.setChecked(false);
            mBtnScaleOne.setChecked(false);
            mBtnScaleFour.setChecked(false);
            mBtnScaleSix.setChecked(false);
            mBtnScaleSeven.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(3);
            }
        } else if (checkedId == R.id.scale_six) {
            mBtnScaleFree.setChecked(false);
            mBtnScaleOne.setChecked(false);
            mBtnScaleFour.setChecked(false);
            mBtnScaleFive.setChecked(false);
            mBtnScaleSeven.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(4);
            }
        } else if (checkedId == R.id.scale_seven) {
            mBtnScaleFree.setChecked(false);
            mBtnScaleOne.setChecked(false);
            mBtnScaleFour.setChecked(false);
            mBtnScaleFive.setChecked(false);
            mBtnScaleSix.setChecked(false);
            if (clickCallback != null) {
                clickCallback.onTypeClick(5);
            }
        }

    }

    /**
     * Passing null turns the index callback off without affecting the crop view updates.
     */
    public void setImageTypeClickCallback(ImageTypeClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ImageTypeClickCallback {
        /**
         * 裁剪比例点击后的回调
         * @param idx 比例类型
         */
        public void onTypeClick(int idx);
    }

    /**
     * 获取未选中的图标
     */
    private Drawable getNormalDrawable(int id) {
        // Unchecked icons are tinted a fixed grey, while checked icons use the theme colour
        // resource.
        int normalColor = Color.parseColor("#999999");
        // mutate() gives this drawable its own state, so the colour filter set here does not
        // spread to other drawables loaded from the same resource, such as the checked copy made
        // for the same id.
        Drawable drawable = getContext().getResources().getDrawable(id).mutate();
        drawable.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * 获取选中后的图标
     */
    private Drawable getSelectedDrawable(int id) {
        int themeColor = getContext().getResources().getColor(R.color.theme_blue);
        Drawable drawable = getContext().getResources().getDrawable(id).mutate();
        drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Colour changes are ignored; only doThemeChanged restyles the bar.
     */
    @Override
    public void doColorUIChange(int colorValue, int colorType) {

    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void doThemeChanged(int theme, int type) {
        // Neither argument is read, so every call applies the same background, colours and icons.
        setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.image_edit_white_bg));
        int color = getContext().getResources().getColor(R.color.image_edit_second_text_color);
        mBtnScaleFree.setTextColor(color, mSelectTextColor);
        mBtnScaleOne.setTextColor(color, mSelectTextColor);
        mBtnScaleFour.setTextColor(color, mSelectTextColor);
        mBtnScaleFive.setTextColor(color, mSelectTextColor);
        mBtnScaleSix.setTextColor(color, mSelectTextColor);
        mBtnScaleSeven.setTextColor(color, mSelectTextColor);

        // Each button receives two separately mutated copies of the same icon, grey for unchecked
        // and theme-coloured for checked; CustomTabButton shows the one matching its current state
        // at once.
        mBtnScaleFree.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_free_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_free_ratio));
        mBtnScaleOne.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_1_1_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_1_1_ratio));
        mBtnScaleFour.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_4_3_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_4_3_ratio));
        mBtnScaleFive.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_3_4_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_3_4_ratio));
        mBtnScaleSix.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_16_9_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_16_9_ratio));
        mBtnScaleSeven.setThemeImageRes(getNormalDrawable(R.drawable.image_edit_tool_crop_9_16_ratio),
                getSelectedDrawable(R.drawable.image_edit_tool_crop_9_16_ratio));
    }

    /**
     * Read inside the click listener without a null check, so it must be set before any button is
     * clicked.
     */
    private AnimationCropImageView mImageView;

    public void setAnimationCropImageView(AnimationCropImageView lImageView) {
        this.mImageView = lImageView;
    }

    /**
     * 0 自由比例 1 1:1 2 4:3 3 3:4 4 16:9 5 9:16
     */
    @Override
    public void init() {
        // findViewById only finds these children after they are inflated into this layout, which
        // is why this lookup happens in init() and not in the constructor.
        mBtnScaleFree = findViewById(R.id.scale_free);// 自由比例
        mBtnScaleOne = findViewById(R.id.scale_one);// 1:1分割
        mBtnScaleFour = findViewById(R.id.scale_four);// 4:3分割
        mBtnScaleFive = findViewById(R.id.scale_five);// 3:4分割
        mBtnScaleSix = findViewById(R.id.scale_six);// 16:9
        mBtnScaleSeven = findViewById(R.id.scale_seven);// 9:16

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // CustomTabButton has already toggled the clicked button before this listener
                // runs, so dealCheck only has to clear the others.
                int id = v.getId();
                /**
                 * 处理按钮的选中
                 */
                dealCheck(id);
                if (id == R.id.scale_free) {
                    // Free mode only unlocks the ratio; the last fixed ratio values stay stored in
                    // the crop view.
                    mImageView.setFixedAspectRatio(false);
                } else if (id == R.id.scale_one) {
                    // Equal width and height give the square 1:1 ratio.
                    mImageView.setAspectRatio(2, 2);
                    mImageView.setFixedAspectRatio(true);
                } else if (id == R.id.scale_four) {
                    mImageView.setAspectRatio(4, 3);
                    mImageView.setFixedAspectRatio(true);
                } else if (id == R.id.scale_five) {
                    mImageView.setAspectRatio(3, 4);
                    mImageView.setFixedAspectRatio(true);
                } else if (id == R.id.scale_six) {
                    mImageView.setAspectRatio(16, 9);
                    mImageView.setFixedAspectRatio(true);
                } else if (id == R.id.scale_seven) {
                    mImageView.setAspectRatio(9, 16);
                    mImageView.setFixedAspectRatio(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        mBtnScaleFree.setOnClickListener(onClickListener);
        mBtnScaleOne.setOnClickListener(onClickListener);
        mBtnScaleFour.setOnClickListener(onClickListener);
        mBtnScaleFive.setOnClickListener(onClickListener);
        mBtnScaleSix.setOnClickListener(onClickListener);
        mBtnScaleSeven.setOnClickListener(onClickListener);

        // Must come after the lookups above, since doThemeChanged dereferences every button.
        doThemeChanged(0, 0);
        // Checking the button directly rather than through a click runs updateDrawableState to
        // show the selected icon, but skips dealCheck, so the index callback is not told about
        // this initial choice of 0.
        mBtnScaleFree.setChecked(true);
    }
}
