/*
 * Base FragmentActivity that keeps its own count of live instances and offers toast, colour and
 * drawable helpers much like BFBaseActivity, but with no loading dialog and no unlock flag. The
 * count rises in each onCreate and falls in onDestroy. The tinted-icon helpers get their drawables
 * through the open getThemeDrawable, so overriding it changes them too.
 */
package com.bf.base

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bf.commonlib.util.logD
import com.camera.funfun.R

/**
 * activity基础类
 */
open class BFBaseFragmentActivity : FragmentActivity() {

    /**
     * Kept apart from BFBaseActivity's counter, so it counts only instances of this class and its
     * subclasses.
     */
    companion object {
        var sAliveActivityCounter = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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

    public fun showMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    open fun getPrimaryColor() : Int {
        return getThemeColor(R.color.primary_color, R.color.primary_color)
    }

    open fun getEmphasisColor() : Int {
        // Unlike in BFBaseActivity, the emphasis colour goes through getThemeColor here, so a
        // subclass override of that method affects it.
        return getThemeColor (R.color.accent_color, R.color.accent_color)
    }

    open fun getThemeColor(resId: Int, defaultResId: Int): Int {
        return resources.getColor(resId)
    }

    open fun getThemeDrawable(resId: Int): Drawable? {
        return resources.getDrawable(resId)
    }

    open fun getThemeDrawable(resId: Int, defaultResId: Int) : Drawable? {
        // Uses defaultResId only when the one-argument lookup returns null.
        return getThemeDrawable(resId) ?: getThemeDrawable(defaultResId)
    }

    open fun getNormalDrawable(id: Int) : Drawable? {
        var colorNormal = Color.parseColor("#999999")

        var normalIcon = getThemeDrawable(id)
        // Throws if the drawable is null; mutate keeps the fixed-colour SRC_IN filter off other
        // drawables that share this resource's state.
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
