package com.bf.imageProcess.imageCollage.template

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bf.dialogs.NoNetworkDialog
import com.bf.cutout.ImageShareActivity
import com.bf.imageProcess.imageCollage.BitmapBean
import com.bf.imageProcess.imageCollage.util.CollageRelativeLayout
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridCollageActivityTest {
    private fun photo(color: Int): BitmapBean {
        val f = File.createTempFile("photo", ".png")
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BitmapBean().apply { mUri = Uri.fromFile(f) }
    }

    private fun open(): GridCollageActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        GridCollageActivity.startCollageActivityWithEntry(caller, arrayListOf(photo(Color.RED), photo(Color.BLUE)), 100, false, true)
        val intent = shadowOf(caller).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(GridCollageActivity::class.java, intent).setup().get()
        val layout = activity.findViewById<CollageRelativeLayout>(R.id.collage_layout)
        val deadline = System.currentTimeMillis() + 10_000
        while (layout.templetNumber == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, layout.templetNumber)
        return activity
    }

    @Test
    fun photosMakeACollageThatGoesToTheShareScreen() {
        val activity = open()
        activity.findViewById<Button>(R.id.ok_btn).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, share.component!!.className)
        assertEquals(6, share.getIntExtra("extra_from", 0))
    }

    @Test
    fun aTemplateIsAppliedOnlyOnline() {
        val activity = open()
        val layout = activity.findViewById<CollageRelativeLayout>(R.id.collage_layout)
        val list = activity.findViewById<TempletBarView>(R.id.template_bar).getChildAt(1) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        fun tapSecond(online: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        val before = layout.collageBitmap
        tapSecond(false)
        assertTrue(ShadowDialog.getLatestDialog() is NoNetworkDialog)
        assertTrue(before.sameAs(layout.collageBitmap))
        tapSecond(true)
        assertFalse(before.sameAs(layout.collageBitmap))
    }
}
