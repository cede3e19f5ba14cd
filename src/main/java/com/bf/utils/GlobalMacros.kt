/*
 * Top-level helpers shared across the app: accessors for the Application held by MhCameraApp,
 * resource lookups by id or name, bitmap loading and JPEG saving, centered toasts, safeLet
 * overloads and a live-wallpaper check. Most helpers go through appContext(), which unwraps
 * MhCameraApp.application with !!, so they throw NullPointerException if called before that field
 * is set.
 */
package com.bf.utils

import android.app.Application
import android.app.WallpaperManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.Toast
import com.bf.MhCameraApp
import com.dovar.dtoast.DToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Reads the sharedApp field, not the application field that appContext() reads; each throws while
 * its own field is unset.
 */
fun sharedApp(): Application = MhCameraApp.sharedApp!!

fun appContext(): Context = MhCameraApp.application!!

/**
 * Always true; it does not query the storage state.
 */
val isSdReadable get() = true

/**
 * Looks up a drawable by its name; getIdentifier returns 0 when no such drawable exists, so
 * "ic_missing".drawableResId() gives 0.
 */
fun String.drawableResId(): Int = appContext().resources.getIdentifier(this, "drawable", appContext().packageName)

fun colorById(resId: Int) = appContext().resources.getColor(resId)

fun pxById(resId: Int) = appContext().resources.getDimensionPixelSize(resId)

fun rawResPathById(resId: Int) = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${appContext().packageName}/$resId"

@Throws(IOException::class)
fun bitmapFromAssets(path: String): Bitmap {
    val assets = appContext().resources.assets
    // The stream is closed only after decoding returns; an IOException from open propagates, as
    // declared.
    assets.open(path).let {
        val bm = BitmapFactory.decodeStream(it)
        it.close()
        return bm
    }
}

fun Bitmap.save(file: File) {
    // Creates the missing parent folders and an empty file first. The JPEG is then written at
    // quality 100 and replaces any earlier content.
    if (!file.exists()) {
        file.parentFile.mkdirs()
        file.createNewFile()
    }
    FileOutputStream(file).use {
        this.compress(Bitmap.CompressFormat.JPEG, 100, it)
        it.flush()
        it.close()
    }
}

fun stringById(resId: Int): String = appContext().resources.getString(resId)

/**
 * Decodes only the bounds of the drawable at resId and scales its height to the given width,
 * keeping the aspect ratio: a 400x300 image at width 200 gives 200 / 400 * 300 = 150.
 */
fun EmptyBitmap.scaleHeight(width: Int): Int {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(appContext().resources, this.resId, options)
    return (width.toFloat() / options.outWidth * options.outHeight).toInt()
}

fun toastInCenter(context: Context?, text: String) {
    // A null context shows nothing.
    if (null == context) return
    toastShortInCenter(context, text)
}

fun toastShortInCenter(context: Context, text: String) {
    try {
        DToast.make(context)
            .setText(com.dovar.dtoast.R.id.tv_content_default, text)
            .setGravity(Gravity.CENTER, 0, 0)
            .setDuration(2000)
            .show()
    } catch (e: Throwable) {
        // A plain short Toast is used if DToast throws anything, so the text still appears, but
        // not centered.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Each overload returns null both when any argument is null and when block itself returns null, so
 * a caller cannot tell the two cases apart.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
    p1: T1?, p2: T2?, p3: T3?, p4: T4?,
    block: (T1, T2, T3, T4) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(
    p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(
        p1,
        p2,
        p3,
        p4,
        p5
    ) else null
}

/**
 * True only when the current wallpaper is a live wallpaper from this app's package whose service
 * class name equals clsName.
 */
@Suppress("DEPRECATION")
fun wallpaperServiceIsActive(clsName: String): Boolean {
    val wallpaperInfo = WallpaperManager.getInstance(appContext()).wallpaperInfo
    // No live wallpaper is set when wallpaperInfo is null
    return wallpaperInfo != null && appContext().packageName == wallpaperInfo.packageName && wallpaperInfo.serviceName == clsName
}
