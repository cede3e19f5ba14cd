/*
 * Implements a checkable tab: a vertical LinearLayout holding an image and a text view whose image
 * and text colour switch between a normal and a checked look. Clicks go to an internal listener
 * that toggles the checked state and only then forwards to the listener set through
 * setOnClickListener. setChecked updates the visuals through updateDrawableState and, when
 * enabled, notifies two optional change listeners, with a flag blocking nested notification.
 * Images can be given as resource ids, where -1 means none, or as drawables, which win when both
 * are set; a colour of 0 means no colour.
 */
package com.bf.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.funfun.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomTabButton extends LinearLayout implements Checkable{
	
	private ImageView mImageView;
	
	private TextView mTextView;
	
	private boolean mChecked = false;
	
	// -1 means no image resource
	private int mImageNormalResId = -1;
	
	private int mImageCheckedResId = -1;

	/**
	 * Drawables given through setThemeImageRes(Drawable, Drawable); updateDrawableState applies
	 * them after the resource ids, so they take precedence.
	 */
	private Drawable mImageNormalDrawable;

	private Drawable mImageCheckedDrawable;

	/**
	 * 0 marks a colour as unset, so a fully transparent black cannot be used as a text colour
	 * here.
	 */
	private int mTextNormalColor = 0;
	
	private int mTextCheckedColor = 0;
	
	/**
	 * Should we allow toggling the checked state when clicked again? If false, 
	 * the tab remains checked when clicked.
	 */
	private boolean mCheckedClickable = true;
	
	/**
	 * Whether checked state changes are reported to the listeners
	 */
	private boolean mCheckful = true;
	
	@Override
	public boolean isChecked() {
		return this.mChecked;
	}
	
	/**
	 * Applies alpha (0 to 255) to the image and rebuilds the current text colour with the same
	 * red, green and blue and the new alpha; for example alpha 128 keeps the hue but halves
	 * opacity. A later state change resets the text to the stored colours without this alpha.
	 */
	public void setAlpha(int alpha) {
		mImageView.setAlpha(alpha);

		int fullcolor=mTextView.getTextColors().getDefaultColor();
		int red = Color.red(fullcolor); // 获取颜色
		int green = Color.green(fullcolor);
		int blue = Color.blue(fullcolor);

		mTextView.setTextColor(Color.argb(alpha, red, green, blue)); // 设置
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current state again returns early, so neither the visuals nor the listeners
		// are touched.
		if (this.mChecked == checked) {
            return;
        }
        this.mChecked = checked;
        updateDrawableState();
        // mBroadcasting stops a listener that calls setChecked from triggering nested
        // notifications; with mCheckful false the state and visuals still change but no listener
        // is called.
        if (!mBroadcasting && mCheckful) {
            mBroadcasting = true;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
            if (mOnCheckedChangeWidgetListener != null) {
            	mOnCheckedChangeWidgetListener.onCheckedChanged(this, mChecked);
            }
            mBroadcasting = false;
        }
	}

	private void setCheckedImage(int resId) {
		this.mImageCheckedResId = resId;
	}

	public void setCheckedClickable(boolean checkedClickable) {
		this.mCheckedClickable = checkedClickable;
	}
	
	private void setImage(int resId) {
		this.mImageNormalResId = resId;
	}
	
	public void setText(CharSequence text) {
		mTextView.setText(text);;
	}
	
	/**
	 * A 0 argument leaves that colour unchanged. The normal colour is shown at once even if the
	 * button is checked, while the checked colour appears only on the next updateDrawableState.
	 */
	public void setTextColor(int normalColor, int checkedColor) {
		if (normalColor != 0) {
			this.mTextNormalColor = normalColor;
			mTextView.setTextColor(mTextNormalColor);
		}
		if (checkedColor != 0) {
			this.mTextCheckedColor = checkedColor;
		}
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}
	
	/**
	 * Picks the image and text colour for the current state: a resource id is loaded first and a
	 * drawable, if set, replaces it. For example with both an id and a drawable for the checked
	 * state, the drawable is what stays shown.
	 */
	private void updateDrawableState() {
		if (isChecked()) {
			if (mImageCheckedResId != -1) {
				mImageView.setImageDrawable(getContext().getResources().getDrawable(mImageCheckedResId));
			}
			if (mTextCheckedColor != 0) {
				mTextView.setTextColor(mTextCheckedColor);
			}
			if (mImageCheckedDrawable != null) {
				mImageView.setImageDrawable(mImageCheckedDrawable);
			}
		} else {
			if (mImageNormalResId != -1) {
				mImageView.setImageDrawable(getContext().getResources().getDrawable(mImageNormalResId));
			}
			if (mImageNormalDrawable != null) {
				mImageView.setImageDrawable(mImageNormalDrawable);
			}
			if (mTextNormalColor != 0) {
				mTextView.setTextColor(mTextNormalColor);
			}
		}
		// Requests a redraw so the new image and colour appear.
		invalidate();
	}

	/**
	 * Constructors that receive attributes inflate their layout in initializeWithAttrs; the
	 * one-argument constructor below inflates the default layout itself.
	 */
	public CustomTabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initilize(context);
		initializeWithAttrs(attrs);
	}
	
	public CustomTabButton(Context context) {
		super(context);
		initilize(context);
		LayoutInflater inflater =
            (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.custom_radio_tab_button_layout, this, true);
		mImageView = findViewById(com.x.s.ig.R.id.image);
		mTextView = findViewById(com.x.s.ig.R.id.text);
	}
	
	public CustomTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initilize(context);
        initializeWithAttrs(attrs);
    }
	
	/**
	 * Attributes are read through the CustomRaidoTabButton styleable's index constants. The
	 * inflated layout must contain views with the image and text ids, since
	 * both are looked up right after inflation.
	 */
	private void initializeWithAttrs(AttributeSet attrs) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                com.galvovia.camera.R.styleable.CustomRaidoTabButton);
        // crtb_layout can replace the inner layout; without it the default tab layout is used.
        int layout = attributes.getResourceId(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_layout, R.layout.custom_radio_tab_button_layout);
        LayoutInflater inflater =
            (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layout, this, true);
		mImageView = findViewById(com.x.s.ig.R.id.image);
		mTextView = findViewById(com.x.s.ig.R.id.text);
        mImageNormalResId = attributes.getResourceId(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_imageNormal, -1);
        mImageCheckedResId = attributes.getResourceId(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_imageChecked, -1);
        if (mImageNormalResId != -1) {
        	mImageView.setImageDrawable(getContext().getResources().getDrawable(mImageNormalResId));
        }
        String text = attributes.getString(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_text);
        if (text != null) {
        	mTextView.setText(text);
        }
        mTextNormalColor = attributes.getColor(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_textNormalColor, 0);
        mTextCheckedColor = attributes.getColor(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_textCheckedColor, 0);
        if (!mChecked) {
        	if (mTextNormalColor != 0) {
        		mTextView.setTextColor(mTextNormalColor);
        	}
        } else {
        	if (mTextCheckedColor != 0) {
        		mTextView.setTextColor(mTextCheckedColor);
        	}
        }
        // mChecked is still false here, so a true attribute runs the full setChecked path and
        // shows the checked look; false returns early and changes nothing.
        setChecked(attributes.getBoolean(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_checked, false));
        setCheckedClickable(attributes.getBoolean(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_checkedClickable, true));
        // Read after the initial setChecked above, so it governs only later state changes.
        mCheckful = attributes.getBoolean(com.galvovia.camera.R.styleable.CustomRaidoTabButton_crtb_checkful, true);
        attributes.recycle();
    }

	private void initilize(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Registered through super because this class overrides setOnClickListener to store
		// outside listeners instead; the internal listener therefore always runs first and calls
		// them itself.
		super.setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// A checked tab that may not be unchecked by clicking ignores the click
				// completely, including the outside click listener.
				if (isChecked() && !mCheckedClickable) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
                }
				// The state flips before the outside listener runs, so that listener already sees
				// the new checked state.
				toggle();
				if (mOnClickListener != null) {
					mOnClickListener.onClick(v);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}
	
	/**
	 * True only while setChecked is notifying listeners.
	 */
	private boolean mBroadcasting;
	
	private OnCheckedChangeListener mOnCheckedChangeListener;
	
	private OnClickListener mOnClickListener;
	
	/**
	 * A second, separate listener slot notified right after mOnCheckedChangeListener.
	 */
	private OnCheckedChangeListener mOnCheckedChangeWidgetListener; 
	
	/**
     * <p>Interface definition for a callback to be invoked when the checked
     * state of a compound button changed.</p>
     */
    public static interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked state of a compound button has changed.</p>
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(CustomTabButton buttonView, boolean isChecked);
    }
    
    /**
     * Set the listener to be called when the button checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }
    
    public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
    	mOnCheckedChangeWidgetListener = listener;
    }
    
    /**
     * Does not replace the internal click handler; the listener given here is called from it after
     * the toggle.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    	mOnClickListener = l;
    }

	/**
	 * Sets the image resources for the normal and checked states
	 *
	 * @param normalResId  the image resource for the normal state, -1 means none.
	 * @param checkedResId the image resource for the checked state, -1 means none.
	 */
	public void setThemeImageRes(int normalResId, int checkedResId) {
		// The drawable fields are not cleared here, so drawables set earlier keep taking
		// precedence over these ids.
		this.mImageNormalResId = normalResId;
		this.mImageCheckedResId = checkedResId;
		updateDrawableState();
	}

	/**
	 * Sets the normal and checked image drawables
	 */
	public void setThemeImageRes(Drawable normalDrawable, Drawable checkedDrawable) {
		// Null for a state falls back to that state's resource id in updateDrawableState, if one
		// is set.
		mImageNormalDrawable = normalDrawable;
		mImageCheckedDrawable = checkedDrawable;
		updateDrawableState();
	}
}
