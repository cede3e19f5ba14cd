package com.frame.main.viewModel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.frame.main.dialog.LoaddingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    private var loadingDialog: LoaddingDialog? = null

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main, block = block)

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit, handler: CoroutineExceptionHandler): Job =
        viewModelScope.launch(Dispatchers.Main + handler, block = block)

    suspend fun <T> doIOAsyncAndAwait(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.IO, block)

    fun doUIThread(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { block() }
    }

    /** Whether the loading dialog closes on back or an outside touch. */
    open fun isCancelableDialog(): Boolean = false

    fun showLoadingDialog(activity: FragmentActivity?) {
        val fm = activity?.supportFragmentManager ?: return
        if (fm.isStateSaved || loadingDialog?.isAdded == true) return
        loadingDialog = LoaddingDialog().also {
            it.isCancelable = isCancelableDialog()
            it.showNow(fm, "LoaddingDialog")
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        loadingDialog = null
    }
}
