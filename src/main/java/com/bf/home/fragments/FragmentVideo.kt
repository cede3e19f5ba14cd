package com.bf.home.fragments

import android.view.View
import com.frame.main.fragment.BaseFragment
import com.galvovia.camera.databinding.FragmentVideoBinding

/**
 * The "funnyVideo" tab (shown outside check mode). Its feed comes from a content SDK that this
 * build does not hold: the tab shows its empty tips, and refresh looks again.
 */
class FragmentVideo : BaseFragment<FragmentVideoBinding>() {

    override fun initView() {
    }

    override fun initData() {
        loadFeed()
    }

    override fun initListener() {
        viewBinding.ivRefreshVideo.setOnClickListener { loadFeed() }
    }

    private fun loadFeed() {
        viewBinding.progressBar.start()
        viewBinding.videoEmptyTips.visibility =
            if (viewBinding.funnyVideoContent.childCount == 0) View.VISIBLE else View.GONE
        viewBinding.progressBar.stop()
    }
}
