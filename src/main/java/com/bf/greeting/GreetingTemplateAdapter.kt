/*
 * Shows greeting templates from GreetingUtil's JSON resource in a RecyclerView. Each picture is
 * loaded with Glide, and taps go to the hosting activity's GreetingViewModel.
 */
package com.bf.greeting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bf.MhCameraApp
import com.bf.utils.toastShortInCenter
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R

class GreetingTemplateAdapter: RecyclerView.Adapter<GreetingViewHolder>() {

    /**
     * Loaded once when the adapter is built, using the application context, so the list stays
     * fixed for the adapter's life.
     */
    private val dataList = GreetingUtil.loadTemplate(MhCameraApp.getApplication())

    override fun getItemCount(): Int = dataList.size

    /** Shows the template's picture; a tap puts that template (a VIP one only for VIP) on the hosting screen's card. */
    override fun onBindViewHolder(holder: GreetingViewHolder, position: Int) {
        Glide.with(holder.imageView).load(dataList[position].url).into(holder.imageView)
        holder.itemView.setOnClickListener {
            // The item view's context is cast to FragmentActivity, and the view model is looked up
            // in that activity's scope.
            val activity = it.context as FragmentActivity
            if (dataList[position].isVip && !VIPMgr.isVip()) {
                toastShortInCenter(activity, "VIP模板，解锁后可用")
            } else {
                // The bound position is passed as the template index, which matches the order of
                // dataList.
                ViewModelProvider(activity)[GreetingViewModel::class.java].pick(activity, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingViewHolder {
        return GreetingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_greeting_layout, parent, false))
    }

}
