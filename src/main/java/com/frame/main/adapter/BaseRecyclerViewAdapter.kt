package com.frame.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
abstract class BaseRecyclerViewAdapter<D, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var context: Context? = null

    val dataList = ArrayList<D>()

    val list: ArrayList<D>
        get() = dataList

    /** Arguments: the row view, its item, the view type, the position. */
    var onItemClickCallback: (View, D, Int, Int) -> Unit = { _, _, _, _ -> }
        @JvmName("assignItemClickCallback") set

    var onItemLongClickCallback: (View, D, Int, Int) -> Unit = { _, _, _, _ -> }

    fun setOnItemClickCallback(callback: (View, D, Int, Int) -> Unit) {
        onItemClickCallback = callback
    }

    /** Fills the adapter with [items] only while it holds nothing. */
    fun addItemIfEmpty(items: List<D>?) {
        if (dataList.isEmpty() && items != null) {
            dataList.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun setList(items: List<D>?) {
        dataList.clear()
        items?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItemdataList(items: List<D>?) {
        items?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
