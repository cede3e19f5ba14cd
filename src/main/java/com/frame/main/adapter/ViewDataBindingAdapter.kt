/*
 * Binding adapters called by the generated *BindingImpl classes of the data-binding layouts.
 */
package com.frame.main.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bf.net.NetHost
import com.bumptech.glide.Glide

/**
 * Loads a url, file path, Uri, resource id or Bitmap into the image view; null clears it, an empty string leaves it as
 * it is (the edit list's source entry, whose preview is "", shows the picture its adapter loads from the local uri).
 * An http(s) url goes to the server that NetHost names.
 */
fun loadImageByUrl(view: ImageView, url: Any?) {
    if (url == "") return
    Glide.with(view).load(if (url is String) NetHost.at(url) else url).into(view)
}

/**
 * Rounds the view's corners with a radius of [corner] dp by clipping it to a rounded outline.
 */
fun setCorner(view: View, corner: Float) {
    val radius = corner * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
    }
    view.clipToOutline = radius > 0
}

/**
 * GONE when [gone] is true, else VISIBLE.
 */
fun goneByBool(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Sets the ConstraintLayout dimension ratio ("w:h") of the view, [default] when [ratio] is empty.
 */
fun ratio(view: View, ratio: String?, default: String) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.dimensionRatio = if (ratio.isNullOrEmpty()) default else ratio
    view.layoutParams = params
}

/**
 * Hides (true) or shows (false) the compound drawables of the text view, keeping their space.
 */
fun drawableImageHide(view: TextView, hide: Boolean) {
    view.compoundDrawablesRelative.forEach { it?.mutate()?.alpha = if (hide) 0 else 255 }
    view.compoundDrawables.forEach { it?.mutate()?.alpha = if (hide) 0 else 255 }
}

/**
 * Sets the background drawable resource of the view; null or 0 removes the background.
 */
fun setBgResource(view: View, resId: Int?) {
    view.setBackgroundResource(resId ?: 0)
}
