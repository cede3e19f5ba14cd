// Stands in for the ad SDK's native ad render interface (not served).
package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface INativeAdRender {
    void setNativeDate(NativeAd<?> nativeAd);

    ViewGroup getAdContainer();
}
