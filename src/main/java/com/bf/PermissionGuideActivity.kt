package com.bf

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Shows why permissions are needed, asks for them and hands the answer to the caller. */
class PermissionGuideActivity : FragmentActivity() {

    interface RequestPermissionCallback {
        /** [allGranted], then the granted and the denied permissions. */
        fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>)
    }

    companion object {
        private const val EXTRA_PERMISSIONS = "extra_permissions"
        private const val EXTRA_DESC = "extra_desc"
        private const val SP_ASKED = "bf_permission_asked"

        private var pendingCallback: RequestPermissionCallback? = null

        /** True when the permission was asked for before and the user chose not to be asked again. */
        @JvmStatic
        fun isDeniedNoMore(activity: FragmentActivity, permission: String): Boolean =
            activity.getSharedPreferences(SP_ASKED, Context.MODE_PRIVATE).getBoolean(permission, false)
                    && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

        @JvmStatic
        fun requestPermissionAndToast(
            activity: FragmentActivity, desc: String, callback: RequestPermissionCallback, vararg permissions: String
        ) {
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                callback.onResult(true, permissions.toList(), emptyList())
                return
            }
            pendingCallback = callback
            activity.startActivity(
                Intent(activity, PermissionGuideActivity::class.java)
                    .putExtra(EXTRA_PERMISSIONS, permissions).putExtra(EXTRA_DESC, desc)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        val desc = intent.getStringExtra(EXTRA_DESC)
        if (!desc.isNullOrEmpty()) Toast.makeText(this, desc, Toast.LENGTH_LONG).show()
        val asked = getSharedPreferences(SP_ASKED, Context.MODE_PRIVATE).edit()
        permissions.forEach { asked.putBoolean(it, true) }
        asked.apply()
        if (savedInstanceState == null) ActivityCompat.requestPermissions(this, permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filter { it !in granted }
        pendingCallback?.onResult(denied.isEmpty(), granted, denied)
        pendingCallback = null
        finish()
    }
}
