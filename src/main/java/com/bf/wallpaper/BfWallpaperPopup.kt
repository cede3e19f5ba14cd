package com.bf.wallpaper

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.galvovia.camera.R

/** Bottom popup offering where a downloaded wallpaper goes: wallpaper, lock screen, both, or the gallery. */
class BfWallpaperPopup(private val activity: Activity) :
    PopupWindow(View.inflate(activity, R.layout.popup_bf_wallpaper, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface ClickListener {
        fun onWallpaperClick()
        fun onLockerClick()
        fun onGalleryClick()
        fun onBothClick()
    }

    var clickListener: ClickListener? = null

    init {
        contentView.findViewById<View>(R.id.vBtnWallpaper).setOnClickListener { clickListener?.onWallpaperClick() }
        contentView.findViewById<View>(R.id.vBtnLocker).setOnClickListener { clickListener?.onLockerClick() }
        contentView.findViewById<View>(R.id.vBtnBoth).setOnClickListener { clickListener?.onBothClick() }
        contentView.findViewById<View>(R.id.vBtnGallery).setOnClickListener { clickListener?.onGalleryClick() }
    }

    fun show() {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    fun setWallpaperBtnVisibility(visibility: Int) {
        contentView.findViewById<View>(R.id.vBtnWallpaper).visibility = visibility
    }

    fun setLockerBtnVisibility(visibility: Int) {
        contentView.findViewById<View>(R.id.vBtnLocker).visibility = visibility
    }

    fun setBothBtnVisibility(visibility: Int) {
        contentView.findViewById<View>(R.id.vBtnBoth).visibility = visibility
    }
}
