package com.bf.configAdapter

import com.bf.bean.Ops
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.galvovia.camera.R
import com.galvovia.camera.databinding.ItemViewWallpaperBinding

/**
 * Cells of one ConfigViewPagerFragment page: the item's preview at its ratio and corner. The
 * page's display style is the cells' view type.
 */
class ViewPagerConfigItemAdapter(val viewType: Int) :
    BaseSingleDataRvAdapter<ItemViewWallpaperBinding, Ops>() {

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(
        holder: BaseHolder<ItemViewWallpaperBinding>,
        position: Int,
        viewType: Int,
        item: Ops,
        dataBinding: ItemViewWallpaperBinding
    ) {
        dataBinding.setData(item)
        dataBinding.executePendingBindings()
    }

    override fun setLayoutId(): Int = R.layout.item_view_wallpaper
}
