package com.bf.imageProcess.imageFilter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import androidx.core.content.FileProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFilterActivityTest {
    // FileProvider keeps the folders of the first test that shares; Robolectric gives each test new ones.
    @Before
    fun freshFileProvider() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theChosenFilterTintsThePhoto() {
        val f = File.createTempFile("photo", ".png")
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageFilterActivity.start(caller, Uri.fromFile(f), false, 1)
        val activity = Robolectric.buildActivity(ImageFilterActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val image = activity.findViewById<ImageView>(R.id.image_view_filter)
        val original = waitFor { (image.drawable as? BitmapDrawable)?.bitmap }
        assertTrue(original.getPixel(5, 5) == Color.GRAY)

        val list = activity.findViewById<RecyclerView>(R.id.image_filter_list)
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val filtered = waitFor { (image.drawable as? BitmapDrawable)?.bitmap?.takeIf { it !== original } }
        // The cool category's first filter is a light blue: blue rises above red.
        val p = filtered.getPixel(5, 5)
        assertNotEquals(Color.GRAY, p)
        assertTrue(Color.blue(p) > Color.red(p))

        activity.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(activity.getString(R.string.bfShared), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }
}
