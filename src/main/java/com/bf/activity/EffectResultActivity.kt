/*
 * Shows an effect's result image, optionally beside the original, and lets the user save or share
 * it. start packs the Ops item and the two image URIs into intent extras, which initView and the
 * save and share handlers read back through getValue. The tab group switches between a single
 * result view and a side-by-side box, and mIsOriginal records which one is showing so save and
 * share pick the matching source. Saving waits for the view model's save ad callback, and
 * mIsCanBack and mIsSaveSuccess decide what the back key does.
 */
package com.bf.activity

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.FileUtil
import com.bf.utils.ShotUtils
import com.bf.viewModel.EffectResultViewModel
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ActivityEffectResultBinding
import java.io.File

/**
 *@ClassName EffectResultActivity
 *@Description 效果结果界面
 *
 */
class EffectResultActivity : BaseActivity<ActivityEffectResultBinding>() {

    /**
     * 伴生对象
     */
    companion object {

        /**
         * 跳转到结果界面
         */
        fun start(c: Context?, data: Ops, resultUri: Uri, originalUrl: Uri) {
            // All three extras are read back with getValue under these keys; the value 100 passed
            // here is also the code onBackPressed sets as the result after a successful save.
            c?.sendToActivity(EffectResultActivity::class.java, -1, 100)
                ?.put(EXTRA_DATA, data)
                ?.put(EXTRA_RESULT_IMAGE, resultUri)
                ?.put(EXTRA_ORIGINAL_IMAGE, originalUrl)
                ?.go()

        }

        /**
         * 功能item
         */
        private const val EXTRA_DATA = "extra_data"

        /**
         * 原图uri
         */
        private const val EXTRA_ORIGINAL_IMAGE = "extra_url"

        /**
         * 结果图uri
         */
        private const val EXTRA_RESULT_IMAGE = "extra_result"
    }

    /**
     * mViewModel 结果界面viewModel
     */
    private val mViewModel: EffectResultViewModel by viewModels()
    /**
     * True while only the result image is shown, false in contrast mode; save and share branch on
     * it.
     */
    var mIsOriginal = false
    /**
     * Built from the EXTRA_DATA item in initView and used there only to check for function 4.
     */
    private var configHandle: ConfigHandle? = null

    override fun initAdapter() {}

    override fun initData() {
        viewBinding.apply {
            // The bottom banner is loaded into vFrameAdArea once, when data is initialised.
            mViewModel.loadBottomBanner(this@EffectResultActivity, vFrameAdArea)

        }
    }

    override fun initListener() {
        viewBinding.apply {
            //单张，多图切换
            vRgTab.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // Single mode hides the side-by-side box and shows only the result image in
                    // vImage.
                    R.id.vRbSingle -> {//单张
                        vLlImageBox.visibility = View.GONE
                        vImage.visibility = View.VISIBLE
                        mIsOriginal = true
                    }
                    R.id.vRbContrast -> {
                        vLlImageBox.visibility = View.VISIBLE
                        vImage.visibility = View.GONE
                        mIsOriginal = false
                    }
                }
            }

            vTvSave.setOnClickListener(ViewClickCallback({// 保存
                StatisticsFunc.statisticFind("", "", "", "保存到本地")
                // Back is blocked until the save ad callback runs, so the user cannot leave
                // mid-save; the callback clears the block before saving.
                mIsCanBack = false
                mViewModel.loadSaveAd(this@EffectResultActivity, viewBinding.vFrameSaveAd){
                    mIsCanBack = true
                    if (mIsOriginal) {
                        // Single mode saves the result file itself, taken from the path of the
                        // result URI extra.
                        val filePath = getValue(EXTRA_RESULT_IMAGE, Uri.parse("")).path
                        val myCaptureFile = File(filePath)
                        mIsSaveSuccess = mViewModel.save(this@EffectResultActivity, myCaptureFile)
                    } else {


                        // In contrast mode the saved image is a capture of the side-by-side box as
                        // drawn, not either source file. If the capture returns null or cannot be
                        // written, nothing is saved.
                        val bitmap = ShotUtils.shotMultiView(viewBinding.vLlImageBox)
                        bitmap?.let {
                            // The capture is cached to DCIM first; if that yields no URI the let
                            // block returns and mIsSaveSuccess keeps its earlier value.
                            val uri = FileUtil.cache2DCIM(it) ?: return@let
                            val filePath = uri.path
                            val myCaptureFile = File(filePath)
                            mIsSaveSuccess = mViewModel.save(this@EffectResultActivity, myCaptureFile)
                        }


                    }

                }

            }))

