/*
 * Each page of this pager-style list holds its own EditContentAdapter, kept in a map by page
 * position, and this outer adapter keeps one item selection across all pages. A click in any page
 * goes through selectItemIndex, which clears the old selection, marks the new item, stores the tab
 * and item index, and then passes the click to clickCallback. When a page view is attached again,
 * the stored selection is put back.
 */
package com.bf.adapter

import com.bf.bean.EditModelBean
import com.camera.funfun.R
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.galvovia.camera.databinding.ItemEditTabContentBinding

class EditContentVp2Adapter(
    var clickCallback     : (EditModelBean, position: Int) -> Unit
) : BaseSingleDataRvAdapter<ItemEditTabContentBinding, EditContentVp2Adapter.EditTabContentBean>() {

    data class EditTabContentBean(
        val position: Int,
        val data: MutableList<EditModelBean>,
        var isSelect: Boolean = false
    )

    /**
     * Inner adapters are keyed by page position and created on first bind, so each page keeps the
     * same instance when it is bound again.
     */
    private val mAdapterMap = HashMap<Int, EditContentAdapter>()
    //上一个选中tab
    private var mOldTabIndex = -1
    //上一次选中的item
    private var mPosition = -1

    /**
     * 更新适配器
     */
    fun notificationChange(itemIndex: Int, tabIndex: Int = mOldTabIndex) {
        // This always acts on the adapter of the last selected tab, whatever tabIndex is passed.
        mAdapterMap.get(mOldTabIndex)?.notificationChange(itemIndex)
    }

    /**
     * 滚动position
     * @param itemIndex Int
     * @param tabIndex Int
     */
    fun scrollItemIndex(itemIndex: Int, tabIndex: Int? = mOldTabIndex) {
        mAdapterMap.get(tabIndex)?.mRecyclerView?.scrollToPosition(itemIndex)
    }

    /**
     * 选中position
     * @param tabIndex Int
     * @param itemIndex Int
     */
    fun selectItemIndex(tabIndex: Int, itemIndex: Int) {
        mAdapterMap.forEach {
            // Adapter instances are compared, not keys: in the chosen tab only the previously
            // selected item is cleared, and every other tab is cleared entirely. While mPosition
            // is still -1, nothing is cleared in the chosen tab.
            if (it.value == mAdapterMap.get(tabIndex)) {
                //!=-1则上一次点击过某个item，取消其选中
                if (mPosition != -1) {
                    it.value.setUnselectIndex(mPosition)
                }
            } else {
                //其他adapter取消所有item的选中
                it.value.setUnselectIndex()
            }
        }

        // If no adapter exists yet for tabIndex, the tab and item are still stored, and
        // onViewAttachedToWindow applies them later.
        mAdapterMap.get(tabIndex)?.setSelectIndex(itemIndex)
        mOldTabIndex = tabIndex
        mPosition = itemIndex
    }


    override fun onBindViewHolder(holder: BaseHolder<ItemEditTabContentBinding>, position: Int, viewType: Int,  item: EditTabContentBean, dataBinding: ItemEditTabContentBinding) {
        if (mAdapterMap.get(position) == null) mAdapterMap.put(position, EditContentAdapter())
        dataBinding.vRvContent.adapter = mAdapterMap.get(position)
        mAdapterMap.get(position)?.bindingRecycler(dataBinding.vRvContent)
        // Clearing before adding keeps a rebind from adding the page's items a second time.
        mAdapterMap.get(position)?.clear()
        mAdapterMap.get(position)?.addItemdataList(item.data)
        mAdapterMap.get(position)?.setOnItemClickCallback { view, itemData, itemIndex, adapterIndex ->
            selectItemIndex(itemData.tabIndex, adapterIndex)
            clickCallback(itemData, adapterIndex)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder<ItemEditTabContentBinding>) {
        super.onViewAttachedToWindow(holder)
        mAdapterMap.forEach {
            it.value.setUnselectIndex()
        }
        // While mOldTabIndex is still -1 no adapter matches, so every page stays unselected.
        mAdapterMap.get(mOldTabIndex)?.setSelectIndex(mPosition)
    }

    override fun setLayoutId(): Int {
        return R.layout.item_edit_tab_content
    }
}
