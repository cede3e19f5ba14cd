package com.bf.configView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.configAdapter.ViewPagerConfigItemAdapter
import com.galvovia.camera.databinding.ViewConfigViewPagerBinding

/**
 * 应用壁纸的滑动试图: a title, a tab per sub-Ops and a pager whose pages are grids of each sub's
 * items, built from the Ops itself (no fragments, no request).
 */
class ConfigViewPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mViewBinding = ViewConfigViewPagerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(ops: Ops) = mViewBinding.run {
        val pages = ops.ops_subs ?: arrayListOf()
        setBackgroundColor(
            try {
                Color.parseColor(ops.ops_property?.viewBackground ?: "#00FFFFFF")
            } catch (ex: Exception) {
                0
            }
        )
        vTitle.setData(ops)
        vAutoScroll.visibility = if (pages.any { !it.ops_title.isNullOrEmpty() }) View.VISIBLE else View.GONE
        vAutoScroll.adapter = ConfigViewPagerFragmentView.CateAdapter(
            pages, context, ops.ops_property?.displayStyle ?: 3
        ) { vVp2Content.currentItem = it }
        vVp2Content.adapter = PageAdapter(pages)
    }

    /** One grid per page; a tapped item opens its action with the page and its position. */
    private inner class PageAdapter(val pages: List<Ops>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rv = RecyclerView(parent.context)
            rv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rv.layoutManager = GridLayoutManager(parent.context, 2)
            return object : RecyclerView.ViewHolder(rv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position]
            val rv = holder.itemView as RecyclerView
            (rv.layoutManager as GridLayoutManager).spanCount = page.ops_property?.spanCount ?: 2
            val adapter = ViewPagerConfigItemAdapter(page.ops_property?.displayStyle ?: 0)
            adapter.addItemIfEmpty(page.ops_subs)
            adapter.setOnItemClickCallback { _, item, _, itemPosition ->
                (context as? Activity)?.let {
                    ConfigHandle(item).dealAction(it, hashMapOf<String, Any>("opsData" to page, "itemPosition" to itemPosition))
                }
            }
            rv.adapter = adapter
        }
    }
}
