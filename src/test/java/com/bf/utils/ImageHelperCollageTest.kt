package com.bf.utils

import android.graphics.Bitmap
import com.bf.imageProcess.imageCollage.BitmapBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageHelperCollageTest {
    @Test
    fun collagePhotosShrinkAsMorePhotosShareTheCollage() {
        val f = File.createTempFile("photo", ".png")
        f.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bean = BitmapBean().apply { mPath = f.path }
        assertEquals(1280, ImageHelper.getCollageBitmap(bean, 1).width)
        assertEquals(640, ImageHelper.getCollageBitmap(bean, 4).width)
        assertEquals(320, ImageHelper.getCollageBitmap(bean, 4).height)
        assertEquals(426, ImageHelper.getCollageBitmap(bean, 9).width)
    }
}
