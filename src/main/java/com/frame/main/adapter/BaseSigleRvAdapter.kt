/*
 * Base adapter for lists where every row uses the same view binding type T. onCreateViewHolder
 * wraps the binding from bindView in a holder with the row's view type. onBindViewHolder attaches
 * click and long-click listeners that report to the base class callbacks, then hands the item to
 * the subclass's four-argument overload.
 */
package com.frame.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

 abstract class BaseSigleRvAdapter<T:ViewBinding,D>:
    BaseRecyclerViewAdapter<D, BaseSigleRvAdapter.BaseHolder>() {
     /**
      * The binding is stored as a plain ViewBinding, so subclasses cast viewBinding back to T to
      * reach their views.
      */
     class BaseHolder(var binding: ViewBinding, var viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
     }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // This is set as a plain listener, not wrapped in ViewClickCallback. After the item
        // callback runs, the click is passed to the analytics tracker.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // The row's position now: an earlier insert or removal may have moved it unbound.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                onItemClickCallback.invoke(
                    holder.itemView,
                    dataList[position],
                    holder.viewType,
                    position
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?):Boolean {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return false
                 onItemLongClickCallback.invoke(
                    holder.itemView,
                    dataList[position],
                    holder.viewType,
                    position
                )
                // Returning true consumes the long press, so no click follows it.
                return true;
            }

        } )
        this.onBindViewHolder(holder,position,holder.viewType,dataList[position]);
    }
    /**
     * No view type is passed in, so every row is inflated from the same binding T, whatever view
     * type the row has.
     */
    abstract fun bindView(parent: ViewGroup):T
    abstract  fun onBindViewHolder(holder: BaseHolder,position: Int,viewType: Int,item:D?);
    /**
     * viewType is still stored in the holder and passed back to onBindViewHolder and the click
     * callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(bindView(parent),viewType)
    }
}
