/*
 * Requests one runtime permission through PermissionGuideActivity with an explanatory message, and
 * throttles repeat prompts. A denial time is stored under the permission name in the
 * bf_prefs_camera preferences. A later request within limitInMillis (24 hours by default) reports
 * false at once without prompting, and so does a permission marked never-ask-again.
 */
package com.bf.utils

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bf.PermissionGuideActivity
import com.camera.funfun.R
import kotlin.jvm.JvmStatic

object EasyPermission {

    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permission: String,
        callback: (Boolean) -> Unit,
        limitInMillis: Long = 1000L * 60 * 60 * 24
    ) {
        // 用户是否已选择不再询问
        if (PermissionGuideActivity.isDeniedNoMore(activity, permission)) {
            L.e("xxx", permission + "不再询问")
            callback.invoke(false)
            return
        }
        val sp = activity.getSharedPreferences("bf_prefs_camera", Context.MODE_PRIVATE)

        // 当前权限上次被拒绝后的规定时间内不再申请
        if (System.currentTimeMillis() - sp.getLong(permission, 0) < limitInMillis) {
            L.e("xxx", permission + "规定时间内不再申请权限，直接返回失败")
            callback.invoke(false)
            return
        }

        // 带说明的申请权限
        PermissionGuideActivity.requestPermissionAndToast(activity, getPermissionDesc(activity, permission), object : PermissionGuideActivity.RequestPermissionCallback {
            override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                L.d("xxx", "allGranted=$allGranted, grantedList=$grantedList, deniedList=$deniedList")
                // Success depends only on whether grantedList lists the requested permission;
                // allGranted and deniedList are only logged.
                val granted = grantedList.contains(permission)
                if (!granted) {
                    // 拒绝记录时间
                    sp.edit().putLong(permission, System.currentTimeMillis()).apply()
                }
                callback.invoke(granted)
            }

        }, permission)

    }

    /**
     * Permissions not listed here get an empty description.
     */
    private fun getPermissionDesc(context: Context, permission: String): String {
        return when(permission) {
            Manifest.permission.CAMERA ->
                context.resources.getString(R.string.permission_for_camera)
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE ->
                context.resources.getString(R.string.permission_for_storage)
            Manifest.permission.READ_PHONE_STATE ->
                context.resources.getString(R.string.permission_for_read_phone_state)
            else -> ""
        }
    }

}
