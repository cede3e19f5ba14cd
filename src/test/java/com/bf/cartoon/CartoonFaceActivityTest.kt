package com.bf.cartoon

import android.content.Intent
import android.view.View
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.camera.funfun.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartoonFaceActivityTest {
    @Test
    fun theCartoonReplacesThePhoto() {
        val app = RuntimeEnvironment.getApplication()
        LocalServer.start(app)
        val activity = Robolectric.buildActivity(
            CartoonFaceActivity::class.java, Intent(app, CartoonFaceActivity::class.java).putExtra("extra_uri", FacePhotos.uri(true))
        ).setup().get()
        val retry = activity.findViewById<View>(R.id.layout_func_retry)
        retry.visibility = View.VISIBLE
        val result = activity.findViewById<android.widget.ImageView>(R.id.vImageResult)
        FacePhotos.until { retry.visibility == View.GONE && result.drawable != null }
    }
}
