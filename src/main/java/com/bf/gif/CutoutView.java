/*
 * Stacks three full-size layers in a FrameLayout: an ImageView at the bottom, an inflated
 * StickerView in the middle and a non-clickable ImageView on top, added in that order by initView.
 * Bitmaps and stickers go to the middle layer, while setBackground and setForeground load a Uri
 * into the bottom and top images with Glide, either as an animated GIF or as a plain image. All
 * constructors chain into the three-argument one, so initView runs exactly once per instance.
 */
package com.bf.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.camera.funfun.R;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;

public class CutoutView extends FrameLayout {

    private ImageView backgroundView;
    private ImageView foregroundView;
    private StickerView stickerView;

    public CutoutView(@NonNull Context context) {
        this(context, null);
    }

    public CutoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initStickerView() {
        // Passing this as root with attachToRoot false gives the inflated view layout params from
        // this FrameLayout without attaching it, so the addView call below adds it exactly once.
        this.stickerView = (StickerView) LayoutInflater.from(getContext()).inflate(R.layout.sticker_view, this, false);

        // Only this one icon is handed to setIcons, with a ZoomIconEvent as its handler.
        BitmapStickerIcon rotateIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(),
            R.drawable.rotation_and_scale), 3);
        rotateIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(rotateIcon));

        addView(stickerView);
    }

    private void initView() {
        backgroundView = new ImageView(getContext());
        ViewGroup.LayoutParams bgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(backgroundView, bgParams);

        // FrameLayout draws later children on top, so the sticker layer must be added after the
        // background and before the foreground for the foreground to overlay the stickers.
        initStickerView();

        foregroundView = new ImageView(getContext());
        // With no click or focus handling the top image does not consume taps, so touches fall
        // through to the sticker layer beneath it.
        foregroundView.setClickable(false);
        foregroundView.setFocusable(false);
        ViewGroup.LayoutParams fgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(foregroundView, fgParams);
    }

    private void setLocked(boolean locked) {
        stickerView.setLocked(locked);
    }

    public void addBitmap(Bitmap bitmap) {
        // Each call builds a new sticker, so adding the same bitmap twice yields two stickers
        // drawing that one bitmap.
        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap));
        addSticker(drawableSticker);
    }

    public void addSticker(Sticker sticker) {
        stickerView.addSticker(sticker);
    }

    public void setBackground(Uri uri, boolean isGif) {
        // Glide.with(this) ties the request to this view, and asGif makes Glide decode the source
        // as an animated GIF instead of a still image.
        if (isGif) {
            Glide.with(this).asGif().load(uri).into(backgroundView);
        } else {
            Glide.with(this).load(uri).into(backgroundView);
        }
    }

    public void setForeground(Uri uri, boolean isGif) {
        if (isGif) {
            Glide.with(this).asGif().load(uri).into(foregroundView);
        } else {
            Glide.with(this).load(uri).into(foregroundView);
        }
    }
}
