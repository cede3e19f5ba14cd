/*
 * Adapts a list of TestItemBean to settings-style rows, each showing an icon and a label. getView
 * inflates item_settings only when no recycled view is given. It caches the icon and label views
 * in a holder kept in the view's tag, so recycled rows skip findViewById.
 */
package com.bf.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.camera.funfun.R

class TestItemAdapter(context: Context, private val mData: List<TestItemBean>, type: Int) : ArrayAdapter<TestItemBean>(context, 0, mData) {
    inner class SetingsItemHolder {
        var icon: ImageView? = null    //    页卡图标
        var label: TextView? = null    //    页卡名称
    }

    companion object{
        const val MAIN_FILTER_TYPE = 1
        const val Edit_FILTER_TYPE = 2
        const val VIDEO_FILTER_TYPE = 3

    }
    override fun getCount() = mData.size

    override fun getItemViewType(position: Int): Int {
        // The bean's type doubles as the view type that the ListView uses to pick recycled rows.
        return mData[position].type
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItemViewType(position);
        val tab = mData[position]
        var holder: SetingsItemHolder
        var view: View?
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false)
            holder = SetingsItemHolder()
            holder.label = view.findViewById<View>(R.id.settings_item_label) as TextView
            holder.icon = view.findViewById<View>(R.id.settings_item_image) as ImageView
            view.tag = holder
        } else {
            view = convertView
            // A recycled view must have been created by this adapter, because its tag is cast to
            // the holder.
            holder = convertView.tag as SetingsItemHolder
        }

        holder.icon?.setImageResource(tab.imgResId)
        holder.label?.text = tab.name
        return view
    }

    override fun getItem(position: Int): TestItemBean? {
        // Returns null instead of throwing when position is past the end of the list.
        return if (position < mData.size) mData[position] else null
    }

}
