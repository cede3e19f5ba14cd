/*
 * Shows a swipeable pager of wallpaper items and lets the user share one, download it, or apply it
 * as wallpaper, lock screen, both, or a gallery copy. Items come either from a view-model request
 * keyed by the passed Ops' mount_sub_ops_id or straight from its ops_subs. The page-change
 * callback keeps mCurrentIndex in step with the pager, and the actions read the adapter list at
 * that index. The popup's callbacks choose the setting mode, and mIsWhole carries the "both"
 * choice into onActivityResult. Pressing back may first show an interstitial ad, and closing that
 * ad finishes the activity.
 */
package com.bf.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.ad.XMAdLoader
import com.bf.adapter.WallpaperAdapter
import com.bf.bean.Ops
import com.bf.commonlib.util.logD
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.viewModel.WallpaperViewModel
import com.bf.vip.VIPMgr
import com.bf.wallpaper.BFWallpaperService
import com.bf.wallpaper.BfWallpaperPopup
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityWallpaperBinding
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener

class WallpaperActivity : BaseActivity<ActivityWallpaperBinding>(), BfWallpaperPopup.ClickListener {

    private val mViewModel: WallpaperViewModel by viewModels()
    private val mAdapter = WallpaperAdapter()
    private val mPopup by lazy {
        BfWallpaperPopup(this)
            .apply {
                clickListener = this@WallpaperActivity
            }
    }

    /**
     * Changed only by onPageSelected; until the pager reports a page, actions use the first item.
     */
    private var mCurrentIndex = 0
    private var mIsUnlock = false
    /**
     * Set true only by onBothClick and cleared by the other popup choices, so onActivityResult
     * sets the lock screen only after a "both" request.
     */
    private var mIsWhole = false
    //退出插屏Ad准备完成
    private var backAdAvailable: Boolean = false

