package com.bf.cutout.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.bf.cutout.bean.EmojiBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineViewTest {
    private val mask = Mat(40, 40).apply { for (r in 0 until 40) for (c in 0 until 40) put(r, c, 255.toByte()) }
    private val bean = EmojiBean(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, 2)

    /** A 200 px view over a 100 px picture: the bean is shown at (50,50)-(150,150). */
    private val view = RefineView(RuntimeEnvironment.getApplication()).apply {
        measure(200, 200); layout(0, 0, 200, 200)
        setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        addEmoji(bean)
    }

    private fun touch(action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, 100f, 0))
    }

    /** Brushes across the middle of the bean and waits for the cut. */
    private fun strokeAndCut() {
        touch(MotionEvent.ACTION_DOWN, 60f); touch(MotionEvent.ACTION_MOVE, 100f); touch(MotionEvent.ACTION_UP, 140f)
        val before = view.selectBean.currentBitmap
        view.cutOut(false)
        val end = System.currentTimeMillis() + 10_000
        while (view.selectBean.currentBitmap === before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun aStrokeCutsTheBeanAndConfirmStoresTheMask() {
        assertTrue(view.enterRefineMode(mask, false))
        strokeAndCut()
        assertEquals(0, Color.alpha(view.selectBean.currentBitmap.getPixel(20, 20)))
        // The default brush spans 12.5 dp, a twentieth of the 40 px bean shown 100 px wide: rows 18 to 21.
        assertEquals(0, Color.alpha(view.selectBean.currentBitmap.getPixel(20, 18)))
        assertEquals(255, Color.alpha(view.selectBean.currentBitmap.getPixel(20, 5)))
        view.confirmRefine()
        assertEquals(1, bean.cutoutType)
        assertEquals(0, bean.mask.get(20, 20).toInt())
        assertEquals(0, Color.alpha(bean.cutoutBmp.getPixel(20, 20)))
        assertEquals(0, mask.rows())
    }

    @Test
    fun undoBringsBackTheUncutBeanAndCancelStoresNothing() {
        view.enterRefineMode(mask, false)
        strokeAndCut()
        assertTrue(view.isUndoVisibity)
        view.undo()
        assertEquals(255, Color.alpha(view.selectBean.currentBitmap.getPixel(20, 20)))
        view.cancelRefine()
        assertNull(bean.mask)
        assertEquals(40, mask.rows())
    }
}
