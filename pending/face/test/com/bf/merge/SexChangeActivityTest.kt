package com.bf.merge

import android.content.Intent
import android.view.View
import android.widget.TextView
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SexChangeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        NetHost.server = null
    }

    /** Opened as code 17 opens it after the picker. */
    private fun open() = Robolectric.buildActivity(
        SexChangeActivity::class.java, Intent(app, SexChangeActivity::class.java).putExtra("extra_uri", FacePhotos.uri(true))
    ).setup().get()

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
