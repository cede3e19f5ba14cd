/*
 * Supplies AutoScrollView with one fixed-width (90dp) tab per Ops entry, labelled with its
 * ops_title. The scroll view reports a selected index, which goes to the callback, and asks for
 * each view to be restyled as selected or not.
 */
package com.bf.adapter

import android.content.Context
import android.view.View
import com.bf.bean.Ops
import com.bf.commonlib.util.dp2px
import com.bf.cutout.view.EditTaxtTab
import com.bf.view.AutoScrollView

class EditTabAdapter(
    val list: MutableList<Ops>,
    val context: Context,
    val displayStyle: Int,
    val callback: (Int) -> Unit
) : AutoScrollView.Adapter {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemWidth(): Int {
        return 90f.dp2px()
    }

    override fun getView(index: Int): View {
        val tab_name = list[index].ops_title
        val tab = EditTaxtTab(context).apply {
            setText(tab_name)
        }
        return tab
    }

    override fun onSelected(index: Int) {
        callback(index)
    }

    override fun updateView(view: View, selected: Boolean) {
        // Views of any other type are skipped and not restyled.
        val tabView = view as? EditTaxtTab ?: return
        tabView.setSelect(selected)
    }
}
