// Stands in for StickerView's icon event (not served): what dragging an icon does to a sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionMove(StickerView view, Sticker sticker, MotionEvent event, float downX, float downY);
}
