/*
 * When loading succeeds, runs cutout processing for the current ops on the UI thread; on failure
 * it only writes an info log.
 */
package com.bf.activity

import android.util.Log

class LoadResultAction(private val activity: EditActivity): (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
        if (loaded) {
            activity.runOnUiThread {
                activity.mViewModel.dealWithCutout(activity.mCurrentOps, activity, activity.viewBinding.vCutout)
            }
        } else {
            Log.i("小明", "请求失败")
        }
    }
}
