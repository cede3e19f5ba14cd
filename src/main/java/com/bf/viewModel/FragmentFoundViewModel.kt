package com.bf.viewModel

import android.app.Activity
import com.bf.bean.Ops

/**
 * The found tab's modules: inline, or fetched by the page's mount id as ConfigViewPageViewModel
 * does.
 */
open class FragmentFoundViewModel : FragmentHomeViewModel() {

    private val mContentViewModel = ConfigViewPageViewModel()

    /** The callback gets the mounted page's modules, empty when none could be read. */
    fun requestOpsContent(activity: Activity?, ops: Ops, callback: (List<Ops>) -> Unit) {
        mContentViewModel.requestContent(activity, ops.mount_sub_ops_id ?: -1) {
            callback.invoke(it?.ops_subs ?: arrayListOf())
        }
    }
}
