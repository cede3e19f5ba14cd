/*
 * Base adapter for lists whose rows all come from a single data-binding layout resource.
 * onCreateViewHolder inflates the resource named by setLayoutId, binds it and stores the typed
 * binding with the view type. onBindViewHolder sets click and long-click listeners that report to
 * the base class callbacks. It then calls the five-argument overload with the item and the typed
 * binding, so subclasses can set binding variables directly.
 */
package com.frame.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.frame.main.callback.ViewClickCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import android.view.View

 abstract class BaseSingleDataRvAdapter<T:ViewDataBinding,D>:
    BaseRecyclerViewAdapter<D, BaseSingleDataRvAdapter.BaseHolder<T>>() {
    /**
     * Holds the binding typed as T, so subclasses need no cast.
     */
    class BaseHolder<T : ViewDataBinding>(var dataBinding: T, var viewType : Int) :
        RecyclerView.ViewHolder(dataBinding.root)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) {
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
        // Returning true consumes the long press, so the click listener does not also fire after
        // it.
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
                return true;
            }

        } )
        // Passes holder.dataBinding as its own argument, so the subclass gets the typed binding
        // without reading it off the holder.
        this.onBindViewHolder(holder,position,holder.viewType,dataList[position],holder.dataBinding);
    }

    abstract fun onBindViewHolder(
        holder: BaseHolder<T>,
        position: Int,
        viewType: Int,
        item: D,
        dataBinding: T
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<T> {
         // Stores the parent's context in the base class field; it is overwritten each time a
         // holder is created.
         context = parent.context
         // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
         // lets the root's layout params be resolved.
         val layout = LayoutInflater.from(context)
            .inflate(setLayoutId(), parent, false)
        // setLayoutId must name a layout that data binding can bind, since the non-null assertion
        // requires a binding back.
        return  BaseHolder(DataBindingUtil.bind(layout)!!, viewType)
    }

    /**
     * Called on every holder creation; this one resource serves all view types.
     */
    abstract fun setLayoutId(): Int
}
