package com.bf.imageProcess.imageCollage.shape

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.cutout.ImageShareActivity
import com.bf.imageProcess.imageCollage.BitmapBean
import com.bf.utils.FileUtil
import com.bf.utils.ImageHelper
import com.bf.utils.toastInCenter
import com.camera.funfun.R
import com.galvovia.camera.databinding.ActivityShapeCollageBinding

/** The photos cut to a shape; the shape list changes it, the top bar's ok opens the share screen. */
class ShapeCollageActivity : BFBaseActivity() {
    private lateinit var binding: ActivityShapeCollageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShapeCollageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shapeCollageView.shape = ShapeCollageView.Shape.values()[intent.getIntExtra(EXTRA_SHAPE, 0)]
        binding.shapeCollageTemplateLst.adapter = ShapeAdapter { binding.shapeCollageView.shape = it }
        binding.topNavigateBar.root.addView(TextView(this).apply {
            setText(R.string.ok)
            setOnClickListener { onOkClicked() }
        }, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
        val beans = intent.getParcelableArrayListExtra<BitmapBean>(IMAGE_DATA)
        if (beans.isNullOrEmpty()) {
            finish()
            return
        }
        binding.progressBar.start()
        postOnBackGround {
            val photos = beans.map { ImageHelper.getCollageBitmap(it, beans.size) }
            postOnUiThread {
                binding.progressBar.stop()
                binding.shapeCollageView.setPhotos(photos)
            }
        }
    }

    private fun onOkClicked() {
        val bitmap = binding.shapeCollageView.getResultBitmap()
        if (bitmap == null) {
            toastInCenter(this, "拼图结果图片生成失败!")
            return
        }
        ImageShareActivity.start(this, FileUtil.cache2DCIM(bitmap), 5)
    }

    companion object {
        const val EXTRA_SHAPE = "extra_shape"
        const val IMAGE_DATA = "images"

        fun start(context: Activity, shape: ShapeCollageView.Shape, beans: ArrayList<BitmapBean>) {
            context.startActivity(Intent(context, ShapeCollageActivity::class.java)
                .putExtra(EXTRA_SHAPE, shape.ordinal)
                .putParcelableArrayListExtra(IMAGE_DATA, beans))
        }
    }
}
