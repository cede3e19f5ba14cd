/*
 * Shows Ops content in a RecyclerView, with the Ops config passed in as a serialized argument
 * through getInstance. initView either hands the config's ops_subs straight to the view model or
 * has it fetch content behind a loading dialog. Either way the view model fills mAdapter, and the
 * adapter is then attached to vRvContent.
 */
package com.bf.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.commonlib.util.dp2px
import com.bf.viewModel.FragmentFoundViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.frame.main.fragment.BaseFragment
import com.frame.main.utils.IntentHelper
import com.galvovia.camera.databinding.FragmentFoundBinding

class FoundFragment : BaseFragment<FragmentFoundBinding>() {
    /**
     * Scoped to the activity, so fragments in the same activity share this view model instance.
     */
    private val mViewModel by activityViewModels<FragmentFoundViewModel>()
    private val mAdapter = MultiTypeAdapter()

    override fun initView() {
        viewBinding.vRvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Puts 15dp, converted to pixels, of space below every item.
                outRect.bottom = 15f.dp2px()
            }
        })
        val ops = IntentHelper.get(arguments, EXTRA_CONFIG, Ops())
        // With -1 the list comes from ops_subs already inside the config; any other id makes the
        // view model request the content.
        if (ops.mount_sub_ops_id == -1) {
            activity?.let {
                mViewModel.setRecyclerData(it, mAdapter, ops.ops_subs, {}, viewBinding.vRvContent)
                viewBinding.vRvContent.adapter = mAdapter
            }
        } else {
            mViewModel.showLoadingDialog(activity)
            mViewModel.requestOpsContent(activity, ops) { resultList ->
                mViewModel.hideLoadingDialog()
                // The callback can arrive after the fragment has detached, so a null activity
                // skips the list update.
                activity?.let {
                    mViewModel.setRecyclerData(it, mAdapter, resultList, {}, viewBinding.vRvContent)
                    viewBinding.vRvContent.adapter = mAdapter
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {
        private const val EXTRA_CONFIG = "extra_config"

        fun getInstance(config: Ops) = FoundFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_CONFIG, config)
            }
        }
    }
}
