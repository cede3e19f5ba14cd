package com.bf.configAdapter

import com.bf.bean.Ops
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.galvovia.camera.R
import com.galvovia.camera.databinding.ItemImageUpTitleDownBinding

/**
 * Cells of a grid module (TableListView, TableListHorizontalView): the item's image above its
 * title. The module's styles travel as the cells' view type.
 */
class TableContentRvAdapter(val itemStyle: Int, val displayStyle: Int) :
    BaseSingleDataRvAdapter<ItemImageUpTitleDownBinding, Ops>() {

    override fun getItemViewType(position: Int): Int = displayStyle

    override fun onBindViewHolder(
        holder: BaseHolder<ItemImageUpTitleDownBinding>,
        position: Int,
        viewType: Int,
        item: Ops,
        dataBinding: ItemImageUpTitleDownBinding
    ) {
        dataBinding.setData(item)
        dataBinding.executePendingBindings()
    }

    override fun setLayoutId(): Int = R.layout.item_image_up_title_down
}
