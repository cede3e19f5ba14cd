// Stands in for the hair SDK's native library (not served): nothing to load; each init hands out
// a new non-zero session handle for the context.
package com.hairsdk.hairrec

import android.content.Context
import java.util.concurrent.atomic.AtomicLong

object NativeFaceApi {
    private val handles = AtomicLong()

    @JvmStatic
    fun load() {
    }

    @JvmStatic
    fun init(context: Context?): Long = if (context == null) 0L else handles.incrementAndGet()
}
