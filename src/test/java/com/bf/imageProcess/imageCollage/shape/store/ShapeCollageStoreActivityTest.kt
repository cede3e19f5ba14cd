package com.bf.imageProcess.imageCollage.shape.store

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bf.cutout.ImageShareActivity
import com.bf.imageProcess.imageCollage.shape.ShapeCollageActivity
import com.bf.imageProcess.imageCollage.shape.ShapeCollageView
import com.camera.funfun.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeCollageStoreActivityTest {
    @Test
    fun aShapeAndPhotosMakeACollageThatGoesToTheShareScreen() {
        val f = File.createTempFile("photo", ".png")
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val store = Robolectric.buildActivity(ShapeCollageStoreActivity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        store.findViewById<RecyclerView>(R.id.shape_store_recyclerview).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The gallery picker hands back the photo.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = f.path }))
        val editor = Robolectric.buildActivity(ShapeCollageActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        val view = editor.findViewById<ShapeCollageView>(R.id.shape_collage_view)
        assertEquals(ShapeCollageView.Shape.CIRCLE, view.shape)
        val deadline = System.currentTimeMillis() + 10_000
        while (view.getResultBitmap() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val out = view.getResultBitmap()!!
        assertEquals(Color.RED, out.getPixel(out.width / 2, out.height / 2))
        val bar = editor.findViewById<ViewGroup>(R.id.top_navigate_bar)
        bar.getChildAt(bar.childCount - 1).performClick()
        val share = shadowOf(editor).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, share.component!!.className)
        assertEquals(5, share.getIntExtra("extra_from", 0))
    }
}
