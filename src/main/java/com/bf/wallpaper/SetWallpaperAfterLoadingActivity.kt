package com.bf.wallpaper

import com.frame.main.activity.BaseActivity
import com.galvovia.camera.databinding.ActivitySettingWallpaperAfterLoadingBinding

/** Guide shown over the system wallpaper preview: pointing at its apply button, closed by either button. */
class SetWallpaperAfterLoadingActivity : BaseActivity<ActivitySettingWallpaperAfterLoadingBinding>() {
    override fun initView() {}

    override fun initAdapter() {}

    override fun initListener() {
        viewBinding.btnApplyWallpaper.setOnClickListener { finish() }
        viewBinding.btnClose.setOnClickListener { finish() }
    }
}
