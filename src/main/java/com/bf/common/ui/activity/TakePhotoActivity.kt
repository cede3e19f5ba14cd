/*
 * Runs a full-screen capture screen that returns one image Uri to its caller, either from a fresh
 * shot or from the gallery. Callers start it through startForResult, which passes the request
 * code, a compression quality and a reward flag as intent extras. onCreate reads the request code
 * first, since the statistics label and the title both depend on it, then wires the CameraView and
 * buttons in initView. A capture is mirrored if cameraFacing is FRONT, cached off the UI thread,
 * and returned on the UI thread. Both paths set RESULT_OK, forward the same intent to
 * CameraActivity.onResult, and finish.
 */
package com.bf.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bf.base.BFBaseActivity
import com.bf.common.ui.widget.RoundCornerImageView
import com.bf.commonlib.util.clearSingleBackGroundRunnable
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.logD
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnSingleBackGroundQueue
import com.bf.commonlib.util.postOnUiThread
import com.bf.commonlib.util.screenHeight
import com.bf.commonlib.util.screenWidth
import com.bf.cutout.utils.BitmapUtils
import com.bf.ext.openPhotoSelector
import com.bf.statistics.StatisticsFunc
import com.bf.utils.FileUtil
import com.bf.utils.ImageUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvovia.camera.R
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash

import java.io.File

class TakePhotoActivity : BFBaseActivity() {

    /**
     * Request code from the launching intent; 0 when absent, which gives an empty statistics
     * label.
     */
    private var mRequestCode: Int = 0
    /**
     * Last queued facing switch, kept so the next tap can hand it to clearSingleBackGroundRunnable
     * before queuing another.
     */
    var mCurSwitchRunnable: Runnable? = null
    /**
     * Desired lens, starting at FRONT; it also decides whether a capture is mirrored.
     */
    var cameraFacing = Facing.FRONT
    var cameraFlash = Flash.OFF

    companion object {

        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val EXTRA_ENABLE_COMPRESS = "EXTRA_ENABLE_COMPRESS"
        /**
         * Public key under which the result intent carries a one-element list of Uris.
         */
        const val EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION"
        const val EXTRA_REWARD = "EXTRA_REWARD"

        fun startForResult(
            context: Activity,
            requestCode: Int,
            quality: Int = 80,
            isReward: Boolean = false
        ) {
            // Clamps quality into 0..100, e.g. 150 becomes 100 and -5 becomes 0, before it is
            // stored as the compress extra.
            var realQuality = quality
            if (realQuality > 100) {
                realQuality = 100
            } else if (realQuality < 0) {
                realQuality = 0
            }
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            //最小0，最大100
            intent.putExtra(EXTRA_ENABLE_COMPRESS, realQuality)
            intent.putExtra(EXTRA_REWARD, isReward)
            // requestCode is both stored in the extras and used as the activity result code, so
            // onCreate can read it back.
            context.startActivityForResult(intent, requestCode)
        }
    }

    private fun adjustCameraHeight() {
        val coverView = findViewById<View>(com.camera.funfun.R.id.camera_container)
        val layoutParams = coverView.layoutParams
        // Width-to-height ratio picks the preview height: a 1080x2400 screen gives 0.45, which is
        // at most 0.49, so the height becomes 1080 * 1.35 = 1458 px; wider screens use a fixed 440
        // dp.
        val widthPercentage = screenWidth() * 1.0f / screenHeight()
        if (widthPercentage <= 0.49f) {
            layoutParams.height = (screenWidth() * 1.35).toInt()
        } else {
            layoutParams.height = dp2px(440f)
        }
    }

    /**
     * Maps request codes 1 and 2 to the labels sent with statistics events; any other code yields
     * an empty string.
     */
    fun getStatisticFunc(): String {
        return when (mRequestCode) {
            1 -> "一键变老"
            2 -> "童颜特效"
            else -> ""
        }
    }

