/*
 * Shows the sub-items of an Ops config in a grid, taking the display style and column count from
 * its ops_property. When the config has no mount_sub_ops_id, its own ops_subs are shown directly.
 * Otherwise the activity-scoped view model loads the content by that id, and the same callback
 * fills the adapter or switches to the empty state. Clicking an item runs its action through
 * ConfigHandle, and a statistic is logged only when the host is MainActivity.
 */
package com.bf.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.configAdapter.ViewPagerConfigItemAdapter
import com.bf.home.MainActivity
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.viewModel.ConfigViewPageViewModel
import com.frame.main.fragment.BaseFragment
import com.frame.main.utils.IntentHelper
import com.galvovia.camera.databinding.FragmentConfigViewPagerBinding

/**
 *  二级目录内容页面
 */
class ConfigViewPagerFragment : BaseFragment<FragmentConfigViewPagerBinding>() {

    private val mViewModel: ConfigViewPageViewModel by activityViewModels()

    companion object {
        private const val EXTRA_CONFIG = "extra_config"
        private const val EXTRA_REQUEST_ID = "extra_request_id"

        fun getInstance(config: Ops, requestId: Int = -1): ConfigViewPagerFragment {
            return ConfigViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_CONFIG, config)
                    putSerializable(EXTRA_REQUEST_ID, requestId)
                }
            }
        }
    }

    override fun initView() {
    }

    override fun initData() {
        val binding = viewBinding
        val requestConfig = IntentHelper.get(arguments, EXTRA_CONFIG, Ops())
        // A missing ops_property gives view type 0 here and 2 columns below.
        val viewType = requestConfig.ops_property?.displayStyle ?: 0
        val adapter = ViewPagerConfigItemAdapter(viewType)
        // The cast requires the layout to give vRvContent a GridLayoutManager, otherwise it throws
        // ClassCastException.
        val layoutManager = binding.vRvContent.layoutManager as GridLayoutManager
        layoutManager.spanCount = requestConfig.ops_property?.spanCount ?: 2
        binding.vRvContent.adapter = adapter

        val callback: (Ops?) -> Unit = {
            val subs = it?.ops_subs ?: arrayListOf()
            if (subs.isEmpty()) {
                binding.vEmpty.onLoadEmpty()
            } else {
                binding.vEmpty.onLoadNormal()
                adapter.addItemIfEmpty(subs)
            }
        }
        // A null id is treated like -1, meaning the subs are already inline, so no request is
        // made.
        if (requestConfig.mount_sub_ops_id ?: -1 == -1) {
            callback.invoke(requestConfig)
        } else {
            mViewModel.requestContent(activity, requestConfig.mount_sub_ops_id ?: -1, callback)
        }

        adapter.setOnItemClickCallback { _, item, _, position ->
            val handle = ConfigHandle(item)
            activity?.let {
                // Extra data for the action: the parent config under opsData and the clicked index
                // under itemPosition.
                handle.dealAction(it, hashMapOf<String, Any>().apply {
                    put("opsData", requestConfig)
                    put("itemPosition", position)
                })
            }

            if (activity is MainActivity) {
                StatisticsFunc.statisticFind(
                    "点击预览",
                    StatisticUtil.getFuncName(item.ops_property?.actionCode ?: 0),
                    "",
                    ""
                )
            }
        }
    }

    override fun initListener() {
    }

}
