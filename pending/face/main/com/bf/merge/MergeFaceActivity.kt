package com.bf.merge

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import com.bf.BaseFuncActivity
import com.bf.commonlib.util.dp2px
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.view.AutoScrollView
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R
import com.galvovia.camera.databinding.ActivityMergeFaceBinding
import java.net.UnknownHostException

/**
 * Face merge (code 7): the user's photo merged into the template picked from the strip. Without
 * check mode, VIP, a reward launch or today's unlock, each template opens after its reward ad.
 */
class MergeFaceActivity : BaseFuncActivity() {
    companion object {
        private const val EXTRA_URI = "extra_uri"
        private const val EXTRA_REWARD = "extra_reward"

        fun start(c: Context, uri: Uri, isReward: Boolean = false) {
            val intent = Intent(c, MergeFaceActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_REWARD, isReward)
            c.startActivity(intent)
        }
    }

    private val mViewModel: MergeFaceViewModel by viewModels()

    private val binding by lazy {
        ActivityMergeFaceBinding.bind(findViewById<ViewGroup>(R.id.frame_content).getChildAt(0))
    }

    private var mResult: Bitmap? = null
    private var mResultId: String? = null

    /** The locked template waiting for its reward ad. */
    private var mPendingBean: MergeFaceBean? = null

    override fun getTitleString(): String = getString(R.string.bfChangeFace)

    override fun getLayoutResId() = R.layout.activity_merge_face

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBtnState(false)
        val uri = intent.getParcelableExtra<Uri>(EXTRA_URI) ?: return finish()
        Glide.with(this).load(uri).into(binding.ivResult)
        showLoading()
        mViewModel.resIsReady.observe(this) { ready ->
            if (ready) {
                stopLoading()
                showTemplates(mViewModel.templateList.value ?: emptyList())
            }
        }
        mViewModel.itemRewardList.observe(this) { rewarded ->
            mPendingBean?.takeIf { rewarded.contains(it.id) }?.let {
                mPendingBean = null
                applyTemplate(it)
            }
        }
        mViewModel.load(this, uri)
    }

    private fun showTemplates(list: List<MergeFaceBean>) {
        // Nothing is selected until the user taps a template.
        binding.scrollView.selectedIndex = -1
        binding.scrollView.adapter = object : AutoScrollView.Adapter {
            override fun getItemWidth() = dp2px(72f)

            override fun getCount() = list.size

            override fun getView(index: Int): View = ImageView(this@MergeFaceActivity).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this@MergeFaceActivity).load(list[index].url).into(this)
            }

            override fun updateView(view: View, selected: Boolean) {
                view.alpha = if (selected) 1f else 0.5f
            }

            override fun onSelected(index: Int) {
                val bean = list.getOrNull(index) ?: return
                if (isUnlocked(bean)) {
                    applyTemplate(bean)
                } else {
                    mPendingBean = bean
                    mViewModel.loadRewardAd(this@MergeFaceActivity, bean.id)
                }
            }
        }
    }

    private fun isUnlocked(bean: MergeFaceBean) = SdkUtil.isCheckOpen() || VIPMgr.isVip()
            || intent.getBooleanExtra(EXTRA_REWARD, false) || ResUnlockUtil.isUnlockedToday(7)
            || mViewModel.itemRewardList.value?.contains(bean.id) == true

    private fun applyTemplate(bean: MergeFaceBean) {
        showLoading()
        mViewModel.applyTemplate(this, bean, { bitmap ->
            stopLoading()
            mResult = bitmap
            mResultId = bean.id
            binding.ivResult.setImageBitmap(bitmap)
            setCurItem(bean.id)
            setBtnState(true)
        }, {
            stopLoading()
            toastInCenter(this, getString(if (it is UnknownHostException) R.string.network_error_toast else R.string.face_api_error))
        })
    }

    override fun onSaveClick() {
        val bitmap = mResult ?: return
        save(bitmap)
        mResultId?.let { putSavedItem(it) }
    }

    override fun onShareClick() {
        mResult?.let { share(it) }
    }
}
