package com.bf.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ad.XMAdLoader
import com.bf.bean.Ops
import com.bf.dialogs.ExitConfirmDialog
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.utils.BfPrefsHelper
import com.bf.utils.ResUnlockUtil
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.start(app)
    }

    private fun template(code: Int, image: String, vip: Boolean = false, bg: String? = null) = Ops(
        ops_title = image,
        ops_property = OpsProperty(action = "appContent://$code", actionCode = code, isVip = vip, bgImage = bg,
            originalImage = "https://static-res.example/files/$image")
    )

    /** EditActivity as ConfigHandle opens it after the camera: the template, the photo, the mount id. */
    private fun start(ops: Ops, mountId: String) = Robolectric.buildActivity(EditActivity::class.java,
        Intent(app, EditActivity::class.java).putExtra("extra_data", ops).putExtra("extra_url", FacePhotos.uri(true))
            .putExtra("extra_reward", false).putExtra("extra_other", mountId)).setup().get()

    @Test
    fun templateFromTheConfigIsMergedWithTheFaceOnTheServer() {
        val act = start(template(2, "old_60.png"), "669")
        // The config's own entry for the template is selected, and its merge result shown.
        FacePhotos.until { act.mCurrentOps?.ops_id == 1086 && act.mViewModel.getCacheBitmap(1086) != null }
        FacePhotos.until { (act.viewBinding.vImageResult.drawable as? BitmapDrawable)?.bitmap === act.mViewModel.getCacheBitmap(1086) }
        var told = false
        act.loadData(act.mViewModel.mUri!!) { told = true }
        FacePhotos.until { told }
    }

    @Test
    fun saveWaitsForTheRevealStartedAtTheFirstDrawAndThenOpensTheResultAfterWhichBackLeaves() {
        val act = start(template(2, "old_60.png"), "669")
        FacePhotos.until { (act.viewBinding.vImageResult.drawable as? BitmapDrawable)?.bitmap?.let { it === act.mViewModel.getCacheBitmap(1086) } == true }
        act.save() // the reveal waits for the window's first draw
        assertNull(shadowOf(act).nextStartedActivity)
        val root = act.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        act.save()
        val result = shadowOf(act).nextStartedActivityForResult
        assertEquals(EffectResultActivity::class.java.name, result.intent.component?.className)
        shadowOf(act).receiveResult(result.intent, 100, null) // the result screen's back after its save
        act.onBackPressed()
        assertTrue(act.isFinishing) // in check mode a saved edit leaves with no confirm
    }

    @Test
    fun cutoutTemplateIsDownloadedMattedAndSaved() {
        val cut = template(4, "cut_1.zip", bg = "cut_1.png")
        val ops = template(4, "cut_1.zip", bg = "cut_1.png").apply {
            ops_title = "cutout"
            ops_subs = mutableListOf(Ops(ops_title = "cut", ops_subs = mutableListOf(cut)))
        }
        val act = start(ops, "")
        FacePhotos.until { act.viewBinding.vCutout.visibility == View.VISIBLE && act.mCurrentOps?.ops_title == "cut_1.zip" }
        FacePhotos.until { act.viewBinding.vCutout.dstBitmap.width == 64 }
        act.save()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(EffectResultActivity::class.java.name, next.component?.className)
    }

    @Test
    fun lockedTemplateIsUnlockedByTheRewardVideo() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        val locked = template(2, "old_70.png", vip = true)
        val act = start(locked, "669")
        val overlay = act.findViewById<FrameLayout>(R.id.layout_unlock_young)
        FacePhotos.until { act.mCurrentOps?.ops_id == 1087 && overlay.visibility == View.VISIBLE }
        act.findViewById<View>(R.id.btn_unlock).performClick()
        FacePhotos.until { overlay.visibility == View.GONE }
        assertTrue(ResUnlockUtil.isUnlockTemplate(act.mCurrentOps))
        FacePhotos.until { act.mViewModel.getCacheBitmap(1087) != null }
    }

    @Test
    fun backConfirmedShowsTheExitAdAndLeavesWhenItCloses() {
        FacePhotos.checkModeOff()
        val act = start(template(2, "old_60.png"), "669")
        act.onBackPressed()
        (ShadowDialog.getLatestDialog() as ExitConfirmDialog).listen.onOk()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.viewBinding.vFrameAdBox.childCount > 0)
        act.onBackPressed() // ignored while the ad is up
        assertFalse(act.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XMAdLoader.CLOSE_AFTER))
        assertTrue(act.isFinishing)
    }
}
