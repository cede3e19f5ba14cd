/*
 * Shows an animal-style forecast for a photo. The photo's Uri is passed to
 * AnimalForecastViewModel, which detects the face and then produces a result image and a processed
 * face bitmap. The screen is unlocked by check mode, VIP status, the reward extra, a daily unlock
 * or a completed ad. Otherwise an overlay stays over the result. loadData chains three view model
 * callbacks (load, requestFace, productBitmap) and posts each view change to the UI thread. Save
 * and share both capture vCardContentBox as one bitmap.
 */
package com.bf.animalForecast

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.bf.BaseFuncActivity
import com.bf.commonlib.util.ext.setRoundExt
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ActionUtil
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.ShotUtils
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R
import kotlinx.android.synthetic.main.activity_animal_forecast.*

class AnimalForecastActivity : BaseFuncActivity() {

    val mViewModel: AnimalForecastViewModel by viewModels()

    // Holds the result image path taken from productBitmap's output at index 1. It stays empty
    // until the first result arrives.
    var mImagePath: String = ""

    companion object {
        private const val TAG = "AnimalForecastActivity"
        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_REWARD = "extra_reward"

        /**
         * A null context returns without starting anything. The uri must not be null, because
         * initData force-unwraps it and would throw.
         */
        fun start(c: Context?, uri: Uri?,isReward:Boolean = false) {
            if (c == null) return
            val intent = Intent(c, AnimalForecastActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_REWARD,isReward)
            c.startActivity(intent)
        }
    }

    private fun initData() {
        // Any one of the three conditions unlocks the screen. Otherwise the unlock overlay is
        // shown.
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip() || intent.getBooleanExtra(EXTRA_REWARD,false)) {
            unlock(isUnlock = true)
        } else {
            unlock(isUnlock = false)
        }
        val uri:Uri? = intent.getParcelableExtra(EXTRA_URI)
        loadData(uri!!)
    }

    private fun initListener() {
        vTopbar.setLeftOneImageClickListener {
            onBackPressed()
        }

        btn_unlock.setOnClickListener {
            StatisticsFunc.statisticCamera("立即解锁结果", getTitleString(), "", "")
            loadAd{
                unlock(isUnlock = true)
            }
        }
    }


    // In check mode the callback runs at once and no ad is loaded. Otherwise the view model's ad
    // completion calls unlock(true).
    fun loadAd(isBackAd:Boolean = false,finish:() -> Unit){
        if (SdkUtil.isCheckOpen()){
            finish()
            return
        }
        mViewModel.loadAd(this) {
            unlock(true)
        }
    }

    private fun loadData(uri: Uri) {
        vImageFore.setRoundExt(55f)
        mViewModel.load(this, uri) {
            // requestFace gets the bitmap that load stored on the view model, so it must run
            // inside load's callback.
            mViewModel.requestFace(mViewModel.bitmap) { faceProps: FloatArray? ->
                if (faceProps == null) {
                    runOnUiThread {
                        Toast.makeText(this, resources.getString(R.string.animal_face_error),
                            Toast.LENGTH_SHORT).show()

                        ActionUtil.startTakePhotoToEdit(this, 10)
                    }
                    // Returning here skips productBitmap, so no result is built when no face was
                    // found.
                    return@requestFace
                }else{
                    runOnUiThread {
                        if (intent.getBooleanExtra(EXTRA_REWARD,false) || SdkUtil.isCheckOpen()) {
                            vImageBg.visibility = View.GONE
                            Glide.with(this).load(mImagePath).into(vImageBg)
                        }
                        else vImageBg.visibility = View.GONE
                    }
                }
                // Result list: index 0 is the processed face bitmap, index 1 the result image path
                mViewModel.productBitmap(this, mViewModel.bitmap, faceProps) {
                    runOnUiThread {
                        if (it != null && it.isNotEmpty()) {
                            mImagePath = it[1] as String
                            Glide.with(this).load(mImagePath).into(vImageResult)
                        }
                        if (it != null && it.isNotEmpty() && it.size >= 2) {
                            vImageFore.setImageBitmap(it[0] as Bitmap)
                        }
                    }
                }
            }
        }
    }

    // Toggles the lock overlay and enables or disables the save and share buttons together through
    // setBtnState.
    fun unlock(isUnlock:Boolean){
        if (isUnlock){
            layout_unlock_young.visibility = View.GONE
            setBtnState(true)
        }else{
            layout_unlock_young.visibility = View.VISIBLE
            setBtnState(false)
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.bfAnimalForecast)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Only the first Uri of the returned selection is reloaded,
        // which repeats the full detection chain.
        if (resultCode != RESULT_OK) return
        data?.getParcelableArrayListExtra<Uri>("EXTRA_RESULT_SELECTION")?.let {
            loadData(it[0])
        }
    }


    override fun getLayoutResId() = R.layout.activity_animal_forecast


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noTemplate()
        initData()
        initListener()

        // This runs after initData, so a daily unlock overrides a locked state chosen there.
        if (ResUnlockUtil.isUnlockedToday(10))unlock(true)
    }

    override fun onSaveClick() {
        val bitmap = ShotUtils.shotMultiView(vCardContentBox)
        bitmap?.let {
            save(bitmap)
        }
        // These records are updated even when capturing the view returns null and nothing is
        // saved.
        setCurItem(AnimalForecastActivity::class.java.simpleName)
        putSavedItem(AnimalForecastActivity::class.java.simpleName)
    }

    override fun onShareClick() {
        val bitmap = ShotUtils.shotMultiView(vCardContentBox)
        bitmap?.let {
            share(bitmap)
        }
    }
}
