package com.bf.age

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.view.UnlockBtnView
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import java.net.UnknownHostException

/**
 * Age forecast (codes 11 and 16, after the camera): checks the photo for a face, then shows the age,
 * gender and beauty score of each face from the face-attribute call. The result stays behind the
 * lock until check mode, VIP, a reward launch, today's unlock or a watched reward ad opens it.
 */
class AgeForecastActivity : BFBaseActivity() {

    private val mViewModel: AgeForecastViewModel by viewModels()

    companion object {
        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_REWARD = "extra_reward"

        fun start(c: Activity, uri: Uri, isReward: Boolean) {
            val intent = Intent(c, AgeForecastActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_REWARD, isReward)
            c.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age_forecast)
        findViewById<BaseTopbarView>(R.id.vTopbar).apply {
            setLeftOneText(getString(R.string.bfAgeForecast))
            setLeftOneImageClickListener { onBackPressed() }
        }
        findViewById<UnlockBtnView>(R.id.btn_unlock).setOnClickListener {
            StatisticsFunc.statisticCamera("立即解锁结果", getString(R.string.bfAgeForecast), "", "")
            mViewModel.loadAd(this) { unlock(true) }
        }
        unlock(SdkUtil.isCheckOpen() || VIPMgr.isVip() || intent.getBooleanExtra(EXTRA_REWARD, false)
                || ResUnlockUtil.isUnlockedToday(11))
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI) ?: return finish()
        showLoading()
        mViewModel.checkHaveFace(this, uri) { haveFace, bitmap ->
            runOnUiThread { onFaceChecked(haveFace, bitmap) }
        }
    }

    private fun onFaceChecked(haveFace: Boolean, bitmap: Bitmap) {
        findViewById<ImageView>(R.id.vImagePhoto).setImageBitmap(bitmap)
        val result = findViewById<TextView>(R.id.vTvResult)
        if (!haveFace) {
            stopLoading()
            result.setText(R.string.funfunFaceError)
            toastInCenter(this, getString(R.string.funfunFaceError))
            return
        }
        mViewModel.requestAgeInfo(bitmap, { faces ->
            stopLoading()
            result.text = faces.mapIndexed { i, face -> describe(i, face) }.joinToString("\n")
        }, {
            stopLoading()
            result.setText(R.string.face_api_error)
            toastInCenter(this, getString(if (it is UnknownHostException) R.string.network_error_toast else R.string.face_api_error))
        })
    }

    private fun describe(index: Int, face: FaceAge): String {
        val attributes = face.attributes
        val male = attributes.gender.value == "Male"
        return getString(
            R.string.age_forecast_face, index + 1, attributes.age.value,
            getString(if (male) R.string.age_forecast_male else R.string.age_forecast_female),
            if (male) attributes.beauty.male_score else attributes.beauty.female_score
        )
    }

    fun unlock(isUnlock: Boolean) {
        findViewById<FrameLayout>(R.id.layout_unlock_young).visibility = if (isUnlock) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) finish() else mViewModel.loadBackAd(this)
    }
}
