package com.bf.cutout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.graphics.BitmapFactory
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.cutout.bean.CutoutData
import com.bf.cutout.bean.EmojiBean
import com.bf.cutout.res.ImageCutoutResource
import com.bf.cutout.view.BfCutoutEditView
import com.bf.utils.FileUtil
import com.bf.utils.ImageUtil
import com.bf.utils.toastShortInCenter
import com.galvovia.camera.databinding.BfActivityApplyBinding
import com.vvvv.ww.MattingHelper
import java.io.File

/**
 * Shows a downloaded cutout template. Apply picks a photo, cuts its subject out and lays it over the
 * template, then opens the result in [ImageShareActivity] (from 4). A locked VIP template is not applied.
 */
class BfCutApplyActivity : BFBaseActivity() {

    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_REWARD = "extra_reward"
        private const val REQUEST_PHOTO = 0x41

        fun start(context: Context, data: CutoutData, isReward: Boolean) {
            context.startActivity(Intent(context, BfCutApplyActivity::class.java)
                .putExtra(EXTRA_DATA, data)
                .putExtra(EXTRA_REWARD, isReward))
        }
    }

    private lateinit var binding: BfActivityApplyBinding
    private lateinit var data: CutoutData
    private var isReward = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BfActivityApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        data = intent.getSerializableExtra(EXTRA_DATA) as CutoutData
        isReward = intent.getBooleanExtra(EXTRA_REWARD, false)
        binding.image.setImageBitmap(template())
        binding.btnBack.setOnClickListener { finish() }
        binding.btnApply.setOnClickListener {
            if (!CutRewardController.isUnlocked(data, isReward)) {
                toastShortInCenter(this, "VIP模板，解锁后可用")
            } else {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO)
            }
        }
    }

    private fun template() = File(CutoutData.cutoutDir, data.bg).inputStream().use { BitmapFactory.decodeStream(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val uri = intent?.data
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || uri == null) return
        postOnBackGround {
            val result = try {
                MattingHelper().predict(ImageUtil.loadImageFromUri(this, uri))?.let { cut ->
                    val view = BfCutoutEditView(this)
                    view.setCutoutResourece(ImageCutoutResource().apply {
                        setBitmap(template())
                    })
                    view.addEmoji(EmojiBean(cut, 2))
                    FileUtil.cacheToPictureDir(view.dstBitmap, "cutout", "${System.currentTimeMillis()}.jpg")
                }
            } catch (e: Exception) {
                null
            }
            postOnUiThread {
                if (result == null) toastShortInCenter(this, "抠图失败") else ImageShareActivity.start(this, result, 4)
            }
        }
    }
}
