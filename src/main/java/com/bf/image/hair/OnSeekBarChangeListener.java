package com.bf.image.hair;

/** Listens to a {@link CustomSizeSeekBar}. */
public interface OnSeekBarChangeListener {
    void onProgressChanged(CustomSizeSeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(CustomSizeSeekBar seekBar);

    void onStopTrackingTouch(CustomSizeSeekBar seekBar);
}
