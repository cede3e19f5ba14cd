package com.bf.common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * The camera screen under the name its callers use; TakePhotoActivity is the screen. With a callback the photo
 * comes back through it, else through the caller's onActivityResult (EXTRA_RESULT_SELECTION).
 */
public final class CameraActivity {

    public interface ResultCallback {
        void onResult(List<Uri> uriList);
    }

    private static ResultCallback pending;

    public static void start(Activity activity, int requestCode, boolean isReward, int quality, ResultCallback callback) {
        pending = callback;
        TakePhotoActivity.Companion.startForResult(activity, requestCode, quality, isReward);
    }

    public static void start(Activity activity, int requestCode, boolean isReward, int quality) {
        start(activity, requestCode, isReward, quality, null);
    }

    /** Hands TakePhotoActivity's result to the callback of the start that opened it, once. */
    static void onResult(Intent data) {
        ResultCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onResult(data.getParcelableArrayListExtra(TakePhotoActivity.EXTRA_RESULT_SELECTION));
        }
    }
}
