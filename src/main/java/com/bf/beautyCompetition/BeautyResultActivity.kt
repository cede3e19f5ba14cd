/*
 * Compares two images passed as URI extras with their scores, enlarging the winner's box and
 * hiding the loser's crown and fireworks. A lock overlay covers the result unless check mode, VIP
 * status, the reward extra or a same-day unlock from ResUnlockUtil applies. The unlock button
 * plays a reward ad through BeautyResultViewModel.loadAd and unlocks when the reward finishes.
 * Save and share both capture the content box as an image with ShotUtils.
 */
package com.bf.beautyCompetition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.bf.BaseFuncActivity
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.ShotUtils
import com.bf.view.CornerImageView
import com.bf.view.UnlockBtnView
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R

class BeautyResultActivity : BaseFuncActivity() {

    companion object {
        private const val EXTRA_YOUR_URI = "extra_your_uri"
        private const val EXTRA_OTHER_URI = "extra_other_uri"
        private const val EXTRA_OTHER_SCORE = "extra_other_score"
        private const val EXTRA_YOUR_SCORE = "extra_your_score"
        private const val EXTRA_REWARD = "extra_reward"
        /**
         * Scores are put as Float, so initData must read them with getFloatExtra under the same
         * keys. Either URI may be null.
         */
        fun start(c: Context, yourUri: Uri?, otherUri: Uri?, yourScore: Float, otherScore: Float, isReward: Boolean) {
            val intent = Intent(c, BeautyResultActivity::class.java)
            intent.putExtra(EXTRA_YOUR_URI, yourUri)
            intent.putExtra(EXTRA_OTHER_URI, otherUri)
            intent.putExtra(EXTRA_OTHER_SCORE, otherScore)
            intent.putExtra(EXTRA_YOUR_SCORE, yourScore)
            intent.putExtra(EXTRA_REWARD, isReward)
            c.startActivity(intent)
        }
    }

    private val mViewModel: BeautyResultViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_beauty_result
    }

    override fun getTitleString(): String {
        return getString(R.string.bfWhoMoreBeautiful)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noTemplate()
        initData()
        iniListener()
        // This runs after initData, so a locked state set there is switched to unlocked when
        // ResUnlockUtil reports today's unlock.
        if (ResUnlockUtil.isUnlockedToday(12)) {
            unlock(true)
        }
    }

    private fun iniListener() {
        findViewById<BaseTopbarView>(com.galvovia.camera.R.id.vTopbar).setLeftOneImageClickListener {
            onBackPressed()
        }
        findViewById<UnlockBtnView>(com.galvovia.camera.R.id.btn_unlock).setOnClickListener {
            StatisticsFunc.statisticCamera("立即解锁结果", getTitleString(), "", "")
            // unlock is called only from the listener's onRewardFinish, so the result stays locked
            // unless the reward completes.
            mViewModel.loadAd(this) {
                unlock(true)
            }
        }
    }

    private fun initData() {
        // Any one of the three conditions unlocks. For example, a non-VIP user with check mode
        // closed and isReward false stays locked.
        if (!(SdkUtil.isCheckOpen() || VIPMgr.isVip() || intent.getBooleanExtra(EXTRA_REWARD, false))) {
            unlock(false)
        } else {
            unlock(true)
        }


        // A missing score extra defaults to 0f, so two missing scores count as a tie.
        val yourScore = intent.getFloatExtra(EXTRA_YOUR_SCORE, 0f)
        val otherScore = intent.getFloatExtra(EXTRA_OTHER_SCORE, 0f)
        val yourUri = intent.getParcelableExtra<Uri>(EXTRA_YOUR_URI)
        val otherUri = intent.getParcelableExtra<Uri>(EXTRA_OTHER_URI)

        Glide.with(this).load(yourUri).into(findViewById<CornerImageView>(com.galvovia.camera.R.id.vImageYour))
        Glide.with(this).load(otherUri).into(findViewById<CornerImageView>(com.galvovia.camera.R.id.vImaegOther))

        findViewById<TextView>(com.galvovia.camera.R.id.vTvYourScore).text = String.format(getString(R.string.bfScore), yourScore.toString())
        findViewById<TextView>(com.galvovia.camera.R.id.vTvOtherScore).text = String.format(getString(R.string.bfScore), otherScore.toString())

        // A tie takes the else branch. For example, 7.5 against 7.5 enlarges the other box and
        // hides your crown and fireworks.
        if (yourScore > otherScore) {
            findViewById<ConstraintLayout>(com.galvovia.camera.R.id.vClYourBox).run {
                scaleX = 1.1f
                scaleY = 1.1f
            }
            findViewById<ImageView>(com.galvovia.camera.R.id.vImageOtherCrown).visibility = View.GONE
            findViewById<ImageView>(com.galvovia.camera.R.id.vImageOtherFireworks).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(com.galvovia.camera.R.id.vClOtherBox).run {
                scaleX = 1.1f
                scaleY = 1.1f
            }
            findViewById<ImageView>(com.galvovia.camera.R.id.vImageYourCrown).visibility = View.GONE
            findViewById<ImageView>(com.galvovia.camera.R.id.vImageYourFireworks).visibility = View.GONE
        }

    }


    /**
     * The overlay visibility and the flag passed to setBtnState always change together from the
     * same isUnlock value.
     */
    fun unlock(isUnlock: Boolean) {
        if (isUnlock) {
            findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_unlock_young).visibility = View.GONE
            setBtnState(true)
        } else {
            findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_unlock_young).visibility = View.VISIBLE
            setBtnState(false)
        }
    }

    override fun onSaveClick() {
        // If shotMultiView returns null, nothing is saved or recorded as saved.
        ShotUtils.shotMultiView(findViewById<ConstraintLayout>(com.galvovia.camera.R.id.vClContentBox))?.let {
            save(it)
            // Both calls use the class's simple name as the item key, and they run only after a
            // capture succeeds.
            setCurItem(BeautyResultActivity::class.java.simpleName)
            putSavedItem(BeautyResultActivity::class.java.simpleName)
        }
    }

    override fun onShareClick() {
        // Share captures the same content box as save but records no saved item.
        ShotUtils.shotMultiView(findViewById<ConstraintLayout>(com.galvovia.camera.R.id.vClContentBox))?.let {
            share(it)
        }
    }
}
