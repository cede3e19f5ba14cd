/*
 * Base adapter for lists whose rows are built from view bindings chosen by view type. RecyclerView
 * calls onCreateViewHolder, which asks the subclass's bindView for a binding and stores it in a
 * holder along with its view type. Each bind then sets click and long-click listeners that report
 * the row to the callbacks held by the base class. Last, it hands the row to the subclass's
 * four-argument onBindViewHolder.
 */
package com.frame.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.frame.main.callback.ViewClickCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

 abstract class BaseRvAdapter<D>:
    BaseRecyclerViewAdapter<D, BaseRvAdapter.BaseViewHolder>() {
    /**
     * Keeps the binding together with the view type it was created for, so binding and click
     * handling can branch on the type.
     */
    class BaseViewHolder(  var binding : ViewBinding, var viewType : Int) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The row count follows dataList directly: an empty list shows no rows, and no binding runs.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Listeners are replaced on every bind, so a recycled row never keeps the handler of the
        // item it showed before. When clicked, it reads dataList at the row's current position.
        holder.itemView.setOnClickListener(ViewClickCallback(object : View.OnClickListener {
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
        }))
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
                // Returning true consumes the long press, so the click listener does not also fire
                // after it.
                return true;
            }

        } )
        // The extra arguments make this call the abstract overload, which passes the subclass the
        // row's view type and item.
        this.onBindViewHolder(holder,position,holder.viewType,dataList[position]);
    }
    /**
     * Must return a binding for the layout of the given view type; its root becomes the row view.
     */
    abstract fun bindView(viewType: Int, parent: ViewGroup): ViewBinding

    abstract fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        viewType: Int,
        item: D?
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = bindView(viewType, parent)
        return BaseViewHolder(binding, viewType)
    }
}
