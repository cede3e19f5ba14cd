package com.bf.loading

import android.app.Activity
import android.content.Intent

/**
 * The hot-start splash that ActivityLifecycle opens over the top activity after ten seconds in the
 * background: the loading screen's logo and ad, then back to that activity (or to [next]).
 */
class SplashAdActivity : LoadingActivity() {

    override fun onSplashDone() {
        intent.getParcelableExtra<Intent>(EXTRA_NEXT)?.let { startActivity(it) }
    }

    companion object {
        private const val EXTRA_NEXT = "extra_next"

        fun start(activity: Activity, next: Intent?) {
            activity.startActivity(Intent(activity, SplashAdActivity::class.java).putExtra(EXTRA_NEXT, next))
        }
    }
}
