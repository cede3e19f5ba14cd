package com.bf.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.utils.FileUtil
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectResultActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** As EditActivity.save() opens it: the result written by FileUtil.cache2DCIM, the original photo. */
    private fun start(code: Int) = Robolectric.buildActivity(EffectResultActivity::class.java,
        Intent(app, EffectResultActivity::class.java)
            .putExtra("extra_data", Ops(ops_property = OpsProperty(action = "appContent://$code", actionCode = code)))
            .putExtra("extra_result", FileUtil.cache2DCIM(FacePhotos.bitmap(true))).putExtra("extra_url", FacePhotos.uri(false))).setup().get()

    @Test
    fun savedResultGoesBackWithResult100() {
        val act = start(4)
        act.viewBinding.vTvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        act.onBackPressed()
        assertTrue(act.isFinishing)
        assertEquals(100, shadowOf(act).resultCode)
    }

    @Test
    fun backBeforeSavingLeavesWithoutResult() {
        val act = start(2)
        act.onBackPressed()
        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).resultCode)
    }
}
