/*
 * Singleton that applies the same splash-ad rules as ActivityLifecycle.checkAndShowSplash, but to
 * an activity the caller passes in. Only BFBaseActivity and BFBaseFragmentActivity subclasses
 * qualify here, and the method is not synchronized. Its leave time is written by
 * ActivityLifecycle.onMoveToBackground.
 */
package com.bf.activiyMgr

import android.app.Activity
import com.bf.base.BFBaseActivity
import com.bf.base.BFBaseFragmentActivity
import com.bf.loading.LoadingActivity
import com.bf.loading.SplashAdActivity
import com.bf.utils.L
import com.bf.utils.SdkUtil

class SplashAdControl private constructor() {
    companion object {
        private const val TAG = "SplashAdControl"

        @JvmStatic
        val shared = SplashAdControl()
    }

    // app 离开前台时间, set by ActivityLifecycle when the app goes to the background
    var leaveAppTimestamp = 0L

    fun checkAndShowSplash(act: Activity) {
        L.d(TAG, "当前顶层Activity:$act")
        if (SdkUtil.isCheckOpen()) {
            L.d(TAG, "当前是审核状态，不展示SplashAd")
        } else if (act is BFBaseActivity || act is BFBaseFragmentActivity) {
            if (act is LoadingActivity) {
                L.d(TAG, "Loading页正在展示，不展示SplashAd")
            } else if (act is SplashAdActivity) {
                L.d(TAG, "SplashAd正在展示")
            } else if ((System.currentTimeMillis() - leaveAppTimestamp) >= 10 * 1000) {
                L.d(TAG, "开始展示SplashAd")
                SplashAdActivity.start(act, null)
            } else {
                L.d(TAG, "间隔时间小于10秒，不展示SplashAd")
            }
        } else {
            L.d(TAG, "当前activity没有继承于base，不展示SplashAd")
        }
    }

}
