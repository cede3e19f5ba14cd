package com.bf.activity

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.bf.bean.Ops
import com.bf.localserver.LocalServer
import com.bf.utils.BfPrefsHelper
import com.bf.utils.FileUtil
import com.bf.wallpaper.SetWallpaperAfterLoadingActivity
import com.galvovia.camera.R
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Robolectric's own WallpaperManager shadow fails to load at SDK 35; this one keeps the bitmaps set. */
@Implements(WallpaperManager::class)
class WallpapersKept {
    @Implementation
    fun setBitmap(bm: Bitmap, crop: Rect?, backup: Boolean, which: Int): Int {
        set[which] = bm
        return 1
    }

    companion object {
        val set = HashMap<Int, Bitmap>()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [WallpapersKept::class])
class WallpaperActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var page: Ops

    @Before
    fun setUp() {
        WallpapersKept.set.clear()
        val base = LocalServer.start(app)
        // The wallpaper page of config 677 as the local server hands it out (images 1, 2 and video 3).
        val json = URL("$base/resources/operation/get_ops_list?opsId=677").readText()
        val ops = Gson().fromJson(JSONObject(json).getJSONObject("response_data").getString("ops"), Ops::class.java)
        page = ops.ops_subs!![0]
    }

    /** Code 19's route: the intent WallpaperActivity.start sends, opened. */
    private fun open(data: Ops, index: Int): WallpaperActivity {
        WallpaperActivity.start(app, data, index)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
    }

    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun popup(): PopupWindow? = shadowOf(app).latestPopupWindow

    /** Taps download and waits for the popup of choices. */
    private fun download(act: WallpaperActivity): PopupWindow {
        act.findViewById<View>(R.id.vBtnDownload).performClick()
        pumpUntil { popup()?.isShowing == true }
        return popup()!!
    }

    /** Taps the top bar's share image. */
    private fun share(act: WallpaperActivity) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(act.viewBinding.vTopbar).first { it is ImageView && it.hasOnClickListeners() }.performClick()
    }

    private fun tap(popup: PopupWindow, id: Int) {
        popup.contentView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun wallpaper(which: Int) = WallpapersKept.set[which]

    /** Answers the picture screen StaticWallpaperManager opened: apply (or close), its result back to [act]. */
    private fun answerPicture(act: WallpaperActivity, apply: Boolean) {
        val started = shadowOf(act).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SetWallpaperAfterLoadingActivity::class.java, started.intent).setup().get()
        screen.findViewById<View>(if (apply) R.id.btn_apply_wallpaper else R.id.btn_close).performClick()
        assertTrue(screen.isFinishing)
        shadowOf(act).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun browsesTheWallpapersOfThePageFromTheGivenOne() {
        val act = open(page, 2)
        val pager = act.viewBinding.vVp2Content
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.bbxIsFreeDownload), act.viewBinding.vBtnDownload.text)
    }

    @Test
    fun aMountedListIsReadFromTheServer() {
        val act = open(Ops(mount_sub_ops_id = 677), 0)
        pumpUntil { act.viewBinding.vVp2Content.adapter!!.itemCount > 0 }
        assertEquals(2, act.viewBinding.vVp2Content.adapter!!.itemCount)
    }

    @Test
    fun tapsWithNoWallpapersDoNothing() {
        val act = open(Ops(mount_sub_ops_id = null), 0) // a null id fetches nothing
        act.viewBinding.vBtnDownload.performClick()
        share(act)
        assertNull(popup())
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun downloadsAndSetsAPictureAsWallpaper() {
        val act = open(page, 0)
        val popup = download(act)
        assertTrue(FileUtil.isExit(page.ops_subs!![0].ops_property!!.originalImage))
        tap(popup, R.id.vBtnWallpaper)
        answerPicture(act, true)
        assertEquals("设置壁纸成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
        assertFalse(popup.isShowing)
    }

    @Test
    fun setsThePictureAsLockScreen() {
        tap(download(open(page, 0)), R.id.vBtnLocker)
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK))
        assertEquals("设置锁屏成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setsBothScreens() {
        val act = open(page, 1)
        tap(download(act), R.id.vBtnBoth)
        answerPicture(act, true)
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun savesTheVideoToTheGallery() {
        tap(download(open(page, 2)), R.id.vBtnGallery)
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun setsTheVideoThroughTheLiveWallpaperService() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val act = open(page, 2)
        val popup = download(act)
        // A video offers only the wallpaper and the gallery.
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.vBtnLocker).visibility)
        assertEquals(View.GONE, popup.contentView.findViewById<View>(R.id.vBtnBoth).visibility)
        tap(popup, R.id.vBtnWallpaper)
        val preview = shadowOf(act).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.intent.action)
        assertEquals(
            "com.bf.wallpaper.BFWallpaperService",
            preview.intent.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className
        )
        shadowOf(act).receiveResult(preview.intent, Activity.RESULT_OK, null)
        assertEquals("设置壁纸成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closingThePictureSetsNeitherScreen() {
        val act = open(page, 0)
        tap(download(act), R.id.vBtnBoth)
        answerPicture(act, false)
        assertTrue(WallpapersKept.set.isEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharesTheDownloadedPicture() {
        val act = open(page, 1)
        share(act)
        var chooser: Intent? = null
        pumpUntil { shadowOf(act).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aLockedWallpaperDownloadsAfterTheRewardAd() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        page.ops_subs!![0].ops_property!!.isVip = true
        val act = open(page, 0)
        assertEquals(app.getString(R.string.bbxWatchVideoUnlock), act.viewBinding.vBtnDownload.text)
        assertTrue(download(act).isShowing)
        assertEquals(app.getString(R.string.bbxIsFreeDownload), act.viewBinding.vBtnDownload.text)
    }

    @Test
    fun aFailedDownloadOpensNoChoices() {
        page.ops_subs!![0].ops_property!!.originalImage = page.ops_subs!![0].ops_property!!.originalImage + ".none"
        val act = open(page, 0)
        act.viewBinding.vBtnDownload.performClick()
        pumpUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.bbxDownloadErrorTip), ShadowToast.getTextOfLatestToast())
        assertNull(popup())
    }
}
