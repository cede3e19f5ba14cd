package com.bf.merge

import android.view.View
import android.widget.TextView
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.net.NetHost
import com.camera.funfun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SexChangeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        NetHost.server = null
    }

    /** Code 17 opens the picker, whose photo goes to the screen. */
    private fun open(): SexChangeActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://17"))).dealAction(home)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = FacePhotos.uri(true).toString() }))
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == SexChangeActivity::class.java.name }
        return Robolectric.buildActivity(SexChangeActivity::class.java, started).setup().get()
    }

    @Test
    fun theOtherGenderIsShownBesideTheUser() {
        LocalServer.start(app)
        val activity = open()
        val desc = activity.findViewById<TextView>(R.id.tv_desc)
        FacePhotos.until { desc.text.isNotEmpty() }
        assertTrue(desc.text.toString() in setOf(app.getString(R.string.if_is_girl), app.getString(R.string.if_is_boy)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_func_retry).visibility)
    }

    @Test
    fun aServerFailureOffersRetry() {
        NetHost.server = "http://127.0.0.1:9"
        val activity = open()
        FacePhotos.until { activity.findViewById<View>(R.id.layout_func_retry).visibility == View.VISIBLE }
        assertEquals(false, activity.findViewById<View>(R.id.btn_save).isEnabled)
    }
}
