/*
 * Adapts a list of SettingsItemBean to item_settings rows, each showing the bean's icon and name.
 * A SetingsItemHolder is stored as the view tag, so a new row finds its label and icon once and a
 * reused row reads them back from the tag. Every row has the vRbOpen checkbox, but it is visible
 * only for items whose name contains 消息推送. Its checked state is read from the stored
 * notificationPushStatus value and written back on click through the read and write extensions, so
 * all rows share one flag.
 */
package com.bf.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bf.ext.read
import com.bf.ext.write
import com.camera.funfun.R

class SettingItemAdapter(context: Context, private val mData: List<SettingsItemBean>, type: Int) :
    ArrayAdapter<SettingsItemBean>(context, 0, mData) {

    companion object {
        const val MAIN_FILTER_TYPE = 1
        const val Edit_FILTER_TYPE = 2
        const val VIDEO_FILTER_TYPE = 3
    }


    override fun getCount(): Int {
        return this.mData.size
    }


    /**
     * A row's view type is its bean's own type field.
     */
    override fun getItemViewType(position: Int): Int {
        return this.mData[position].type
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        getItemViewType(position)

        /* 把layout文件转换成view对象*/
        var convertView = convertView
        var holder: SetingsItemHolder?
        var contentView = convertView
        val bean = this.mData[position]
        // For a new row, the layout is inflated without attaching it to the parent, since the list
        // adds the row itself.
        if (contentView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false)

            holder = SetingsItemHolder()
            holder.label = (convertView.findViewById(R.id.settings_item_label) as TextView)
            holder.icon = (convertView.findViewById(R.id.settings_item_image) as ImageView)

            convertView.setTag(holder)

            if (bean?.name?.contains("消息推送") == true) {
                (convertView.findViewById(R.id.vRbOpen) as CheckBox).visibility = View.VISIBLE
            } else {
                (convertView.findViewById(R.id.vRbOpen) as CheckBox).visibility = View.GONE
            }

            (convertView.findViewById(R.id.vRbOpen) as CheckBox).isChecked = context.read("notificationPushStatus", false)
            // The click listener runs after the box has toggled, so isChecked is the new state
            // that gets saved.
            convertView.findViewById<CheckBox>(R.id.vRbOpen).setOnClickListener {
                context.write("notificationPushStatus", convertView.findViewById<CheckBox>(R.id.vRbOpen).isChecked)
            }
        } else {
            // For a reused row, the checkbox state and visibility are set again on every bind,
            // because the recycled view may have shown another item.
            contentView = convertView
            holder = contentView!!.getTag() as SetingsItemHolder

            (contentView.findViewById(R.id.vRbOpen) as CheckBox).isChecked = context.read("notificationPushStatus", false)

            if (bean?.name?.contains("消息推送") == true) {
                (contentView.findViewById(R.id.vRbOpen) as CheckBox).visibility = View.VISIBLE
            } else {
                (contentView.findViewById(R.id.vRbOpen) as CheckBox).visibility = View.GONE
            }

            // Setting this listener replaces the one from the earlier bind, so each box keeps a
            // single listener that saves.
            contentView.findViewById<CheckBox>(R.id.vRbOpen).setOnClickListener {
                context.write("notificationPushStatus", contentView.findViewById<CheckBox>(R.id.vRbOpen).isChecked)
            }

        }

        holder.icon?.setImageResource(bean.imgResId)
        holder.label?.setText(bean.name)
        return convertView!!
    }

    /**
     * A position at or past the end returns null instead of throwing; a negative position still
     * throws.
     */
    override fun getItem(position: Int): SettingsItemBean? {
        var bean: SettingsItemBean? = null
        if (position < this.mData.size) {
            bean = this.mData[position]
        }
        return bean
    }


    /**
     * The holder caches only the label and icon; the checkbox is looked up again on each bind.
     */
    inner class SetingsItemHolder {
        var icon: ImageView? = null
        var label: TextView? = null
    }
}
