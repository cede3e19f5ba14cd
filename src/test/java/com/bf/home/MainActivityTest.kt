package com.bf.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bf.activity.ConfigActivity
import com.bf.activity.EditActivity
import com.bf.activity.PreLifeActivity
import com.bf.activity.PreLifeAnimationActivity
import com.bf.activity.PreLifeResultActivity
import com.bf.activity.PreviewActivity
import com.bf.bean.Ops
import com.bf.activiyMgr.ActivityLifecycle
import com.bf.beautyCompetition.BeautyActivity
import com.bf.common.ui.activity.TakePhotoActivity
import com.bf.cutout.CutoutListActivity
import com.bf.dialogs.AppExitDialogNew
import com.bf.dialogs.GuideDialog
import com.bf.ext.read
import com.bf.faceDetect.FacePhotos
import com.bf.home.fragments.FragmentHome
import com.bf.loading.LoadingActivity
import com.bf.loading.SplashAdActivity
import com.bf.localserver.LocalServer
import com.bf.net.NetHost
import com.bf.viewModel.PreLifeResultViewModel
import com.bf.utils.BfPrefsHelper
import com.bf.settings.AboutActivity
import com.galvovia.camera.R
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Waits (real time) for the config, which comes after a server attempt off the main thread. */
    private fun start(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val main = controller.setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (main.findViewById<ViewPager2>(com.galvovia.camera.R.id.vVp2Content).adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
        return main
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun leaveCheckMode() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
    }

    private fun tab(main: MainActivity, title: String) {
        (find(main.window.decorView) { it is TextView && it.text == title }!!.parent as View).performClick()
        idle()
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun cell(root: View, title: String): View {
        return cell(find(root) { it is TextView && it.text == title && it.isShown && inList(it) }!!)
    }

    private fun inList(view: View) = generateSequence(view.parent) { it.parent }.any { it is RecyclerView }

    /** The list cell that holds [view]. */
    private fun cell(view: View): View = if (view.parent is RecyclerView) view else cell(view.parent as View)

    /** The activity that [from] started last of class [type], set up. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the face photo to the photo picker that [open] opens. */
    private fun pickFace(open: () -> Unit) {
        Thread.sleep(850) // the picker ignores an opening within 800 ms of the last
        PictureSelectionConfig.listener = null
        open()
        FacePhotos.until { PictureSelectionConfig.listener != null }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = FacePhotos.uri(true).toString() }))
    }

    /** The edit screen that the home tile [title] opens after the camera's gallery gave it the face photo, with [template] tapped. */
    private fun editFromHomeTile(title: String, template: String): EditActivity {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val main = start()
        cell(main.window.decorView, title).performClick()
        val camera = Robolectric.buildActivity(TakePhotoActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        pickFace { camera.findViewById<View>(R.id.btn_select_from_gallery).performClick() }
        val edit = next(main, EditActivity::class.java)
        FacePhotos.until { find(edit.window.decorView) { it is TextView && it.text == template && it.isShown } != null }
        cell(edit.window.decorView, template).performClick()
        return edit
    }

    /** The edit screen's result once it shows the template [opsId] over the served picture [file] (their corners agree). */
    private fun resultOnto(edit: EditActivity, opsId: Int, file: String): Bitmap {
        val picture = URL(NetHost.at("https://static-res.example/files/$file")).openStream().use { BitmapFactory.decodeStream(it) }
        FacePhotos.until { edit.mCurrentOps?.ops_id == opsId && (edit.viewBinding.vImageResult.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == picture.getPixel(0, 0) }
        return (edit.viewBinding.vImageResult.drawable as BitmapDrawable).bitmap
    }

    /** The colour of the face in FacePhotos (give or take a compression step). */
    private fun isFace(c: Int) = Color.red(c) in 210..240 && Color.green(c) in 160..185 && Color.blue(c) in 125..155

    /** The shown pictures of the list cells on the screen. */
    private fun cellPictures(act: Activity) = mutableListOf<ImageView>().also { list ->
        find(act.window.decorView) {
            if (it is ImageView && it.getGlobalVisibleRect(Rect()) && inList(it)) list.add(it)
            false
        }
    }

    @Test
    fun aHomeToolTappedOpensItsScreen() {
        val main = start()
        cell(main.window.decorView, "抠图").performClick()
        assertEquals(CutoutListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun backTwiceWithinASecondLeavesInCheckMode() {
        val main = start()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun myTabSwitchesPushAndOpensAbout() {
        val main = start()
        find(main.window.decorView) { it is TextView && it.text == "我的" }!!.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = find(main.window.decorView) { it is ListView && it.isShown } as ListView
        val push = list.getChildAt(0).findViewById<CheckBox>(com.galvovia.camera.R.id.vRbOpen)
        val before = main.read("notificationPushStatus", false)
        push.performClick()
        assertEquals(!before, main.read("notificationPushStatus", false))
        list.performItemClick(list.getChildAt(1), 1, 1)
        assertEquals(AboutActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun foundAndOtherTabTilesOpenTheirScreens() {
        val main = start()
        tab(main, "发现")
        cell(main.window.decorView, "颜值比拼").performClick()
        assertEquals(BeautyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tab(main, "更多")
        cell(main.window.decorView, "变老").performClick()
        assertEquals(TakePhotoActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun outsideCheckModeGuideShowsOnceVideoTabIsThereAndBackRecommendsAnUntriedFeature() {
        leaveCheckMode()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val main = start(controller)
        val home = main.supportFragmentManager.fragments.first { it is FragmentHome }
        home.childFragmentManager.fragments.filterIsInstance<GuideDialog>().single().dismiss()
        controller.pause().resume()
        idle()
        assertTrue(home.childFragmentManager.fragments.none { it is GuideDialog })
        tab(main, "视频")
        assertTrue(main.findViewById<View>(com.galvovia.camera.R.id.video_empty_tips).isShown)
        tab(main, "首页")
        cell(main.window.decorView, "变老").performClick() // feature 1 clicked
        main.onBackPressed()
        assertEquals(2, (ShadowDialog.getLatestDialog() as AppExitDialogNew).type)
        assertFalse(main.isFinishing)
    }

    @Test
    fun outsideCheckModeBackOnAFreshInstallShowsTheExitDialog() {
        leaveCheckMode()
        start().onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is AppExitDialogNew)
    }

    @Test
    fun theAliasLauncherOpensFeature14OnTheMainScreen() {
        val alias = Robolectric.buildActivity(AliasActivity::class.java).setup().get()
        assertTrue(alias.isFinishing)
        assertEquals(LoadingActivity::class.java.name, shadowOf(alias).nextStartedActivity.component?.className)
        val main = start()
        assertEquals(PreLifeAnimationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun tenSecondsInTheBackgroundBringTheSplashOnReturn() {
        leaveCheckMode()
        val main = start()
        ActivityLifecycle.onMoveToBackground()
        ActivityLifecycle::class.java.getDeclaredField("leaveAppTimestamp").apply { isAccessible = true }
            .setLong(null, System.currentTimeMillis() - 10_000)
        ActivityLifecycle.onMoveToForeground()
        idle()
        assertEquals(SplashAdActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun everyTileShowsItsIconFromTheServer() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val main = start()
        for (title in listOf("首页", "发现", "更多")) {
            tab(main, title)
            val icons = mutableListOf<ImageView>()
            find(main.window.decorView) { if (it.id == R.id.vImageCartoonIcon && it.isShown) icons.add(it as ImageView); false }
            assertTrue(title, icons.isNotEmpty())
            FacePhotos.until { icons.all { it.drawable != null } }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun moreTileOpensTheConfigPageWithPicturesUnderBothTabsAndATemplateOpensItsPreviewWhoseStartMergesTheFaceIntoIt() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val main = start()
        val row = generateSequence(cell(main.window.decorView, "前世今生").parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        row.scrollToPosition(row.adapter!!.itemCount - 1) // the 更多 tile ends the horizontal row
        idle()
        cell(main.window.decorView, "更多").performClick()
        val config = next(main, ConfigActivity::class.java)
        for (title in listOf("壁纸", "模板")) {
            (find(config.window.decorView) { it is TextView && it.text == title && it.isShown }!!.parent.parent as View).performClick() // the tab
            idle()
            FacePhotos.until { cellPictures(config).isNotEmpty() && cellPictures(config).all { it.drawable != null } }
        }
        cell(cellPictures(config).first()).performClick()
        idle()
        val preview = next(config, PreviewActivity::class.java)
        FacePhotos.until { cellPictures(preview).any { it.drawable != null } }
        find(preview.window.decorView) { it.id == R.id.vTvStartBtn && it.isShown }!!.performClick()
        FacePhotos.until { shadowOf(preview).peekNextStartedActivity() != null } // the camera, after the download
        val camera = next(preview, TakePhotoActivity::class.java)
        pickFace { camera.findViewById<View>(R.id.btn_select_from_gallery).performClick() }
        val edit = next(preview, EditActivity::class.java)
        val result = resultOnto(edit, 1045, "preview_1.png")
        assertTrue(isFace(result.getPixel(result.width / 2, result.height / 2)))
        assertEquals(1, edit.findViewById<ViewPager2>(R.id.vVp2Content).currentItem) // 变年轻, the last tab, which it joined
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraTileOfCode1ShowsTheAgingTemplatesAndOneMergesTheFace() {
        val edit = editFromHomeTile("变老", "50岁")
        FacePhotos.until { edit.mCurrentOps?.ops_id == 1085 && (edit.viewBinding.vImageResult.drawable as? BitmapDrawable)?.bitmap === edit.mViewModel.getCacheBitmap(1085) }
        val result = edit.mViewModel.getCacheBitmap(1085)!!
        assertTrue(isFace(result.getPixel(result.width / 2, result.height / 2))) // the server's template with the face in its middle
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraTileOfCode2PutsABackgroundTemplateBehindTheFace() {
        val edit = editFromHomeTile("变年轻", "背景1")
        val result = resultOnto(edit, 1094, "cut_bg_1.png")
        assertTrue(isFace(result.getPixel(160, 140)))
        assertNotNull(cell(edit.window.decorView, "原图").findViewById<ImageView>(R.id.vImageCover).drawable) // the photo
    }

    @Test
    fun preLifeTilesOpenTheirPagesThroughTheGuide() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val main = start()
        for ((title, page) in listOf("前世今生" to 660, "古风" to 659)) {
            cell(main.window.decorView, title).performClick()
            val guide = next(main, PreLifeAnimationActivity::class.java)
            guide.viewBinding.vImageBtnStart.performClick()
            idle()
            assertEquals(page, (shadowOf(guide).nextStartedActivity.getSerializableExtra("extra_config") as Ops).mount_sub_ops_id)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun preLifeTile26MergesAPickedFaceIntoOneOfItsTemplates() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val main = start()
        cell(main.window.decorView, "前世").performClick()
        val upload = next(main, PreLifeActivity::class.java)
        pickFace { upload.viewBinding.vImageBtnStart.performClick() }
        FacePhotos.until { upload.isFinishing }
        val result = next(upload, PreLifeResultActivity::class.java)
        val vm = result.viewModelSetting() as PreLifeResultViewModel
        val placeholder = vm.resultBitmap.value
        FacePhotos.until { vm.resultBitmap.value !== placeholder }
        assertTrue(vm.modelUri.value!!.contains("prelife_1015_"))
        assertTrue(isFace(vm.resultBitmap.value!!.let { it.getPixel(it.width / 2, it.height / 2) }))
    }
}
