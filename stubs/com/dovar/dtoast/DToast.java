// Stands in for the DToast library (not served): a toast showing the text given for its
// content view, at the given gravity, for about the given duration.
package com.dovar.dtoast;

import android.content.Context;
import android.widget.Toast;

public final class DToast {
    private final Context context;
    private CharSequence text = "";
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private int duration = 2000;

    private DToast(Context context) {
        this.context = context;
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setText(int viewId, CharSequence text) {
        this.text = text;
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public DToast setDuration(int millis) {
        this.duration = millis;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
