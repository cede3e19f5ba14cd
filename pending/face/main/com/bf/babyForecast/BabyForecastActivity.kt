package com.bf.babyForecast

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.utils.ActionUtil
import com.bf.utils.toastInCenter
import com.camera.funfun.R

/**
 * Baby forecast (code 9): the father's and the mother's photo, each taken with the camera and kept
 * only when a face is found in it, then the result screen with one of the baby pictures.
 */
class BabyForecastActivity : BFBaseActivity() {

    private val mViewModel: BabyForecastViewModel by viewModels()

    private var mFatherUri: Uri? = null
    private var mMotherUri: Uri? = null

    companion object {
        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_REWARD = "extra_reward"

        /** [uri], when given, is taken as the father's photo. */
        fun start(c: Activity, uri: Uri?, isReward: Boolean) {
            val intent = Intent(c, BabyForecastActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_REWARD, isReward)
            c.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baby_forecast)
        mViewModel.setActivity(this)
        findViewById<BaseTopbarView>(R.id.vTopbar).apply {
            setLeftOneText(getString(R.string.bfBabyForecast))
            setLeftOneImageClickListener { onBackPressed() }
        }
        findViewById<ImageView>(R.id.vImageFather).setOnClickListener { takePhoto(true) }
        findViewById<ImageView>(R.id.vImageMother).setOnClickListener { takePhoto(false) }
        findViewById<android.view.View>(R.id.vTvStart).setOnClickListener {
            val babyImageId = mViewModel.productBabyData(mFatherUri != null, mMotherUri != null)
            BabyResultActivity.start(this, mMotherUri, mFatherUri, babyImageId, intent.getBooleanExtra(EXTRA_REWARD, false))
        }
        intent.getParcelableExtra<Uri>(EXTRA_URI)?.let { checkFace(it, true) }
    }

    private fun takePhoto(isFather: Boolean) {
        ActionUtil.startTakePhotoToEdit(this, 9, 80, intent.getBooleanExtra(EXTRA_REWARD, false)) { uris ->
            if (uris.isNotEmpty()) checkFace(uris[0], isFather)
        }
    }

    /** Keeps the photo as the parent's only when a face is found in it. */
    internal fun checkFace(uri: Uri, isFather: Boolean) {
        showLoading()
        mViewModel.checkHaveFace(uri) { haveFace, bitmap ->
            stopLoading()
            if (haveFace && bitmap != null) {
                findViewById<ImageView>(if (isFather) R.id.vImageFather else R.id.vImageMother).setImageBitmap(bitmap)
                if (isFather) mFatherUri = uri else mMotherUri = uri
            } else {
                toastInCenter(this, getString(R.string.funfunFaceError))
            }
        }
    }
}
