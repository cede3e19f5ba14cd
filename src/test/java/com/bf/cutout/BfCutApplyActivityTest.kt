package com.bf.cutout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.bf.cutout.bean.CutoutData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BfCutApplyActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun png(file: File, draw: Bitmap.() -> Unit) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply(draw).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun open(data: CutoutData, isReward: Boolean): Activity {
        png(File(CutoutData.cutoutDir, data.bg)) { eraseColor(Color.BLUE) }
        val intent = Intent(app, BfCutApplyActivity::class.java).putExtra("extra_data", data).putExtra("extra_reward", isReward)
        return Robolectric.buildActivity(BfCutApplyActivity::class.java, intent).setup().get()
    }

    @Test
    fun applyCutsThePickedPhotoOntoTheTemplateAndOpensTheShareScreen() {
        val activity = open(CutoutData("t1.png", cateId = 0), false)
        activity.findViewById<android.view.View>(com.camera.funfun.R.id.btn_apply).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = png(File(app.cacheDir, "photo.png")) {
            eraseColor(Color.WHITE)
            for (x in 20 until 40) for (y in 20 until 40) setPixel(x, y, Color.RED)
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        var share: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (share == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
            share = shadowOf(activity).nextStartedActivity
        }
        assertEquals(ImageShareActivity::class.java.name, share!!.component!!.className)
        assertEquals(4, share.getIntExtra("extra_from", 0))
        assertTrue(File(share.getParcelableExtra<Uri>("extra_uri")!!.path!!).isFile)
    }

    @Test
    fun aLockedVipTemplateOpensNoPicker() {
        val activity = open(CutoutData("t2.png", isVip = true, cateId = 0), false)
        activity.findViewById<android.view.View>(com.camera.funfun.R.id.btn_apply).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
