package com.bf.viewModel

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The "other" tab: the tab's Ops holds its modules inline or names the page that holds them.
 */
class ConfigFragmentViewModel : FragmentFoundViewModel() {

    fun requestConfig(ops: Ops, activity: FragmentActivity?, recyclerView: RecyclerView) {
        val act = activity ?: return
        val adapter = MultiTypeAdapter()
        recyclerView.adapter = adapter
        if (ops.mount_sub_ops_id ?: -1 == -1) {
            setRecyclerData(act, adapter, ops.ops_subs, {}, recyclerView)
        } else {
            requestOpsContent(act, ops) {
                setRecyclerData(act, adapter, it, {}, recyclerView)
            }
        }
    }
}
