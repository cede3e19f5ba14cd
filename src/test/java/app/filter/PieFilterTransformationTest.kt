package app.filter

import android.graphics.Bitmap
import android.graphics.Color
import com.bf.imageProcess.imageFilter.ColorFilterSource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PieFilterTransformationTest {
    private fun filteredWidth(t: PieFilterTransformation, size: Int): Int {
        val photo = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        return t.transform(RuntimeEnvironment.getApplication(), BitmapResource.obtain(photo, BitmapPoolAdapter())!!, size, size).get().width
    }

    @Test
    fun photosNearTheScreenSizeAreShrunkBeforeFiltering() {
        val source = ColorFilterSource(RuntimeEnvironment.getApplication(), Color.BLUE)
        val transformation = PieFilterTransformation(source)
        val small = (minOf(source.width, source.height) * 0.5f).toInt()
        assertEquals(small, filteredWidth(transformation, small))
        val big = maxOf(source.width, source.height) * 2
        assertEquals((big * 0.7f).toInt(), filteredWidth(transformation, big))
    }
}
