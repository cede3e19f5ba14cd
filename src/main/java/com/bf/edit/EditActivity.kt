/*
 * Shows an image passed by URI in a crop view and lets the user pick a crop type from a bar before
 * saving or sharing the cropped result. The bitmap is decoded on a background thread and set on
 * the view back on the UI thread, so the crop view can be empty for a moment after onCreate. The
 * chosen type is kept in mCurrentData, handed to setCurItem on each change and to putSavedItem
 * after a save.
 */
package com.bf.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bf.BaseFuncActivity
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.statistics.StatisticsFunc
import com.bf.statistics.StatisticsMgr
import com.bf.utils.ImageUtil
import com.bf.view.AnimationCropImageView
import com.camera.funfun.R

class EditActivity : BaseFuncActivity() {
    override fun getLayoutResId(): Int =
        R.layout.activity_edit

    override fun getTitleString(): String =
        getString(R.string.bfImageEdit)

    private var cropImageView: AnimationCropImageView ?= null
    private var cropBarView: CropBarView ?= null

    /**
     * The crop type last picked in the bar; it starts at 0 and is always passed on as a string.
     */
    private var mCurrentData = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurItem(mCurrentData.toString())

        cropBarView = findViewById(R.id.cropBarView)
        cropImageView = findViewById(R.id.cropImageCiew)
        cropImageView?.setCropOverlayViewVisibility(View.VISIBLE)
        cropBarView?.setAnimationCropImageView(cropImageView)
        cropBarView?.setImageTypeClickCallback {
            setCurItem(it.toString())
            mCurrentData = it
        }
        // The top bar's id comes from a different R class than the layout resource.
        findViewById<BaseTopbarView>(com.galvovia.camera.R.id.vTopBar)?.setOnRightTextOneClickListener {
            StatisticsMgr.track("bianji_ok")
            StatisticsFunc.statisticCamera("保存", "编辑图片", "", "")
        }

        cropBarView?.init()

        // This is null if the activity was started without the extra that start() puts in; the
        // loader receives it as is.
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI)
        postOnBackGround {
            val bmp = ImageUtil.loadImageFromUri(this@EditActivity, uri)
            postOnUiThread {
                cropImageView?.setImageDrawable(CameraDrawable(resources, bmp))
            }
        }

        StatisticsMgr.track("bianji_show")
        StatisticsFunc.statisticCamera("展示", "编辑图片", "", "")

        findViewById<BaseTopbarView>(com.galvovia.camera.R.id.vTopBar).setLeftOneImageClickListener {
            onBackPressed()
        }
    }

    override fun onSaveClick() {
        cropImageView?.let { imageView ->
            save(imageView.croppedImage)
        }
        // This runs even when the crop view is missing and nothing was saved.
        putSavedItem(mCurrentData.toString())
    }

    override fun onShareClick() {
        cropImageView?.let { imageView ->
            share(imageView.croppedImage)
        }
    }

    companion object {
        private const val EXTRA_URI = "extra_uri"
        fun start(cxt: Context?, uri: Uri) {
            // A null context is ignored and no activity is started.
            if (cxt == null) return
            val intent = Intent(cxt, EditActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            cxt.startActivity(intent)
        }
    }
}
