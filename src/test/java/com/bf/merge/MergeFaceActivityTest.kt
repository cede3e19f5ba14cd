package com.bf.merge

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MergeFaceActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun merged(checkMode: Boolean): MergeFaceActivity {
        LocalServer.start(app)
        if (!checkMode) FacePhotos.checkModeOff()
        // Code 7 opens the gallery picker, whose photo goes to the merge screen.
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://7"))).dealAction(home)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = FacePhotos.uri(true).toString() }))
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == MergeFaceActivity::class.java.name }
        val activity = Robolectric.buildActivity(MergeFaceActivity::class.java, started).setup().get()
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
