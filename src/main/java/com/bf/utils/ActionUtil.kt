/*
 * Starts screens from a calling Activity. The photo helpers forward the request code, reward flag
 * and quality to CameraActivity.start, and do nothing when the Activity is null. The navigation
 * helpers build an explicit Intent with animation turned off and record whether the launch came
 * from a notification.
 */
package com.bf.utils

import android.app.Activity
import android.content.Intent
import com.bf.common.ui.activity.CameraActivity
import com.bf.home.MainActivity
import com.bf.wallpaper.SetWallpaperAfterLoadingActivity

object ActionUtil {

    /**
     * The arguments are forwarded with isReward before quality, which is the reverse of this
     * method's own parameter order.
     */
    fun startTakePhotoToEdit(context: Activity?, requestCode: Int, quality: Int = 80, isReward: Boolean = false, resultCallback: CameraActivity.ResultCallback) {
        context?.let {
            CameraActivity.start(context, requestCode, isReward, quality, resultCallback)
        }
    }

    /**
     * This overload passes no result callback; quality still defaults to 80.
     */
    fun startTakePhotoToEdit(context: Activity?, requestCode: Int, quality: Int = 80, isReward: Boolean = false) {
        context?.let {
            CameraActivity.start(context, requestCode, isReward, quality)
        }
    }

    /**
     * 跳转MainActivity
     */
    fun toMainActivity(activity: Activity, isNotificationClick: Boolean = false) {
        val intent = Intent(activity, MainActivity::class.java)
        // Assigning flags replaces any existing flags, so only FLAG_ACTIVITY_NO_ANIMATION is set.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Both navigation helpers write this flag under the same extra key.
        intent.putExtra("intentIsNotification", isNotificationClick)
        activity.startActivity(intent)
    }


    fun toSetWallpaperActivity(activity: Activity, isNotificationClick: Boolean = false) {
        val intent = Intent(activity, SetWallpaperAfterLoadingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra("intentIsNotification", isNotificationClick)
        activity.startActivity(intent)
    }
}
