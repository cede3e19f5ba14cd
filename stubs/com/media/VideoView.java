// Stands in for the media library's video view (not served): android.widget.VideoView with the
// path, start and release the wallpaper list calls.
package com.media;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        setVideoPath(path);
    }

    public void release() {
        stopPlayback();
    }
}
