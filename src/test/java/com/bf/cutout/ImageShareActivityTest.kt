package com.bf.cutout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.ad.AdPosition
import com.bf.dialogs.NoNetworkDialog
import com.bf.home.MainActivity
import com.bf.utils.BfPrefsHelper
import com.bf.utils.FileUtil
import com.camera.funfun.R
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.core.content.FileProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // FileProvider keeps the folders of the first test that shares; Robolectric gives each test new ones.
    @Before
    fun freshFileProvider() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun open(uri: Uri? = FileUtil.cacheToPictureDir(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(Color.RED) }, "cutout", "r.jpg")): ImageShareActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageShareActivity.start(caller, uri, 4)
        return Robolectric.buildActivity(ImageShareActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun outsideCheckMode(network: Boolean) {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (network) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun click(a: Activity, id: Int) = a.findViewById<android.view.View>(id).performClick()
    private fun okExit() = arrayListOf<android.view.View>().also { (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView
        .findViewsWithText(it, "退出", android.view.View.FIND_VIEWS_WITH_TEXT) }.last().performClick()
    private fun saved(a: Activity) = a.findViewById<TextView>(R.id.btn_save).text == "已保存"

    @Test
    fun showsTheResultSharesItSavesItAndClosesHomeInCheckMode() {
        val a = open()
        assertNotNull(a.findViewById<ImageView>(R.id.image).drawable)
        click(a, R.id.btn_share)
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.galvovia.camera.BFFileProvider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        click(a, R.id.btn_close)
        okExit()
        val home = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        click(a, R.id.btn_save)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(saved(a))
    }

    @Test
    fun outsideCheckModeSavingWaitsForTheRewardAdThenClosingGoesStraightHome() {
        outsideCheckMode(true)
        val a = open()
        click(a, R.id.btn_save)
        assertFalse(saved(a))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(saved(a))
        click(a, R.id.btn_close)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAdFailingAfterItsTimeoutSavesOnce() {
        outsideCheckMode(true)
        val a = open()
        SceneAdSdk.init(null) // the save's ad cannot load
        a.loadVideoAd("1436", AdPosition.AD_POS_IMAGE_SAVE.value)
        // The six-second timeout saves first, then the failure arrives.
        shadowOf(ShadowLooper.getAllLoopers().first { it.thread.name == "BfSingleBackGround" }).idleFor(Duration.ofSeconds(6))
        assertTrue(a.mIsAdLoadingTimeout)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(saved(a))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun outsideCheckModeClosingGoesHomeAfterTheAd() {
        outsideCheckMode(true)
        val a = open()
        click(a, R.id.btn_close)
        okExit()
        assertNull(shadowOf(a).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineSavingOnlyTellsThereIsNoNetwork() {
        outsideCheckMode(false)
        val a = open()
        click(a, R.id.btn_save)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is NoNetworkDialog)
        assertFalse(saved(a))
    }

    @Test
    fun aMissingFileIsReportedAsAFailedSave() {
        val a = open(Uri.fromFile(File(FileUtil.getImageCacheFolder(), "gone.jpg")))
        click(a, R.id.btn_save)
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }
}
