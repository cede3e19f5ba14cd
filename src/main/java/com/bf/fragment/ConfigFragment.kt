/*
 * Takes the Ops config passed in through the arguments bundle and hands it, together with the host
 * activity and its RecyclerView, to an activity-scoped view model that fills the list. Create it
 * with getInstance so the argument is present; without it, a default Ops() is used instead.
 */
package com.bf.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.bf.bean.Ops
import com.bf.viewModel.ConfigFragmentViewModel
import com.frame.main.fragment.BaseFragment
import com.frame.main.utils.IntentHelper
import com.galvovia.camera.databinding.FragmentConfigBinding

class ConfigFragment : BaseFragment<FragmentConfigBinding>() {

    companion object {
        private const val EXTRA_CONFIG = "extra_config"

        fun getInstance(config: Ops): ConfigFragment {
            return ConfigFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_CONFIG, config)
                }
            }
        }
    }

    /**
     * Scoped to the host activity through activityViewModels, so this instance is shared with the
     * activity and its other fragments and outlives this fragment.
     */
    private val mViewModel: ConfigFragmentViewModel by activityViewModels()

    override fun initView() {
        viewBinding.apply {
            mViewModel.requestConfig(IntentHelper.get(arguments, EXTRA_CONFIG, Ops()), activity, vRvContent)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
