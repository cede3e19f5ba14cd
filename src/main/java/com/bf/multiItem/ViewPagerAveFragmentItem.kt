/*
 * Shows an Ops entry as a fragment-based pager in a multitype list. The holder caches the
 * ConfigViewPagerFragmentView from the inflated layout, and each bind forwards the Ops item to its
 * setData. All paging and content logic lives in that view.
 */
package com.bf.multiItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.configView.ConfigViewPagerFragmentView
import com.camera.funfun.R
import com.drakeet.multitype.ItemViewDelegate

/**
 * 首页Fragment形式的ViewPager模块
 */
class ViewPagerAveFragmentItem : ItemViewDelegate<Ops, ViewPagerAveFragmentItem.HomeViewPagerHolder>() {

    override fun onBindViewHolder(holder: HomeViewPagerHolder, item: Ops) {
        holder.content.setData(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): HomeViewPagerHolder {
        // Inflating with the parent but without attaching lets the layout params resolve against
        // the RecyclerView.
        val root = LayoutInflater.from(context).inflate(R.layout.multi_home_viewpager_fragment_ave, parent, false)
        return HomeViewPagerHolder(root)
    }

    class HomeViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: ConfigViewPagerFragmentView = itemView.findViewById(R.id.vConfigViewpager)
    }

}
