package com.bf.home.fragments

import com.bf.settings.AboutActivity
import com.bf.settings.SettingItemAdapter
import com.bf.settings.SettingsItemBean
import com.frame.main.fragment.BaseFragment
import com.galvovia.camera.R
import com.galvovia.camera.databinding.FragmentMeBinding

/**
 * The "my" tab: the settings rows, the push switch (its row name holds "消息推送", see
 * SettingItemAdapter) and About.
 */
class FragmentMe : BaseFragment<FragmentMeBinding>() {

    override fun initView() {
        viewBinding.activityTitle.setText(R.string.me_title)
    }

    override fun initData() {
        // Every row has view type 0: the adapter reports the type without a type count.
        val rows = listOf(
            SettingsItemBean(0, R.drawable.setting_push, getString(R.string.me_push)),
            SettingsItemBean(0, R.drawable.setting_contact, getString(R.string.me_about))
        )
        viewBinding.settingsListView.adapter = SettingItemAdapter(requireContext(), rows, SettingItemAdapter.MAIN_FILTER_TYPE)
    }

    override fun initListener() {
        viewBinding.settingsListView.setOnItemClickListener { _, _, position, _ ->
            if (position == 1) AboutActivity.start(requireContext())
        }
    }
}
