/*
 * Renders a native interaction ad into view_self_ad_style by telling BaseInteractionRender which
 * view inside mAdContainer plays each ad role. The base class calls these getters to find where to
 * put the ad's data. No banner image view is supplied. The button view also serves as the click
 * target.
 */
package com.bf.selfad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.x.s.ig.R
import com.xmiles.sceneadsdk.adcore.ad.data.result.NativeAd
import com.xmiles.sceneadsdk.adcore.ad.view.style.BaseInteractionRender

class CusNativeAdStyle(
    val mainContext: Context,
    val mainViewGroup: ViewGroup
) : BaseInteractionRender(mainContext, mainViewGroup) {

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.des)
    }

    override fun getBtnTV(): TextView? {
        return mAdContainer.findViewById(R.id.btn)
    }

    override fun getCountdownTV(): TextView? {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text)
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn)
    }

    override fun setNativeDate(nativeAd: NativeAd<*>?) {
        super.setNativeDate(nativeAd)
        // This runs after the base class has bound the ad, so these settings win over whatever it
        // set: no countdown is shown and the close button is visible at once.
        getCountdownTV()?.visibility = View.GONE
        getCloseBtn()?.visibility = View.VISIBLE
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag)
    }

    override fun getAdContainerLayout(): Int {
        return com.camera.funfun.R.layout.view_self_ad_style
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.little_icon)
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.banner_container_inner)
    }

    /**
     * This is the same view that getBtnTV returns, so tapping the action button is what counts as
     * a click.
     */
    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.btn)
    }
}
