// Stands in for the native face-template engine's initialiser EditViewModel calls (not served):
// the stand-in engine needs no native library, so this records the application context only.
package com.bf.viewModel

import android.content.Context

object AppTool {
    @Volatile
    var appContext: Context? = null
        private set

    @JvmStatic
    fun initLibrary(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
