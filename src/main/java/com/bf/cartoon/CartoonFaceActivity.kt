/*
 * Runs the cartoon-face screen: it loads a photo, asks CartoonViewModel to convert it, and shows
 * the original and then the result in vImageResult. onCreate starts the first request using the
 * Uri passed to start. The retry button resends the last encoded image, and the re-upload button
 * picks a new photo and starts over. The view model's callbacks run off the main thread, so each
 * one is wrapped in runOnUiThread before it touches views. Save and share capture the vClBox
 * container as one bitmap.
 */
package com.bf.cartoon

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.bf.BaseFuncActivity
import com.bf.MhCameraApp
import com.bf.callback.ViewClickCallback
import com.bf.ext.openPhotoSelector
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ShotUtils
import com.bf.utils.toastInCenter
import com.camera.funfun.R
import com.frame.main.utils.ImageLoaderUtils
import java.io.File

class CartoonFaceActivity : BaseFuncActivity() {
    private val mViewModel: CartoonViewModel by viewModels()

    companion object {
        private const val TAG = "AnimalForecastActivity"

        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_NOTIFICATION = "extra_notification"

        // Does nothing when the context is null; the Uri is read back as a Parcelable extra in
        // requestData.
        fun start(c: Context?, uri: Uri?, isNotification: Boolean = false) {
            c?.let {
                val intent = Intent(c, CartoonFaceActivity::class.java)
                intent.putExtra(EXTRA_URI, uri)
                intent.putExtra(EXTRA_NOTIFICATION, isNotification)
                c.startActivity(intent)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cartoon_face
    }

    override fun getStatisticsValue(): String {
        return StatisticUtil.getFuncName(20)
    }

    override fun getTitleString(): String {
        return getString(R.string.cartoonFace)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()

        // Logs an extra statistics event only when the screen was opened with isNotification set
        // to true.
        if (intent.getBooleanExtra(EXTRA_NOTIFICATION, false)) {
            StatisticsFunc.statisticCamera(
                "\u5916\u90e8\u8fd4\u56de",
                StatisticUtil.getFuncName(20),
                "", ""
            )
        }
    }

    /**
     * The capture is null-checked, so nothing is saved or marked if taking the picture of the view
     * fails.
     */
    override fun onSaveClick() {
        ShotUtils.shotMultiView(findViewById(R.id.vClBox))?.apply {
            save(this)
            setCurItem(CartoonFaceActivity::class.java.simpleName)
            putSavedItem(CartoonFaceActivity::class.java.simpleName)
        }
    }

    override fun onShareClick() {
        ShotUtils.shotMultiView(findViewById(R.id.vClBox))?.apply {
            share(this)
        }
    }

    private fun initData() {
        showLoading()

        // With no argument, requestData falls back to the Uri from the launching intent.
        requestData()

        findViewById<FrameLayout>(R.id.layout_func_retry).setOnClickListener {
            showLoading()
            // Retry skips reloading the image and reuses the Base64 kept from the last load; if
            // none was stored, the result is (false, null) and the retry button stays visible.
            mViewModel.requestData { isSuccess, resultBitmap ->
                runOnUiThread {
                    stopLoading()
                    setResult(isSuccess, resultBitmap)
                }
            }
        }

        findViewById<TextView>(R.id.vTvReupload).setOnClickListener(
            ViewClickCallback({
                StatisticsFunc.statisticCamera(
                    "\u6362\u4e00\u5f20",
                    StatisticUtil.getFuncName(20),
                    "", ""
                )

                openPhotoSelector { mutableList ->
                    if (mutableList.isEmpty()) {
                        return@openPhotoSelector
                    }
                    run {
                        // On Android 10 and later the picked path is parsed as a Uri string; on
                        // older versions it is wrapped as a file Uri.
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Uri.parse(mutableList[0]?.path ?: "")
                        } else {
                            Uri.fromFile(File(mutableList[0]?.path ?: ""))
                        }

                        // Clears this screen's saved mark, because the new result has not been
                        // saved yet.
                        removeSaveStatus(this.javaClass.simpleName)
                        showLoading()
                        requestData(uri)
                    }
                }
            })
        )
    }

    private fun requestData(uri: Uri? = null) {
        mViewModel.requestCartoon(uri ?: intent.getParcelableExtra<Parcelable>(EXTRA_URI) as Uri, {
            runOnUiThread {
                // Called on a background thread once the original bitmap loads; a null bitmap
                // shows nothing.
                it?.apply {
                    showLoading()
                    ImageLoaderUtils.imageLoader(this@CartoonFaceActivity, this, findViewById(R.id.vImageResult))
                }
            }
        }, { isSuccess, bitmapResult ->
            runOnUiThread {
                stopLoading()
                setResult(isSuccess, bitmapResult)
            }
        })
    }

    /**
     * Only a success flag together with a non-null bitmap shows the result and hides retry; every
     * other case shows the error toast and the retry button.
     */
    fun setResult(isSuccess: Boolean, resultBitmap: Bitmap?) {
        if (resultBitmap != null) {
            if (isSuccess) {
                ImageLoaderUtils.imageLoader(this, resultBitmap, findViewById(R.id.vImageResult))

                findViewById<FrameLayout>(R.id.layout_func_retry).visibility = View.GONE
            } else {
                toastInCenter(MhCameraApp.application, getString(R.string.appApplyFilterError))

                findViewById<FrameLayout>(R.id.layout_func_retry).visibility = View.VISIBLE
            }
        } else {
            toastInCenter(MhCameraApp.application, getString(R.string.appApplyFilterError))
            findViewById<FrameLayout>(R.id.layout_func_retry).visibility = View.VISIBLE
        }
    }
}
