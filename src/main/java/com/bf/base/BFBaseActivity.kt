/*
 * Base activity that reads an unlock flag from its launch intent, keeps a shared count of live
 * instances, and offers helpers for a loading dialog, short toasts, and colour and drawable lookup
 * from resources. The count rises in each onCreate and falls in onDestroy. The colour and drawable
 * getters are open, and the tinted-icon helpers get their drawables through getThemeDrawable, so
 * overriding that one method also changes the tinted icons.
 */
package com.bf.base

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bf.commonlib.util.logD
import com.bf.dialogs.DefaultLoadingDlg
import com.bf.utils.colorById
import com.camera.funfun.R

/**
 * activity基础类
 */
open class BFBaseActivity : AppCompatActivity() {

    /**
     * Shared by every instance of this class and its subclasses, so the counter totals all of them
     * together.
     */
    companion object {
        var sAliveActivityCounter = 0
        val EXTRA_IS_UNLOCKED = "extraIsUnlocked"
    }

    /**
     * Set in onCreate(Bundle?) from the intent extra named by EXTRA_IS_UNLOCKED, and false when
     * the extra is absent.
     */
    var mIsUnLocked = false
    /**
     * Created on the first call to showLoading or stopLoading, then reused; an activity that calls
     * neither never builds a dialog.
     */
    private val dialog : DefaultLoadingDlg by lazy {
        DefaultLoadingDlg(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIsUnLocked = intent.getBooleanExtra(EXTRA_IS_UNLOCKED, false)

        sAliveActivityCounter += 1

        logD("activityLife", "total count:$sAliveActivityCounter onCreate : ${javaClass.kotlin.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        sAliveActivityCounter += 1
        logD("activityLife", "total count:$sAliveActivityCounter onCreate : ${javaClass.kotlin.simpleName}")
    }


    override fun onDestroy () {
        super.onDestroy ()
        sAliveActivityCounter -= 1
        logD("activityLife", "total count:$sAliveActivityCounter onDestroy: ${javaClass.kotlin.simpleName}")

        Runtime.getRuntime().gc()
        System.gc()

    }

    public fun showLoading(cancelAble: Boolean = false) {
        try {
            // Skips showing when the activity is finishing or destroyed, so the dialog is never
            // shown on a window that is going away.
            if (!isFinishing && !isDestroyed) {
                dialog.setCancelable(cancelAble)
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    public fun stopLoading() {
        try {
            // Any exception from dismissing is caught and printed instead of thrown, so callers
            // may call this even when nothing is showing.
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun getPrimaryColor() : Int {
        return getThemeColor(R.color.primary_color, R.color.primary_color)
    }

    open fun getEmphasisColor() : Int {
        return colorById(R.color.accent_color)
    }

    open fun getThemeColor(resId: Int, defaultResId: Int): Int {
        return resources.getColor(resId)
    }

    open fun getThemeDrawable(resId: Int): Drawable? {
        return resources.getDrawable(resId)
    }

    open fun getThemeDrawable(resId: Int, defaultResId: Int) : Drawable? {
        // Uses defaultResId only when the one-argument lookup returns null, which an override of
        // that lookup may do.
        return getThemeDrawable(resId) ?: getThemeDrawable(defaultResId)
    }

    open fun getNormalDrawable(id: Int) : Drawable? {
        var colorNormal = Color.parseColor("#999999")

        var normalIcon = getThemeDrawable(id)
        // Throws if the drawable is null; mutate gives this drawable its own state so the colour
        // filter does not tint other uses of the same resource.
        var wrapDrawable = normalIcon!!.mutate()
        wrapDrawable.setColorFilter(colorNormal, PorterDuff.Mode.SRC_IN)
        return wrapDrawable
    }

    open fun getSelectedDrawable(id: Int) : Drawable? {
        var colorSelected = Color.parseColor("#9478FF")
        var selectIcon = getThemeDrawable(id)
        var wrapDrawable = selectIcon!!.mutate()
        wrapDrawable.setColorFilter(colorSelected, PorterDuff.Mode.SRC_IN)
        return wrapDrawable
    }
}
