// Stands in for the ad glue's timed listener (not served): type 1 is a reward ad, 2 a full-screen
// video; the load counts as over time when it took longer than OVER_TIME_MS from the request.
package com.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;

public class SimpleAdListenerProxy extends SimpleAdListener {
    public static final long OVER_TIME_MS = 6000L;

    protected final Activity activity;
    protected final int type;
    private final long requestTime = SystemClock.elapsedRealtime();
    private long loadedTime = -1L;

    public SimpleAdListenerProxy(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAdLoaded() {
        loadedTime = SystemClock.elapsedRealtime();
    }

    public boolean isOverTimed() {
        long end = loadedTime >= 0 ? loadedTime : SystemClock.elapsedRealtime();
        return end - requestTime > OVER_TIME_MS;
    }
}
