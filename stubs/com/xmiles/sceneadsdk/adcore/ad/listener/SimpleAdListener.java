// Stands in for the ad SDK's listener base (not served): every callback is a no-op to override.
package com.xmiles.sceneadsdk.adcore.ad.listener;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
    }
}
