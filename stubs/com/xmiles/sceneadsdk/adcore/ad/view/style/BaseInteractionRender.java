// Stands in for the ad SDK's native interstitial render base (not served): inflates the
// subclass's layout into the given container and writes the ad's texts into its views.
package com.xmiles.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd;

public abstract class BaseInteractionRender implements INativeAdRender {
    protected final Context mContext;
    protected final ViewGroup mAdContainer;

    public BaseInteractionRender(Context context, ViewGroup container) {
        mContext = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        container.removeAllViews();
        container.addView(mAdContainer);
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        if (nativeAd == null) return;
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
    }

    private static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }

    public abstract int getAdContainerLayout();

    public abstract TextView getAdTitleTV();

    public abstract TextView getDesTV();

    public abstract TextView getBtnTV();

    public abstract TextView getCountdownTV();

    public abstract View getCloseBtn();

    public abstract ImageView getAdTagIV();

    public abstract ImageView getBannerIV();

    public abstract ImageView getIconIV();

    public abstract ViewGroup getBannerContainer();

    public abstract View getClickView();
}
