/*
 * Shows an Ops entry as a horizontal table row in a multitype list. onCreateViewHolder inflates
 * the row layout, and the holder looks up its TableListHorizontalView once. Each bind then hands
 * the whole Ops item to that view's setData, which does all of the rendering.
 */
package com.bf.multiItem

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.configView.TableListHorizontalView
import com.camera.funfun.R
import com.drakeet.multitype.ItemViewDelegate

/**
 * 首页横向列表模块
 *
 */
class ListHorizontalItem(val activity: Activity) : ItemViewDelegate<Ops, ListHorizontalItem.HomeToolsHolder>() {

    override fun onBindViewHolder(holder: HomeToolsHolder, item: Ops) {
        holder.vTableHorizontal.setData(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): HomeToolsHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val root = LayoutInflater.from(context).inflate(R.layout.multi_home_funny, parent, false)
        return HomeToolsHolder(root)
    }

    class HomeToolsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vTableHorizontal: TableListHorizontalView = itemView.findViewById(R.id.vTableHorizontal)
    }

}
