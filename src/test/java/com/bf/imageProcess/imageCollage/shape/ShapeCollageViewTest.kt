package com.bf.imageProcess.imageCollage.shape

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeCollageViewTest {
    @Test
    fun photosFillOnlyTheShape() {
        val view = ShapeCollageView(RuntimeEnvironment.getApplication(), null)
        assertNull(view.getResultBitmap())
        view.shape = ShapeCollageView.Shape.CIRCLE
        view.setPhotos(listOf(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }))
        val out = view.getResultBitmap()!!
        assertEquals(Color.RED, out.getPixel(out.width / 2, out.height / 2))
        assertEquals(Color.WHITE, out.getPixel(2, 2))
    }
}
