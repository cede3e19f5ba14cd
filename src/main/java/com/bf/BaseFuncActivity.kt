/*
 * Provides the base screen for editing functions, with subclasses supplying the title, content
 * layout, save and share clicks and styling hooks. onCreate builds the shared frame: one of two
 * view stubs, the top bar, the save and share buttons, an optional bottom banner, and then the
 * subclass layout in frame_content. Subclasses pass a bitmap to save or share. They record saved
 * items through setCurItem and putSavedItem, because save itself never adds to the list. On back
 * press, a saved current item exits after loadBackAd; an unsaved one gets the exit confirmation
 * dialog first.
 */
package com.bf

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.ad.XMAdLoader
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.ext.setStatusBarColorExt
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.dialogs.ExitConfirmDialog
import com.bf.statistics.StatisticsFunc
import com.bf.utils.FileUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.utils.toastShortInCenter
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener
import java.io.File

abstract class BaseFuncActivity: BFBaseActivity() {

    /**
     * Held only for setBtnState. They stay null until onCreate, so an earlier setBtnState call
     * changes nothing.
     */
    private var btnSave: View? = null

    private var btnShare: View? = null

    /**
     * Label applied to the save button in onCreate; subclasses override it to relabel.
     */
    open val saveText: String
        get() = getString(R.string.save)

    open fun getShareText(): String =
        getString(R.string.bfShare)

    abstract fun getTitleString(): String

    abstract fun getLayoutResId(): Int

    /**
     * Chooses which of the two ViewStubs onCreate inflates: stub_view_scroll when true,
     * stub_view_no_scroll when false.
     */
    open fun scrollEnable() = true

    /**
     * When true, onCreate hides the top bar, but still sets its title text.
     */
    open val isLayoutTop = false

    /**
     * Ids the subclass marked as saved via putSavedItem. Duplicates are allowed, and contains on
     * curItem decides both the back-press path and whether save runs again.
     */
    private val savedItemList = ArrayList<String>()

    /**
     * -1 means no drawable; any other value replaces the background color set just before it in
     * onCreate.
     */
    open fun backgroundResource() = -1

    /**
     * Always passed to setBackgroundColor, even at the default. As an ARGB int, -1 is 0xFFFFFFFF,
     * which is opaque white.
     */
    open fun backgroundColor() = -1

    /**
     * -1 leaves both buttons' layout backgrounds; any other value is set on both save and share.
     */
    open fun getSaveAndShareBtnResource() = -1

    /**
     * -1 is the skip value, so a color int equal to -1 (opaque white) cannot be applied through
     * this hook.
     */
    open fun getSaveAndShareBtnTextColor() = -1

    /**
     * Null until setCurItem is called; a null curItem is never found in savedItemList, so it
     * counts as unsaved.
     */
    private var curItem: String? = null

    open fun needBottomBannerAd() = true

    /**
     * A saved current item skips the dialog and goes straight to the ad-then-exit path; the
     * statistics event below is logged in both branches.
     */
    override fun onBackPressed() {
        if (savedItemList.contains(curItem)) {
            loadBackAd {
                realExit()
            }
        } else {
            showTipsDlg()
        }
        StatisticsFunc.statisticCamera("退出编辑", getStatisticsValue(), "", "")
    }

    open fun getStatisticsValue(): String {
        return getTitleString()
    }

    /**
     * Only reached through the onAdFinish callback of loadBackAd, either directly or after the
     * dialog's confirm.
     */
    private fun realExit() {
        finish()
        StatisticsFunc.statisticCamera("关闭", getStatisticsValue(), "", "")
    }

    /**
     * Inflating with the container but attachToRoot false lets the layout's root params resolve
     * against FrameLayout; the explicit params in addView then set width to match parent and
     * height to wrap content.
     */
    private fun initContent() {
        val content = findViewById<FrameLayout>(R.id.frame_content)
        val view = LayoutInflater.from(this).inflate(getLayoutResId(), content, false)
        content.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    abstract fun onSaveClick()

    abstract fun onShareClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_func_activity)
        setStatusBarColorExt(this,Color.TRANSPARENT)
        // Only one stub is inflated per screen, and the choice cannot change after onCreate.
        if (scrollEnable()) {
            findViewById<ViewStub>(com.galvovia.camera.R.id.stub_view_scroll).inflate()
        } else {
            findViewById<ViewStub>(com.galvovia.camera.R.id.stub_view_no_scroll).inflate()
        }
        // The top bar's left image reuses onBackPressed, so it follows the same saved-or-dialog
        // logic as the system back key.
        findViewById<BaseTopbarView>(R.id.vBaseTopbar).setLeftOneImageClickListener {
            onBackPressed()
        }
        if (isLayoutTop) {
            findViewById<BaseTopbarView>(R.id.vBaseTopbar).visibility = View.GONE
        }
        findViewById<BaseTopbarView>(R.id.vBaseTopbar).setLeftOneText(getTitleString())

