package com.bf.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreLifeFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.start(app)
    }

    @Test
    fun guideOfCode13OpensTheConfigPageOf659() {
        val ops = Ops(ops_title = "modern", ops_property = OpsProperty(action = "appContent://13", actionCode = 13))
        val act = Robolectric.buildActivity(PreLifeAnimationActivity::class.java,
            Intent(app, PreLifeAnimationActivity::class.java).putExtra("extra_data", ops)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        act.viewBinding.vImageBtnStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(ConfigActivity::class.java.name, next.component?.className)
        assertEquals(659, (next.getSerializableExtra("extra_config") as Ops).mount_sub_ops_id)
    }

    @Test
    fun resultMergesTheFaceIntoATemplateOfItsGender() {
        // A config tile of code 26: its templates inline, one per gender.
        fun t(gender: Int, image: String) = Ops(ops_title = image,
            ops_property = OpsProperty(gender = gender, originalImage = "https://static-res.example/files/$image"))
        val tile = Ops(ops_subs = mutableListOf(t(0, "prelife_f.png"), t(1, "prelife_m.png")))
        val act = Robolectric.buildActivity(PreLifeResultActivity::class.java,
            Intent(app, PreLifeResultActivity::class.java).putExtra("extra_data", tile)
                .putExtra("extra_uri", FacePhotos.uri(true))).setup().get()
        val vm = act.viewModelSetting() as com.bf.viewModel.PreLifeResultViewModel
        val placeholder = vm.resultBitmap.value
        FacePhotos.until { vm.resultBitmap.value !== placeholder }
        assertTrue(vm.modelUri.value!!.endsWith(if (vm.resultTitle.value == "prelife_m.png") "prelife_m.png" else "prelife_f.png"))
    }

    @Test
    fun code26PlaysTheRewardThenTakesAPickedFaceToTheResult() {
        val tile = Ops(ops_property = OpsProperty(action = "appContent://26", actionCode = 26))
        val act = Robolectric.buildActivity(PreLifeActivity::class.java,
            Intent(app, PreLifeActivity::class.java).putExtra("extra_data", tile)).setup().get()
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        PictureSelectionConfig.listener = null
        act.viewBinding.vImageBtnStart.performClick()
        FacePhotos.until { PictureSelectionConfig.listener != null }
        val photo = FacePhotos.uri(true)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = photo.toString() }))
        FacePhotos.until { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity // the latest
        assertEquals(PreLifeResultActivity::class.java.name, next.component?.className)
        assertEquals(photo, next.getParcelableExtra<Uri>("extra_uri"))
    }

    @Test
    fun uploadPagePlaysTheRewardThenOpensTheResult() {
        val photo = FacePhotos.uri(true)
        val act = Robolectric.buildActivity(PreLifeUnloadActivity::class.java,
            Intent(app, PreLifeUnloadActivity::class.java).putExtra("extra_data", Ops(ops_title = "tile"))
                .putExtra("extra_uri", photo)).setup().get()
        act.viewBinding.vImageBtnStart.performClick()
        FacePhotos.until { act.isFinishing }
        val next = shadowOf(act).nextStartedActivity // the latest
        assertEquals(PreLifeResultActivity::class.java.name, next.component?.className)
        assertEquals(photo, next.getParcelableExtra<Uri>("extra_uri"))
    }
}
