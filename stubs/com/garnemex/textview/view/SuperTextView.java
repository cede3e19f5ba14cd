// Stands in for the outside SuperTextView library's text view (not served): a plain TextView.
package com.garnemex.textview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
