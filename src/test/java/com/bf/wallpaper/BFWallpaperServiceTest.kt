package com.bf.wallpaper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import com.bf.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BFWallpaperServiceTest {
    /** A surface of [screen]'s pixels. */
    private class Screen(val screen: Bitmap) : SurfaceHolder {
        override fun lockCanvas() = Canvas(screen)
        override fun lockCanvas(dirty: Rect?) = Canvas(screen)
        override fun unlockCanvasAndPost(canvas: Canvas) {}
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun getSurface(): Surface? = null
        override fun getSurfaceFrame() = Rect(0, 0, screen.width, screen.height)
    }

    @Test
    fun theEngineDrawsThePictureLastStarted() {
        val url = "https://static-res.example/files/wall_9.png"
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        FileUtil.getUriFile(url)!!.apply { parentFile!!.mkdirs() }.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        BFWallpaperService.start(act, WallpaperData("wall_9.png", false, -1, 1, 0, url, url))

        val engine = Robolectric.buildService(BFWallpaperService::class.java).create().get().onCreateEngine()
        val screen = Bitmap.createBitmap(8, 16, Bitmap.Config.ARGB_8888)
        engine.onSurfaceCreated(Screen(screen))
        assertEquals(Color.RED, screen.getPixel(7, 15))
    }
}
