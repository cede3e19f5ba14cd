/*
 * Keeps one pending function code, sets it directly or through start, which also opens
 * LoadingActivity, and hands it out once through handleRouter.
 */
package com.bf

import android.content.Context
import android.content.Intent
import com.bf.commonlib.util.postOnUiThread
import com.bf.loading.LoadingActivity

object MainRouter {

    /**
     * -1 means no pending target.
     */
    private var functionCode: Int = -1

    fun start(context: Context) {
        context.startActivity(
            Intent(context, LoadingActivity::class.java).apply {
                // NEW_TASK lets a non-activity context, such as the application, start the screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
    }

    fun start(context: Context, functionCode: Int) {
        MainRouter.functionCode = functionCode
        start(context)
    }

    fun setAppLaunchTarget(functionCode: Int) {
        MainRouter.functionCode = functionCode
    }

    /**
     * The code is cleared before posting, so a second call does nothing until a new code is set.
     * The callback runs through postOnUiThread with a delay argument of 200.
     */
    fun handleRouter(callback: (Int) -> Unit) {
        if (functionCode != -1) {
            val code = functionCode
            functionCode = -1
            postOnUiThread(200) {
                callback(code)
            }
        }
    }

}
