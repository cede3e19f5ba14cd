/*
 * Shows the template grid. BaseGreetingFragment inflates greeting_recycler, and then initView sets
 * up its RecyclerView.
 */
package com.bf.greeting

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.camera.funfun.R

class GreetingTemplateFragment: BaseGreetingFragment() {

    override fun initView(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(rootView.context, 3)
            adapter = GreetingTemplateAdapter()
        }
    }

    /**
     * There is no data step here, because the adapter loads its own templates when it is created.
     */
    override fun initData() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.greeting_recycler
    }
}
