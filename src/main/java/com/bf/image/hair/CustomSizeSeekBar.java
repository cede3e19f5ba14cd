package com.bf.image.hair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The brush-size slider. */
public class CustomSizeSeekBar extends SeekBar {
    public CustomSizeSeekBar(Context context) {
        super(context);
    }

    public CustomSizeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
