// Stands in for StickerView (not served): draws its stickers over its children; unlocked, a
// sticker can be dragged, and dragging from near an icon's corner runs that icon's event.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean locked;
    private Sticker current;
    private BitmapStickerIcon activeIcon;
    private float downX;
    private float downY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds the sticker centred in the view. */
    public void addSticker(Sticker sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    private float[] corner(Sticker s, int position) {
        float x = (position == BitmapStickerIcon.RIGHT_TOP || position == BitmapStickerIcon.RIGHT_BOTOM) ? s.getWidth() : 0;
        float y = (position == BitmapStickerIcon.LEFT_BOTTOM || position == BitmapStickerIcon.RIGHT_BOTOM) ? s.getHeight() : 0;
        float[] p = {x, y};
        s.getMatrix().mapPoints(p);
        return p;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.draw(canvas);
        if (!locked && current != null) {
            for (BitmapStickerIcon icon : icons) {
                Drawable d = icon.getDrawable();
                if (d == null) continue;
                float[] p = corner(current, icon.getPosition());
                int hw = Math.max(d.getIntrinsicWidth(), 0) / 2;
                int hh = Math.max(d.getIntrinsicHeight(), 0) / 2;
                d.setBounds((int) p[0] - hw, (int) p[1] - hh, (int) p[0] + hw, (int) p[1] + hh);
                d.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                activeIcon = null;
                if (current != null) {
                    for (BitmapStickerIcon icon : icons) {
                        float[] p = corner(current, icon.getPosition());
                        if (Math.hypot(p[0] - downX, p[1] - downY) < 48) activeIcon = icon;
                    }
                }
                if (activeIcon == null) current = stickerAt(downX, downY);
                invalidate();
                return current != null;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (activeIcon != null && activeIcon.getIconEvent() != null) {
                    activeIcon.getIconEvent().onActionMove(this, current, event, downX, downY);
                } else {
                    current.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                }
                downX = event.getX();
                downY = event.getY();
                invalidate();
                return true;
            default:
                activeIcon = null;
                return current != null;
        }
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            android.graphics.Matrix inverse = new android.graphics.Matrix();
            if (!s.getMatrix().invert(inverse)) continue;
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= s.getWidth() && p[1] <= s.getHeight()) return s;
        }
        return null;
    }
}
