/*
 * Binds one preview card per Ops item with a start button that hands the item to the callback. A
 * map of unlocked-function signs is read from storage the first time a card is bound.
 * notificationChange reads it again before refreshing a single card. Items that ResUnlockUtil
 * reports as unlocked get their vip flag cleared before the card binds its data. loadAd loads an
 * ad into a given container and shows it once loaded, and skips loading when the SDK check is open
 * or the user is VIP.
 */
package com.bf.adapter

import android.app.Activity
import android.view.ViewGroup
import com.ad.XMAdLoader
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.commonlib.util.logD
import com.bf.ext.read
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.galvovia.camera.databinding.ItemPreviewBinding
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener

class PreviewRvAdapter(
    val callback: (ops:Ops)->Unit
):BaseSingleDataRvAdapter<ItemPreviewBinding, Ops>() {

    private var mUnlockMap: HashMap<String, String>? = null

    override fun onBindViewHolder(holder: BaseHolder<ItemPreviewBinding>, position: Int, viewType: Int, item: Ops, dataBinding: ItemPreviewBinding) {
        dataBinding.apply {
            if (mUnlockMap == null) {
                // This read runs only while the field is null, so later changes in storage are
                // seen only after notificationChange.
                mUnlockMap = (this@PreviewRvAdapter.context?.read(
                    "unlockFunctionSign", HashMap<String, String>()
                ) as HashMap<String, String>?)
            }
            if (ResUnlockUtil.isUnlockTemplate(item) ) {
                // This changes the shared Ops object itself, so the cleared vip flag stays on the
                // item after this bind.
                item.ops_property?.vip = false
            }

            val frameAdBox = vFrameAdBox

            if (frameAdBox.childCount == 0 && this@PreviewRvAdapter.context is Activity) {
            }

            vTvStartBtn.setOnClickListener(ViewClickCallback({
                callback(item)
            }))
            setData(item)
        }
    }

    fun loadAd(activity: Activity, adContainerView: ViewGroup, position: Int) {
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) return
        // The ad is keyed by the fixed id plus the position as a string, so each list position has
        // its own ad slot.
        XMAdLoader.load(activity, "20001", position.toString(), adContainerView,object :
            SimpleAdListener() {
            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                // A failed load destroys that position's slot before the message is logged; an
                // empty string is logged when there is no message.
                XMAdLoader.destroyAd("20001", position.toString())
                (s ?: "").logD()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                XMAdLoader.show(activity, "20001", position.toString());
            }
        })
    }

    /**
     * 刷新指定位置子项
     */
    fun notificationChange(itemIndex: Int){
        // The map is read again here so the next bind of itemIndex uses the current unlock state.
        val unlockFunctionSign = context?.read(
            "unlockFunctionSign", HashMap<String, String>()
        ) as HashMap<String, String>?
        mUnlockMap = unlockFunctionSign
        notifyItemChanged(itemIndex)
    }

    override fun setLayoutId(): Int {
        return R.layout.item_preview
    }
}
