// Stands in for the ad glue's logging listener (not served): logs each callback when enabled.
package com.ad;

import android.util.Log;

import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;

public class LogAdListener extends SimpleAdListener {
    private static final String TAG = "AdListener";
    private final boolean log;

    public LogAdListener(boolean log) {
        this.log = log;
    }

    private void log(String event) {
        if (log) Log.d(TAG, event);
    }

    @Override
    public void onAdLoaded() {
        log("onAdLoaded");
    }

    @Override
    public void onAdFailed(String msg) {
        log("onAdFailed " + msg);
    }

    @Override
    public void onAdShowed() {
        log("onAdShowed");
    }

    @Override
    public void onAdClosed() {
        log("onAdClosed");
    }

    @Override
    public void onVideoFinish() {
        log("onVideoFinish");
    }
}