        btnSave = findViewById(R.id.btn_save)
        findViewById<View>(R.id.btn_save).setOnClickListener {
            onSaveClick()
        }
        (findViewById<View>(R.id.btn_save) as TextView).text = saveText
        (findViewById<View>(R.id.btn_share) as TextView).text = getShareText()
        btnShare = findViewById(R.id.btn_share)
        findViewById<View>(R.id.btn_share).setOnClickListener {
            onShareClick()
        }
        // The same resource id goes on both buttons, so save and share always share one style.
        if (getSaveAndShareBtnResource() != -1) {
            findViewById<View>(R.id.btn_save).setBackgroundResource(getSaveAndShareBtnResource())
            findViewById<View>(R.id.btn_share).setBackgroundResource(getSaveAndShareBtnResource())
        }
        if (getSaveAndShareBtnTextColor() != -1) {
            findViewById<Button>(R.id.btn_save).setTextColor(getSaveAndShareBtnTextColor())
            findViewById<Button>(R.id.btn_share).setTextColor(getSaveAndShareBtnTextColor())
        }
        // 创建并添加banner广告位
        if (needBottomBannerAd() && !SdkUtil.isCheckOpen() && !VIPMgr.isVip()) {
            // The banner area is shown only when the subclass wants it, check mode is off and the
            // user is not VIP; otherwise the area is removed from layout.
            findViewById<FrameLayout>(R.id.vFrameAdArea).visibility = View.VISIBLE
            loadBottomBanner()
        } else {
            findViewById<FrameLayout>(R.id.vFrameAdArea).visibility = View.GONE
        }

        // Runs after the stub, top bar and button setup, so subclass content is added last.
        initContent()


        window?.decorView?.setBackgroundColor(backgroundColor())
        // Color is applied first; a set resource then overrides it on the same decor view.
        if (backgroundResource() != -1) {
            window?.decorView?.setBackgroundResource(backgroundResource())
        }
    }

    /**
     * Loads into vFrameAdArea and shows only on onAdLoaded; onDestroy releases the same position
     * id.
     */
    private fun loadBottomBanner() {
        XMAdLoader.load(this, "2282", null, findViewById<FrameLayout>(R.id.vFrameAdArea), object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                XMAdLoader.show(this@BaseFuncActivity, "2282", null)
            }
        })
    }

    fun setCurItem(item:String) {
        curItem = item
    }

    fun noTemplate() {

    }

    /**
     * Defaults to the current item, and a null id is a no-op. remove drops one occurrence, so
     * after putSavedItem("a") twice, one removeSaveStatus("a") still leaves "a" counted as saved.
     */
    fun removeSaveStatus(statusId:String? = curItem) {
        statusId?.let {
            if (savedItemList.contains(statusId)) {
                savedItemList.remove(statusId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XMAdLoader.destroyAd("2282")
    }

    /**
     * Appends without checking, which is how duplicates enter savedItemList.
     */
    fun putSavedItem(item:String) {
        savedItemList.add(item)
    }

    /**
     * Cancel only dismisses and keeps the user on the screen; confirm dismisses and then runs the
     * same ad-then-exit path as a saved item.
     */
    private fun showTipsDlg() {
        val dialog = ExitConfirmDialog(this)
        dialog.setListen(object : ExitConfirmDialog.ConfirmDialogListener {
            override fun onQuit() {
                StatisticsFunc.statisticCamera("退出编辑取消", getStatisticsValue(), "", "")
                dialog.dismiss()
            }

            override fun onOk() {
                StatisticsFunc.statisticCamera("退出编辑确认", getStatisticsValue(), "", "")
                dialog.dismiss()
                loadBackAd {
                    realExit()
                }
            }

        })
        dialog.show()
        StatisticsFunc.statisticCamera("退出编辑弹窗展示", getStatisticsValue(), "", "")
    }

    /**
     * Uses the null-safe calls, so this is harmless before onCreate has assigned the buttons.
     */
    fun setBtnState(enable: Boolean) {
        btnSave?.isEnabled = enable
        btnShare?.isEnabled = enable
    }

    /**
     * Writes the bitmap to DCIM through cache2DCIM and shares that file as image/jpeg; a null
     * return throws a NullPointerException through the !! operator.
     */
    fun share(bitmap: Bitmap) {
        FileUtil.share(this, File(FileUtil.cache2DCIM(bitmap)!!.path), "image/jpeg")
        StatisticsFunc.statisticCamera("分享", getStatisticsValue(), "", "")
    }

    /**
     * An already-saved current item only shows the saved toast with no file write. Otherwise it
     * inserts into the album every call, since this method never adds curItem to savedItemList.
     */
    fun save(bitmap: Bitmap): Unit {
        if (savedItemList.contains(curItem)) {
            toastInCenter(this, getString(R.string.bfSaved))
        } else {
            val inserted = FileUtil.insertAlbumOLD(this, File(FileUtil.cache2DCIM(bitmap)!!.path))
            StatisticsFunc.statisticCamera("保存到本地", getStatisticsValue(), "", "")
            if (inserted) {
                toastShortInCenter(this, getString(R.string.bfShared))
            } else {
                toastShortInCenter(this, getString(R.string.appSaveFilterError))
            }
        }
    }

    /**
     * Looked up on each access; loadSplashAd in the extension file shows its ad in this frame.
     */
    val adFrame: FrameLayout get() = findViewById(R.id.frame_ad)

    val topbar:BaseTopbarView get() = findViewById(R.id.vBaseTopbar)

}