    private fun initView() {
        adjustCameraHeight()
        // Applies the initial facing before lifecycle binding, so the camera opens on the lens
        // cameraFacing names.
        findViewById<CameraView>(R.id.camera_view).facing = cameraFacing
        findViewById<CameraView>(R.id.camera_view).setLifecycleOwner(this)
        findViewById<CameraView>(R.id.camera_view).addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Decodes the capture capped at 2048 by 2048; a null bitmap ends the flow silently
                // and the screen stays open.
                result.toBitmap(2048, 2048, object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        bitmap?.let {
                            postOnBackGround {
                                //进行镜像
                                val flippedBitmap = if (cameraFacing == Facing.FRONT) {
                                    BitmapUtils.createFlippedBitmap(bitmap, true, false)
                                } else {
                                    bitmap
                                }
                                // If caching returns null, nothing is posted back and no result is
                                // set.
                                val uri = FileUtil.cache(flippedBitmap)
                                postOnUiThread {
                                    uri?.let {
                                        val intent = Intent()
                                        intent.putParcelableArrayListExtra(
                                            EXTRA_RESULT_SELECTION,
                                            arrayListOf(it)
                                        )
                                        intent.putExtra(
                                            EXTRA_REWARD, getIntent().getBooleanExtra(
                                                EXTRA_REWARD, false
                                            )
                                        )
                                        setResult(Activity.RESULT_OK, intent)
                                        // The same result intent is passed directly to
                                        // CameraActivity.onResult in addition to the standard
                                        // activity result.
                                        CameraActivity.onResult(intent)
                                        finish()
                                        StatisticsFunc.statisticCamera("拍照成功", getStatisticFunc(),"","")
                                    }
                                }
                            }
                        }
                    }
                })
            }

            override fun onVideoTaken(result: VideoResult) {
            }
        })

        findViewById<ImageView>(R.id.switch_camera).setOnClickListener {
            mCurSwitchRunnable?.let {
                clearSingleBackGroundRunnable(it)
            }
            // The facing field flips at once, but the view is only updated later by the queued
            // task.
            cameraFacing = when (cameraFacing) {
                Facing.FRONT -> Facing.BACK
                Facing.BACK -> Facing.FRONT
            }
            logD(
                "switchCamera",
                "当前镜头:${(if (cameraFacing == Facing.FRONT) "前置" else "后置")}, 开始切换镜头..."
            )
            // Runs after a 400 delay and reads cameraFacing at run time, so the view gets whatever
            // facing the last tap left.
            mCurSwitchRunnable = postOnSingleBackGroundQueue(400) {
                findViewById<CameraView>(R.id.camera_view).facing = cameraFacing
                logD("switchCamera", "镜头切换完成！")
            }
        }
        findViewById<View>(R.id.take_photo).setOnClickListener {
            findViewById<CameraView>(R.id.camera_view).takePicture()
        }
        findViewById<RoundCornerImageView>(R.id.btn_select_from_gallery).setOnClickListener {
            StatisticsFunc.statisticCamera("进入相册", getStatisticFunc(),"","")
            // Passes the quality extra, defaulting to 80 as startForResult does; the callback gets
            // the selected items.
            openPhotoSelector(
                this@TakePhotoActivity,
                1,
                getIntent().getIntExtra(EXTRA_ENABLE_COMPRESS, 80)
            ) {
                // An empty selection leaves the activity open with no result.
                if (it.isNotEmpty()) {
                    // On Android Q and later the returned path is parsed directly as a Uri string;
                    // on older versions it is wrapped as a file Uri. A null path becomes an empty
                    // string in both branches.
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri.parse(it[0]?.path ?: "")
                    } else {
                        Uri.fromFile(File(it[0]?.path ?: ""))
                    }
                    val intent = Intent()
                    intent.putParcelableArrayListExtra(
                        EXTRA_RESULT_SELECTION,
                        arrayListOf(uri)
                    )
                    intent.putExtra(
                        EXTRA_REWARD, getIntent().getBooleanExtra(
                            EXTRA_REWARD, false
                        )
                    )
                    setResult(Activity.RESULT_OK, intent)
                    CameraActivity.onResult(intent)
                    // Unlike the capture path, this statistics event is sent before finish.
                    StatisticsFunc.statisticCamera("选择图片成功", getStatisticFunc(),"","")
                    finish()
                }
            }
        }
        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            finish()
        }
        updateBtnSelectFromGallery()
    }

    private fun setTitleString() {
        findViewById<TextView>(R.id.tv_title).text = CameraUtil.getTitle(this, mRequestCode)
    }

    private fun updateBtnSelectFromGallery() {
        // When a recent gallery photo exists, it is loaded into the gallery button with Glide,
        // sized to the button's width and height at this moment.
        ImageUtil.getRecentPhotoFromGallery()?.let {
            Glide.with(this).load(Uri.fromFile(it)).apply(
                RequestOptions().override(
                    findViewById<RoundCornerImageView>(R.id.btn_select_from_gallery).width,
                    findViewById<RoundCornerImageView>(R.id.btn_select_from_gallery).height
                )
            ).into(findViewById<RoundCornerImageView>(R.id.btn_select_from_gallery))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView and setTitleString, both of which use mRequestCode.
        mRequestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
        setContentView(com.camera.funfun.R.layout.activity_take_photo)
        initView()
        setTitleString()
    }
}
