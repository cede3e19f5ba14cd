/*
 * Base for fragments that inflate a layout chosen by the subclass and then run initView and then
 * initData when the view is created.
 */
package com.bf.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseGreetingFragment : Fragment() {
    var rootView: View? = null

    abstract fun initView(rootView: View)

    abstract fun initData()

    @LayoutRes
    abstract fun getLayoutResId(): Int


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = LayoutInflater.from(container!!.context)
            .inflate(getLayoutResId(), container, false)
        initView(rootView!!)
        initData()
        return rootView
    }

}
