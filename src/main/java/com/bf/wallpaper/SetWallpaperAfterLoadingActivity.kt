package com.bf.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bf.ext.adjustScreen
import com.bf.utils.FileUtil
import com.bf.utils.toastInCenter
import com.frame.main.activity.BaseActivity
import com.galvovia.camera.databinding.ActivitySettingWallpaperAfterLoadingBinding

/**
 * Shows the downloaded picture of [EXTRA_PATH] (its url) and sets it as the home screen wallpaper on
 * apply, answering RESULT_OK; close, or a picture that can't be set, answers RESULT_CANCELED.
 */
class SetWallpaperAfterLoadingActivity : BaseActivity<ActivitySettingWallpaperAfterLoadingBinding>() {
    private var bitmap: Bitmap? = null

    override fun initView() {}

    override fun initAdapter() {}

    override fun initData() {
        bitmap = FileUtil.getUriFile(intent.getStringExtra(EXTRA_PATH))
            ?.let { BitmapFactory.decodeFile(it.absolutePath) }
        viewBinding.bgTop.setImageBitmap(bitmap)
    }

    override fun initListener() {
        viewBinding.btnApplyWallpaper.setOnClickListener {
            try {
                WallpaperManager.getInstance(this)
                    .setBitmap(bitmap!!.adjustScreen(), null, true, WallpaperManager.FLAG_SYSTEM)
                setResult(Activity.RESULT_OK)
            } catch (e: Exception) {
                e.printStackTrace()
                toastInCenter("设置壁纸失败")
            }
            finish()
        }
        viewBinding.btnClose.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PATH = "extra_path"
    }
}
