/*
 * Shows an Ops entry as a tool table in a multitype list. The inflated row holds a TableListView,
 * found once when the holder is built. Each bind passes the item straight to that view's setData.
 */
package com.bf.multiItem

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.configView.TableListView
import com.camera.funfun.R
import com.drakeet.multitype.ItemViewDelegate

/**
 * 首页工具模块
 *
 */
class TableItem(val activity: Activity) : ItemViewDelegate<Ops, TableItem.HomeFunnyHolder>() {

    override fun onBindViewHolder(holder: HomeFunnyHolder, item: Ops) {
        holder.tableView.setData(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): HomeFunnyHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.multi_home_tools, parent, false)
        return HomeFunnyHolder(root)
    }

    class HomeFunnyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so later binds reuse the view without searching the
         * tree again.
         */
        val tableView: TableListView = itemView.findViewById(R.id.vTableList)
    }

}
