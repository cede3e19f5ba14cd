package com.frame.main.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.frame.main.Config
import com.frame.main.utils.inflateBinding

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = Config.SCREEN_ORIENTATION
        if (Config.STATUS_DARK_TEXT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        viewBinding = inflateBinding(javaClass, BaseActivity::class.java, layoutInflater)
        setContentView(viewBinding.root)
        viewModelSetting()?.let { vm ->
            (viewBinding as? ViewDataBinding)?.let {
                it.setVariable(2, vm)
                it.lifecycleOwner = this
            }
        }
        initView()
        initAdapter()
        initListener()
        initData()
    }

    abstract fun initView()

    abstract fun initAdapter()

    abstract fun initListener()

    open fun initData() {}

    /** The view model bound as data-binding variable 2, if any. */
    open fun viewModelSetting(): ViewModel? = null
}
