package com.bf.image;

/** Told whether a finger is down on the brush view. */
public interface IStatusListener {
    void onStatusChanged(boolean isDown);
}
