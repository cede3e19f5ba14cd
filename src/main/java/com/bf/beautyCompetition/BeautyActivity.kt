/*
 * Runs a four-candidate voting screen and opens the result screen for the chosen one. initData has
 * the view model load a banner ad into the ad frame and fill in the images. Tapping a candidate's
 * box or its vote button records its index and highlights it through setStyle. The check button
 * opens BeautyNewResultActivity with that index and the view model's scoreList, then closes this
 * screen. When neither SdkUtil.isCheckOpen() nor VIPMgr.isVip() holds, a rewarded video must
 * finish first.
 */
package com.bf.beautyCompetition

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.bf.callback.ViewClickCallback
import com.bf.utils.SdkUtil
import com.bf.viewModel.BeautyActivityViewModel
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.galvovia.camera.databinding.ActivityBeautyBinding

/**
 * @desc 靓妹比拼界面
 */
class BeautyActivity : BaseActivity<ActivityBeautyBinding>() {
    companion object {

        /**
         * Intent key under which start stores the isReward flag.
         */
        private const val EXTRA_REWARD:String = "extra_reward"
        /**
         * 靓妹比拼界面
         */
        fun start(c: Context?,isReward:Boolean=false) {
            // With a null context nothing is launched.
            c?.let {
                val intent = Intent(it,BeautyActivity::class.java)
                intent.putExtra(EXTRA_REWARD,isReward)
                it.startActivity(intent)
            }
        }

    }
    val mViewModel:BeautyActivityViewModel by viewModels()
    /**
     * Position 0..3 of the selected candidate; it stays 0 until a box or vote button is tapped.
     */
    var  mCurrentIndex:Int=0
    private var mIsReward:Boolean=false
    override fun initData() {
        mViewModel.loadBannerAd("20001",viewBinding.vFrameAdBox,this)
        mViewModel.getAndSetImage()
      }

    override fun initListener() {
        // All nine views share one callback, which routes each click by view id.
        viewBinding.vTvCheckBtn.setOnClickListener(mViewClickCallback)
        viewBinding.vClBoxOne.setOnClickListener(mViewClickCallback)
        viewBinding.vClBoxTwo.setOnClickListener(mViewClickCallback)
        viewBinding.vClBoxThree.setOnClickListener(mViewClickCallback)
        viewBinding.vClBoxFour.setOnClickListener(mViewClickCallback)
        viewBinding.vTvVoteOne.setOnClickListener(mViewClickCallback)
        viewBinding.vTvVoteTwo.setOnClickListener(mViewClickCallback)
        viewBinding.vTvVoteThree.setOnClickListener(mViewClickCallback)
        viewBinding.vTvVoteFour.setOnClickListener(mViewClickCallback)
    }

    override fun initView() {
        // Same test as the check-button branch: when no rewarded video will be shown, the button's
        // compound drawables are removed.
        if(SdkUtil.isCheckOpen() || VIPMgr.isVip()){
            viewBinding.vTvCheckBtn.setCompoundDrawables(null,null,null,null)
        }
    }
    override fun initAdapter() {
    }

    override fun viewModelSetting(): ViewModel? {
        return mViewModel
    }


    private val mViewClickCallback = ViewClickCallback({ view: View? ->
            when (view?.id) {

                // A box and its vote button set the same index, so either one selects that
                // candidate.
                R.id.vClBoxOne,
                R.id.vTvVoteOne -> {
                    mCurrentIndex=0
                    viewBinding.vTvCheckBtn.visibility=View.VISIBLE

                    setStyle(viewBinding.viewSelectedBgOne,viewBinding.vTvVoteOne)
                }

                R.id.vClBoxTwo,
                R.id.vTvVoteTwo -> {
                    mCurrentIndex=1
                    viewBinding.vTvCheckBtn.visibility=View.VISIBLE
                    setStyle(viewBinding.viewSelectedBgTwo,viewBinding.vTvVoteTwo)
                }

                R.id.vClBoxThree,
                R.id.vTvVoteThree -> {
                    mCurrentIndex=2
                    viewBinding.vTvCheckBtn.visibility=View.VISIBLE
                    setStyle(viewBinding.viewSelectedBgThree,viewBinding.vTvVoteThree)
                }

                R.id.vClBoxFour,
                R.id.vTvVoteFour -> {
                    mCurrentIndex=3
                    viewBinding.vTvCheckBtn.visibility=View.VISIBLE
                    setStyle(viewBinding.viewSelectedBgFour,viewBinding.vTvVoteFour)
                }

                R.id.vTvCheckBtn ->{
                    // Both checks must fail for the ad path. The result opens only when the ad
                    // callback reports true. On false the user stays here with the selection kept
                    // and can press again.
                    if(!SdkUtil.isCheckOpen() && !VIPMgr.isVip()){
                        mViewModel.loadRewardVideoAd("2034",this@BeautyActivity){
                            if(it){
                                BeautyNewResultActivity.startActivity(this@BeautyActivity,mCurrentIndex,mViewModel.scoreList)
                                // Finishing here means back navigation from the result screen does
                                // not return to this voting screen.
                                finish()
                            }
                        }
                    } else {
                        BeautyNewResultActivity.startActivity(this@BeautyActivity,mCurrentIndex,mViewModel.scoreList)
                        finish()
                    }
                }

                else -> {

                }
            }
    })

    /**
     * Clears every card first and then marks only the given pair, so exactly one candidate looks
     * selected. For example, tapping box three after box one hides viewSelectedBgOne, shows
     * viewSelectedBgThree and moves the selected button style to vTvVoteThree.
     */
    fun setStyle(bgView: View,btnView: View){
        viewBinding.vImagePictureOne.setBackgroundResource(R.drawable.bbx_tran)
        viewBinding.vImagePictureTwo.setBackgroundResource(R.drawable.bbx_tran)
        viewBinding.vImagePictureThree.setBackgroundResource(R.drawable.bbx_tran)
        viewBinding.vImagePictureFour.setBackgroundResource(R.drawable.bbx_tran)

        viewBinding.vTvVoteOne.setBackgroundResource(R.drawable.bbx_select_normal_btn)
        viewBinding.vTvVoteTwo.setBackgroundResource(R.drawable.bbx_select_normal_btn)
        viewBinding.vTvVoteThree.setBackgroundResource(R.drawable.bbx_select_normal_btn)
        viewBinding.vTvVoteFour.setBackgroundResource(R.drawable.bbx_select_normal_btn)

        viewBinding.viewSelectedBgOne.visibility=View.INVISIBLE
        viewBinding.viewSelectedBgTwo.visibility=View.INVISIBLE
        viewBinding.viewSelectedBgThree.visibility=View.INVISIBLE
        viewBinding.viewSelectedBgFour.visibility=View.INVISIBLE

        bgView.visibility=View.VISIBLE

        // Only the passed vote button gets the selected drawable. The other three keep the normal
        // drawable set above.
        btnView.setBackgroundResource(R.drawable.bbx_select_btn)
    }

}
