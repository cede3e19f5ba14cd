/*
 * Shows an Ops entry as a scrolling pager in a multitype list. The holder keeps the
 * ConfigViewPagerView from the inflated row, and each bind forwards the whole Ops item to its
 * setData.
 */
package com.bf.multiItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.configView.ConfigViewPagerView
import com.camera.funfun.R
import com.drakeet.multitype.ItemViewDelegate

/**
 * 应用壁纸的滑动试图
 */
class ViewPagerAveScrollItem : ItemViewDelegate<Ops, ViewPagerAveScrollItem.HomeWallpaperHolder>() {

    override fun onBindViewHolder(holder: HomeWallpaperHolder, item: Ops) {
        // A recycled holder gets new data here, so setData must replace whatever the pager was
        // showing before.
        holder.vConfigVp.setData(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): HomeWallpaperHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.multi_home_view_pager_ave, parent, false)
        return HomeWallpaperHolder(root)
    }

    class HomeWallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vConfigVp: ConfigViewPagerView = itemView.findViewById(R.id.vConfigVp)
    }

}
