package com.bf.viewModel

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.multiItem.ListHorizontalItem
import com.bf.multiItem.TableItem
import com.bf.multiItem.ViewPagerAveFragmentItem
import com.bf.multiItem.ViewPagerAveScrollItem
import com.drakeet.multitype.MultiTypeAdapter
import com.frame.main.viewModel.BaseViewModel

/**
 * Module list of a config page: each Ops in the list is one module, drawn by the delegate its
 * ops_type names (1 grid, 2 horizontal list, 3 and 5 tabbed pages, 4 sliding pager).
 */
open class FragmentHomeViewModel : BaseViewModel() {

    fun setRecyclerData(
        activity: Activity,
        adapter: MultiTypeAdapter,
        list: List<Ops>?,
        callback: () -> Unit,
        recyclerView: RecyclerView
    ) {
        adapter.register(Ops::class).to(
            TableItem(activity),
            ListHorizontalItem(activity),
            ViewPagerAveFragmentItem(),
            ViewPagerAveScrollItem()
        ).withKotlinClassLinker { _, ops ->
            when (ops.ops_type) {
                2 -> ListHorizontalItem::class
                3, 5 -> ViewPagerAveFragmentItem::class
                4 -> ViewPagerAveScrollItem::class
                else -> TableItem::class
            }
        }
        adapter.items = list ?: emptyList()
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }
        adapter.notifyDataSetChanged()
        callback.invoke()
    }
}
