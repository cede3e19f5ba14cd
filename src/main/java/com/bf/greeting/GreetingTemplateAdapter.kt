package com.bf.greeting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bf.MhCameraApp
import com.camera.funfun.R

class GreetingTemplateAdapter: RecyclerView.Adapter<GreetingViewHolder>() {

    /**
     * Templates are read from the raw resource once, when the adapter is created; the item count
     * always equals that list's size.
     */
    private val dataList = GreetingUtil.loadTemplate(MhCameraApp.getApplication())

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: GreetingViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingViewHolder {
        return GreetingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_greeting_layout, parent, false))
    }

}