            //分享
            vTvShare.setOnClickListener(ViewClickCallback({
                val data = getValue(EXTRA_DATA, Ops())
                val configHandle = ConfigHandle(data)

                // Branches are tried in order, so actionCode outranks actionPath: with actionCode
                // 1 and actionPath "2", the first test fails, actionPath "2" matches, and the
                // event is logged with getFuncName(2), not 1.
                when {
                    configHandle.actionCode == 2 -> {
                        StatisticsFunc.statisticCamera("分享",StatisticUtil.getFuncName(configHandle.actionCode),"","")
                    }
                    configHandle.actionPath == 2.toString() -> {
                        StatisticsFunc.statisticCamera("分享",StatisticUtil.getFuncName(2),"","")
                    }
                    configHandle.actionCode == 1  -> {
                        StatisticsFunc.statisticCamera("分享",StatisticUtil.getFuncName(configHandle.actionCode),"","")
                    }
                    configHandle.actionPath == 1.toString() -> {
                        StatisticsFunc.statisticCamera("分享",StatisticUtil.getFuncName(1),"","")
                    }
                    else -> {
                        StatisticsFunc.statisticCamera("分享","发现页退出","","")
                    }
                }
                // Sharing follows the same split as saving: the result file in single mode, a
                // fresh capture of the contrast box otherwise; a null capture shares nothing.
                if (mIsOriginal) {
                    val filePath = getValue(EXTRA_RESULT_IMAGE, Uri.parse("")).path
                    val myCaptureFile = File(filePath)
                    FileUtil.share(this@EffectResultActivity, myCaptureFile, "image/jpeg")
                } else {

                    val bitmap = ShotUtils.shotMultiView(viewBinding.vLlImageBox)
                    bitmap?.let {
                        val uri = FileUtil.cache2DCIM(it) ?: Uri.parse("")
                        val filePath = uri.path
                        val myCaptureFile = File(filePath)
                        FileUtil.share(this@EffectResultActivity, myCaptureFile, "image/jpeg")
                    }
                }

            }))

        }
    }

    override fun initView() {
        viewBinding.apply {
            configHandle = ConfigHandle(getValue(EXTRA_DATA, Ops()))
            vTopbar.setCenterTitle(getValue(EXTRA_DATA, Ops()).ops_title)

            // The result URI is loaded twice, into vImageResult for the contrast box and into
            // vImage for single mode, so either view is ready when the tab switches.
            getValue(EXTRA_RESULT_IMAGE, Uri.parse("")).let {
                ImageLoaderUtils.imageLoader(this@EffectResultActivity, it, vImageResult)
            }

            getValue(EXTRA_ORIGINAL_IMAGE, Uri.parse("")).let {
                ImageLoaderUtils.imageLoader(this@EffectResultActivity, it, vImageOriginal)
            }

            getValue(EXTRA_RESULT_IMAGE, Uri.parse("")).let {
                ImageLoaderUtils.imageLoader(this@EffectResultActivity, it, vImage)
            }
            //功能4只显示单张模式，不显示切换
            if (configHandle?.isTargetFunction(4) == true) {
                // Function 4 hides the tab group and forces single mode, setting the same
                // visibilities and flag as the vRbSingle branch of the listener.
                viewBinding.vRgTab.visibility = View.GONE
                viewBinding.vRbSingle.isChecked = true
                vLlImageBox.visibility = View.GONE
                vImage.visibility = View.VISIBLE
                mIsOriginal = true
            } else {
                viewBinding.vRgTab.visibility = View.VISIBLE
            }

        }
    }

    /**
     * 是否可以返回 true 可以
     */
    var mIsCanBack = true
    /**
     * 是否保存成功
     */
    var mIsSaveSuccess = false

    /**
     * While a save is in progress back presses are ignored entirely. After a successful save the
     * activity sets result 100 and finishes; otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (mIsCanBack) {
            if (mIsSaveSuccess) {
                setResult(100)
                finish()
            } else {
                super.onBackPressed()
            }
        }

    }


}
