/*
 * Shows a swipeable ViewPager2 preview of Ops templates, opening at the page index passed by
 * start. initView takes the list from the passed Ops' own ops_subs or fetches it through
 * PreviewViewModel, then setData fills the adapter, may grant free unlocks and selects the start
 * page. Each page change updates the title and tip and reloads the banner ad into vFrameLayout.
 * Tapping an item downloads its image, after a reward video when it is VIP.
 */
package com.bf.activity

import android.content.Context
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.ad.XMAdLoader
import com.bf.adapter.PreviewRvAdapter
import com.bf.bean.Ops
import com.bf.utils.ResUnlockUtil
import com.bf.viewModel.PreviewViewModel
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.galvovia.camera.databinding.ActivityPreviewBinding

class PreviewActivity : BaseActivity<ActivityPreviewBinding>() {
    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_INDEX = "extra_index"


        /**
         * Does nothing when the context or data is null; a null index falls back to page 0.
         */
        fun start(c: Context?, data: Ops?, index: Int? = 0) {
            if (data != null && c != null) {
                c.sendToActivity(PreviewActivity::class.java)
                    ?.put(EXTRA_DATA, data)
                    ?.put(EXTRA_INDEX, index ?: 0)
                    ?.go()
            }

        }
    }

    private val mViewModel: PreviewViewModel by viewModels()

    //解锁广告次数
    private var mUnlockCount: Int = 0

    //可以最大解锁的异常次数
    private val mMaxUnlockCount: Int = 2

    override fun initView() {
        val data = getValue(EXTRA_DATA, Ops())
        viewBinding.vVp2Content.adapter = adapter

        // A mount_sub_ops_id of -1 means the sub-list travels inside the passed Ops, so no request
        // is made; null or any other value fetches it behind a loading dialog that the callback
        // hides.
        if (data.mount_sub_ops_id != null && data.mount_sub_ops_id == -1) {
            setData(data.ops_subs ?: arrayListOf())
        }else{
            mViewModel.showLoadingDialog(this)
            mViewModel.requestNetContent(data,this){
                mViewModel.hideLoadingDialog()
                setData(it)
            }
        }

    }

    override fun initData() {
        mViewModel.loadAd(this, viewBinding.vFrameLayout)
    }

    override fun initListener() {
        viewBinding.vVp2Content.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                if (!adapter.list.isNullOrEmpty()) {
                    viewBinding.vTopbar.setCenterTitle(adapter.list[position].ops_title)
                }

                // Only the last page shows the scroll-down tip, e.g. position 4 of a 5-item list.
                if (position == adapter.list.size - 1) {
                    viewBinding.vTvMoveTip.setText(R.string.bbxScrollDownTip)
                } else {
                    viewBinding.vTvMoveTip.setText(R.string.bbxScrollTip)
                }


                mViewModel.loadAd(this@PreviewActivity, viewBinding.vFrameLayout)

            }
        })
    }

    override fun initAdapter() {
    }

    /**
     * VIP items first play a reward video; the image is downloaded either way, but only a granted
     * reward marks the template unlocked.
     */
    val adapter = PreviewRvAdapter { bean ->
        if (bean.ops_property?.isVip == true) {
            mViewModel.loadRewardVideoAd(mViewModel.getAdId(bean), this, { bool ->
                if (bool) {
                    ResUnlockUtil.unlockTemplate(bean)
                    mViewModel.downloadImage(bean, this)
                }else{
                    mViewModel.downloadImage(bean, this)
                }
            })
        } else {
            mViewModel.downloadImage(bean, this)
        }
    }

    fun setData(opsList: List<Ops>) {
        with(viewBinding) {
            var index = 0
            // Unlocks locked VIP items while mUnlockCount is at most mMaxUnlockCount, so up to
            // three per screen: with five such items the count goes 1, 2, 3 and the last two are
            // skipped. The flag is then cleared.
            if (ResUnlockUtil.isUnlockMege) {
                opsList.forEachIndexed { intex, ops ->
                    if (mUnlockCount > mMaxUnlockCount) return@forEachIndexed
                    if (ops.ops_property?.isVip ?: false && !ResUnlockUtil.isUnlockTemplate(ops)) {
                        mUnlockCount += 1
                        ops.ops_property?.isVip=false
                        ResUnlockUtil.unlockTemplate(ops)
                    }
                }
                ResUnlockUtil.isUnlockMege=false
            }
            adapter.addItemIfEmpty(opsList)
            // index is never changed, so it only supplies page 0 when EXTRA_INDEX is absent.
            vVp2Content.setCurrentItem(getValue(EXTRA_INDEX, index), false)
            if (opsList.isNotEmpty()) {
                vTopbar.setCenterTitle(opsList[getValue(EXTRA_INDEX, index)].ops_title ?: "")
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Passes the visible page to the adapter on each resume so it can refresh that page.
        adapter.notificationChange(viewBinding.vVp2Content.currentItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        XMAdLoader.destroyStartWidth("20001")
    }
}
