package com.bf.merge

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.view.AutoScrollView
import com.camera.funfun.R
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeFaceActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun merged(checkMode: Boolean): MergeFaceActivity {
        LocalServer.start(app)
        if (!checkMode) FacePhotos.checkModeOff()
        val activity = Robolectric.buildActivity(
            MergeFaceActivity::class.java, Intent(app, MergeFaceActivity::class.java).putExtra("extra_uri", FacePhotos.uri(true))
        ).setup().get()
        val strip = activity.findViewById<AutoScrollView>(R.id.scroll_view)
        FacePhotos.until { strip.childCount > 0 && (strip.getChildAt(0) as ViewGroup).childCount == 3 }
        (strip.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        FacePhotos.until { activity.findViewById<View>(R.id.btn_save).isEnabled }
        return activity
    }

    @Test
    fun thePickedTemplateGetsTheFaceInCheckMode() {
        val activity = merged(true)
        assertEquals(null, ViewModelProvider(activity)[MergeFaceViewModel::class.java].itemRewardList.value)
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_result).drawable)
    }

    @Test
    fun outsideCheckModeTheTemplateIsMergedAfterItsRewardAd() {
        val activity = merged(false)
        assertEquals(listOf("2"), ViewModelProvider(activity)[MergeFaceViewModel::class.java].itemRewardList.value)
    }
}
