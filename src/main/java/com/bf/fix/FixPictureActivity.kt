/*
 * Loads a picture from the URI passed to start(), sends it through FixViewModel for conversion,
 * and shows the converted result in vImageResult, with a retry button when it fails. onCreate
 * calls initData, which shows loading, starts requestData and wires the touch and retry listeners.
 * The view model reports the decoded original first and the result later, both from background
 * threads, so each callback posts to runOnUiThread before touching views. mOriginalBitmap and
 * mResultBitmap are kept so that a press-and-hold can swap between them, and save and share
 * capture whatever the view shows at that moment.
 */
package com.bf.fix

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bf.BaseFuncActivity
import com.bf.MhCameraApp
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ShotUtils
import com.bf.utils.toastInCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import com.camera.funfun.R

class FixPictureActivity: BaseFuncActivity() {

    /**
     * Scoped to this activity, so the encoded image it keeps after the first request is still
     * there for retries.
     */
    private val mViewModel by viewModels<FixViewModel>()

    /**
     * Last non-null bitmap given to setResult, stored even on failure; it is reloaded when a hold
     * on the result ends.
     */
    private var mResultBitmap: Bitmap? = null

    /**
     * Time of the latest ACTION_DOWN, used to tell a hold from a tap.
     */
    private var mClickTime = 0L

    /**
     * True once the original has been swapped in during the current gesture, so the swap loads
     * only once and the result is restored only if a swap happened.
     */
    private var mIsLock = false

    /**
     * Set by requestData once the original is decoded; until then the touch listener ignores
     * touches.
     */
    internal var mOriginalBitmap: Bitmap? = null


    override fun getLayoutResId(): Int {
        return R.layout.activity_fix_picture
    }

    private fun initData() {
        showLoading(true)
        requestData()

        // Pressing and holding the result shows the original picture until release
        findViewById<ImageFilterView>(R.id.vImageResult).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (mOriginalBitmap == null) return false
                if (mOriginalBitmap == null) { return false }

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mIsLock = false
                        mClickTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: a move 150 ms after the press swaps in the original, but moves
                        // within the first 100 ms do not; a finger held still with no move events
                        // never swaps.
                        val clickTime = System.currentTimeMillis() - mClickTime
                        if (clickTime > 100 && !mIsLock) {
                            mIsLock = true
                            Glide.with(this@FixPictureActivity).load(mOriginalBitmap)
                                .into(findViewById<ImageView>(R.id.vImageResult))
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (mIsLock) {
                            Glide.with(this@FixPictureActivity).load(mResultBitmap)
                                .into(findViewById<ImageView>(R.id.vImageResult))
                        }
                        mIsLock = false
                    }
                }
                // Consuming the gesture keeps the later MOVE and UP events coming to this
                // listener.
                return true
            }
        })
        findViewById<FrameLayout>(R.id.layout_func_retry).setOnClickListener {
            showLoading()
            // Retry resends the image already encoded in the view model instead of reading the URI
            // again.
            mViewModel.requestData { isSuccess, bitmap ->
                runOnUiThread { stopLoading()
                                setResult(isSuccess, bitmap)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun requestData() {
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI)!!
        mViewModel.requestCartoon(uri, dealOriginBitmapCallback = {bitmap ->
            runOnUiThread {
                if (bitmap != null) {
                    // The original is shown at once so the picture is visible while the conversion
                    // runs.
                    Glide.with(this).load(bitmap)
                        .into(findViewById<ImageView>(R.id.vImageResult))
                    mOriginalBitmap = bitmap
                }
            }
        }, resultCallback = {
                isSuccess, bitmap -> runOnUiThread { stopLoading()
                                                     setResult(isSuccess, bitmap)}})

    }

    override fun getTitleString(): String {
       return getString(R.string.fixPicture)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        if (intent.getBooleanExtra(EXTRA_NOTIFICATION, false)) {
            StatisticsFunc.statisticCamera("外部返回", StatisticUtil.getFuncName(21), "", "")
        }
    }

    override fun onSaveClick() {
        // Captures the view as it is drawn, so a capture taken during a hold would contain the
        // original.
        val viewToBitmap = ShotUtils.shotMultiView(findViewById<ImageFilterView>(R.id.vImageResult))
        viewToBitmap ?: return
        save(viewToBitmap)
        // Both records use the class's simple name as the key.
        setCurItem(FixPictureActivity::class.java.simpleName)
        putSavedItem(FixPictureActivity::class.java.simpleName)
    }

    override fun onShareClick() {
       val bitmap = ShotUtils.shotMultiView(findViewById<ImageFilterView>(R.id.vImageResult))
        bitmap ?: return
        share(bitmap)

    }

    /**
     * A non-null bitmap is always stored, but it is displayed only on success. Example: (false,
     * bitmap) stores it, shows a toast and reveals retry, and the view keeps the original.
     */
    fun setResult(isSuccess: Boolean, resultBitmap: Bitmap?) {
        if (resultBitmap != null) {
            mResultBitmap = resultBitmap

            if (isSuccess) {
                Glide.with(this).load(resultBitmap)
                    .into(findViewById<ImageView>(R.id.vImageResult))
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

    companion object {
        private const val TAG = "AnimalForecastActivity"

        private const val EXTRA_NOTIFICATION = "extra_notification"

        private const val EXTRA_URI = "extra_uri"

        /**
         * A null context returns without starting anything; the notification flag decides whether
         * onCreate records the external-return statistic.
         */
        fun start(context: Context?, uri: Uri?, isNotification: Boolean = false) {
            context ?: return
            val intent = Intent(context, FixPictureActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_NOTIFICATION, isNotification)
            context.startActivity(intent)
        }
    }

}