    /**
     * 加载退出插屏广告
     */
    private fun loadBackAd() {
        // backAdAvailable turns true only in onAdLoaded; onBackPressed relies on it before trying
        // to show this ad.
        XMAdLoader.load(this, "1435", object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                finish()
                XMAdLoader.destroyAd("1435")
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                logD("onAdFailed = $msg")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                backAdAvailable = true
            }
        })
    }

    fun checkUnlock() {
        if (isUnlock()) {
            viewBinding.vBtnDownload.text = getString(R.string.bbxIsFreeDownload)

        } else {
            viewBinding.vBtnDownload.text = getString(R.string.bbxWatchVideoUnlock)
        }
    }

    override fun initAdapter() {
        viewBinding.vVp2Content.adapter = mAdapter
    }

    override fun initData() {
        if (!SdkUtil.isCheckOpen()) {
            loadBackAd()
        }
        val data = getValue(EXTRA_DATA, Ops())
        // Only an id of exactly -1 uses the embedded ops_subs. For example, id 5 requests 5, and a
        // null id requests -1.
        if (data.mount_sub_ops_id == null || data.mount_sub_ops_id != -1) {
            mViewModel.requestData(data.mount_sub_ops_id ?: -1, this) {
                mAdapter.addItemIfEmpty(it)
                // The start page is selected after the items are added and without animation.
                viewBinding.vVp2Content.setCurrentItem(getValue(EXTRA_INDEX, 0), false)
            }
        } else {
            mAdapter.addItemIfEmpty(data.ops_subs)
            viewBinding.vVp2Content.setCurrentItem(getValue(EXTRA_INDEX, 0), false)
        }
    }

    override fun initListener() {
        viewBinding.vTopbar.setRightOneImageClickListener {
            // Before the items arrive there is nothing to share.
            val item = mAdapter.list.getOrNull(mCurrentIndex) ?: return@setRightOneImageClickListener
            //通过分享下载壁纸
            mViewModel.download(this@WallpaperActivity, item) {
                // Sharing runs only when the download reports success.
                if (it) {
                    //分享壁纸
                    mViewModel.share(item, this@WallpaperActivity)
                }
            }

        }
        viewBinding.vVp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentIndex = position
                checkUnlock()
            }
        })
        viewBinding.vBtnDownload.setOnClickListener {
            val item = mAdapter.list.getOrNull(mCurrentIndex) ?: return@setOnClickListener

            if (isUnlock()) {
                //下载壁纸
                mViewModel.download(this@WallpaperActivity, item) {
                    if (it) mViewModel.popSetting(mPopup, item)
                }
            } else {
                //加载广告解锁
                mViewModel.loadAd(this@WallpaperActivity) {
                    if (it) {
                        // Clearing isVip on the current item makes isUnlock true for this page,
                        // and checkUnlock refreshes the label. The download still uses the item
                        // captured at click time.
                        mAdapter.list[mCurrentIndex].ops_property?.isVip = false
                        checkUnlock()
                        //下载壁纸
                        mViewModel.download(this@WallpaperActivity, item) {
                            if (it) mViewModel.popSetting(mPopup, item)
                        }
                    }
                }

            }
        }
    }

    override fun initView() {
        checkUnlock()
    }

    fun isUnlock(): Boolean {
        // An empty list counts as locked, because there is no item to index.
        if (mAdapter.list.isEmpty()) {
            return false
        }
        // A missing ops_property counts as locked: null ?: true gives true, and the negation gives
        // false, so only check mode or VIP then unlocks it.
        return SdkUtil.isCheckOpen() || VIPMgr.isVip() ||
                !(mAdapter.list[mCurrentIndex].ops_property?.isVip ?: true)

    }

    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_INDEX = "extra_index"

        const val REQUEST_CODE = 112

        /**
         * Returns without starting anything when the context or data is null, and a null index
         * becomes 0.
         */
        fun start(c: Context?, data: Ops?, index: Int? = 0) {
            if (data == null || c == null) {
                return
            }
            c.sendToActivity(WallpaperActivity::class.java)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_INDEX, index ?: 0)
                ?.go()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result counts as success when the wallpaper service handles it, or when REQUEST_CODE
        // comes back with RESULT_OK.
        if (BFWallpaperService.onActivityResult(this, requestCode, resultCode, data) ||
            (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK)
        ) {
            toastInCenter("设置壁纸成功")
            // For the "both" choice, the lock screen is set only after the wallpaper succeeds.
            // Failures are printed and not shown to the user.
            if (mIsWhole) {
                try {
                    val ops = mAdapter.list[mCurrentIndex]
                    mViewModel.setLocker(this, ops)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.destroyVideo()
    }

    override fun onBackPressed() {
        // Short-circuit order means show is called only when check mode is off, an ad has loaded
        // and the user is not VIP. If show returns true, the ad's onAdClosed finishes the activity
        // instead.
        if (SdkUtil.isCheckOpen() || !backAdAvailable || VIPMgr.isVip() ||
            !XMAdLoader.show(this, "1435")
        ) {
            finish()
        }
    }

    override fun onWallpaperClick() {
        mPopup.dismiss()
        // Cleared so that a later result from this request does not also set the lock screen.
        mIsWhole = false
        val ops = mAdapter.list[mCurrentIndex]
        mViewModel.wallpaperSetting(this, ops)
    }

    override fun onLockerClick() {
        mPopup.dismiss()
        // Any exception is reported by toast, and the statistics event is sent either way.
        try {
            mIsWhole = false
            val ops = mAdapter.list[mCurrentIndex]
            mViewModel.setLocker(this, ops)
            toastInCenter("设置锁屏成功")
        } catch (e: Exception) {
            e.printStackTrace()
            toastInCenter("设置锁屏失败")
        }
        mViewModel.statistics("bizhi_detail_setlock", null)
    }

    override fun onGalleryClick() {
        mPopup.dismiss()
        mIsWhole = false
        val ops = mAdapter.list[mCurrentIndex]
        mViewModel.saveToGallery(ops, this)
        mViewModel.statistics("bizhi_detail_save", null)
    }

    override fun onBothClick() {
        mPopup.dismiss()
        // The wallpaper is applied here first, and onActivityResult then adds the lock screen.
        mIsWhole = true
        val ops = mAdapter.list[mCurrentIndex]
        mViewModel.wallpaperSetting(this, ops)
    }

}
