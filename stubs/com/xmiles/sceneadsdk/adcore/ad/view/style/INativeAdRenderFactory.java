// Stands in for the ad SDK's factory of native ad renders (not served).
package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int adSource, Context context, ViewGroup viewGroup, NativeAd<?> nativeAd);
}
