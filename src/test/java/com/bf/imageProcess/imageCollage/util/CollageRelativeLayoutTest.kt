package com.bf.imageProcess.imageCollage.util

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bf.imageProcess.data.LocalGridCollageMgr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageRelativeLayoutTest {
    private fun photo(color: Int) = CollageBean(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** Left and right halves of the saved collage. */
    private fun halves(layout: CollageRelativeLayout): Pair<Int, Int> {
        val b = layout.collageBitmap
        return b.getPixel(b.width / 4, b.height / 2) to b.getPixel(b.width * 3 / 4, b.height / 2)
    }

    @Test
    fun dragSwapsCellsAndTheSelectedCellTakesTheNewPhoto() {
        val layout = CollageRelativeLayout(RuntimeEnvironment.getApplication(), null)
        layout.setSourceBitmaps(arrayListOf(photo(Color.RED), photo(Color.BLUE)))
        // Two side by side: the template whose first cell is the left half.
        layout.setTemplet(LocalGridCollageMgr.loadGridCollageTemplateLst(2).first { it!!.cells[0].right == 0.5f && it.cells[0].bottom == 1f }!!)
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 400, 400)
        assertEquals(Color.RED to Color.BLUE, halves(layout))

        assertEquals(-1, layout.changeBitmap(photo(Color.GREEN)))

        touch(layout, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(layout, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(layout, MotionEvent.ACTION_UP, 300f, 200f)
        assertEquals(Color.BLUE to Color.RED, halves(layout))

        touch(layout, MotionEvent.ACTION_DOWN, 300f, 200f)
        touch(layout, MotionEvent.ACTION_UP, 300f, 200f)
        assertEquals(1, layout.changeBitmap(photo(Color.GREEN)))
        assertEquals(Color.BLUE to Color.GREEN, halves(layout))
    }
}
