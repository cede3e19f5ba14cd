/*
 * Shows the baby forecast result: a baby image loaded over the network beside the two parent
 * photos passed in the intent. The result starts hidden under an overlay unless the check flag,
 * VIP status, the reward extra or a same-day unlock applies. Tapping unlock plays a reward ad
 * through BabyResultViewModel, and the overlay is removed once the reward finishes. Save and share
 * both capture the card view as a bitmap.
 */
package com.bf.babyForecast

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.bf.BaseFuncActivity
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.ShotUtils
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R
import kotlinx.android.synthetic.main.activity_baby_result.*

class BabyResultActivity : BaseFuncActivity() {

    private val mViewModel by viewModels<BabyResultViewModel>()

    companion object {
        private const val EXTRA_MOTHER_URI = "extra_mother_uri"
        private const val EXTRA_FATHER_URI = "extra_father_uri"

        private const val EXTRA_IMG_ID = "extra_img_uri"
        private const val EXTRA_REWARD = "extra_reward"
        // Packs both parent URIs, the image index and whether a reward was already earned. The
        // index later becomes part of the image URL built in initData.
        fun start(
            c: Context,
            mother: Uri?,
            father: Uri?,
            babyImageId: Int,
            isReward: Boolean
        ) {
            val intent = Intent(c, BabyResultActivity::class.java)
            intent.putExtra(EXTRA_MOTHER_URI, mother)
            intent.putExtra(EXTRA_FATHER_URI, father)
            intent.putExtra(EXTRA_IMG_ID, babyImageId)
            intent.putExtra(EXTRA_REWARD, isReward)
            c.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_baby_result
    }

    @SuppressLint("CheckResult")
    private fun initData() {
        // Any one of the three conditions unlocks at once. Otherwise the overlay stays until an ad
        // reward or the daily check in onCreate.
        if (SdkUtil.isCheckOpen() || VIPMgr.isVip()||intent.getBooleanExtra(EXTRA_REWARD,false)) {
            unlock(true)
        } else {
            unlock(false)
        }
        // The image id from the intent, defaulting to 0, is spliced into the URL; for example, id
        // 2 loads baby_2.png.
        Glide.with(this)
            .load(com.bf.net.NetHost.at("https://images.example/baby_" + intent.getIntExtra(EXTRA_IMG_ID, 0) + ".png"))
            .into(vImageBaby)

        vImageMother.setImageURI(intent.getParcelableExtra<Uri>(EXTRA_MOTHER_URI))
        vImageFather.setImageURI(intent.getParcelableExtra<Uri>(EXTRA_FATHER_URI))
    }

    private fun initListener() {
        vTopbar.setLeftOneImageClickListener {
            onBackPressed()
        }

        btn_unlock.setOnClickListener {
            StatisticsFunc.statisticCamera("立即解锁结果", getTitleString(), "", "")
            // unlock is called only from the reward-finish callback.
            mViewModel.loadAd(this){
                unlock(true)
            }
        }
    }

    // Both branches switch the overlay and the button state together, so the two always agree.
    internal fun unlock(isUnlock: Boolean) {
        if (isUnlock) {
            val normalViewGroup =
                findViewById<FrameLayout>(R.id.layout_unlock_young)
            normalViewGroup.visibility = View.GONE
            setBtnState(true)
        } else {
            val normalViewGroup =
                findViewById<FrameLayout>(R.id.layout_unlock_young)
            normalViewGroup.visibility = View.VISIBLE
            setBtnState(false)
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.bfBabyForecast)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noTemplate()
        initData()
        initListener()
        // Runs after initData, so a same-day unlock overrides the locked state set there.
        if (ResUnlockUtil.isUnlockedToday(9)) {
            unlock(true)
        }
    }

    override fun onSaveClick() {
        val bitmap = ShotUtils.shotMultiView(vCardContentBox)
        if (bitmap != null) {
            save(bitmap)
        }
        // The saved item is recorded even when the screenshot is null and nothing was saved.
        setCurItem(BabyResultActivity::class.java.simpleName)
        putSavedItem(BabyResultActivity::class.java.simpleName)
    }


    override fun onShareClick() {
        val bitmap = ShotUtils.shotMultiView(vCardContentBox)
        if (bitmap != null) {
            share(bitmap)
        }
    }
}
