/*
 * Runs a grid collage editor. The intent supplies the source images, which are scaled on a
 * background thread into CollageBean bitmaps. When that finishes, the bottom tabs are wired up
 * and, for the layout entry mode, the templates for that image count are loaded into the collage
 * layout and the template bar. The template, background and border tabs switch which child of the
 * operation panel is visible. Templates flagged isVip show an unlock overlay whose button loads a
 * rewarded ad, and closing that ad applies the remembered template index. Drag feedback from the
 * collage arrives through ICollage callbacks that drive a floating cover view, and a photo picked
 * as a replacement swaps one cell's bitmap in both image lists.
 */
package com.bf.imageProcess.imageCollage.template

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.ad.SimpleAdListenerProxy
import com.ad.XMAdLoader
import com.ad.isOverTimed
import com.bf.BaseFuncActivity
import com.bf.MhCameraApp
import com.bf.base.BFBaseActivity
import com.bf.common.ui.activity.TakePhotoActivity
import com.bf.commonlib.util.isNetworkOk
import com.bf.commonlib.util.postOnBackGround
import com.bf.commonlib.util.postOnUiThread
import com.bf.cutout.ImageShareActivity
import com.bf.dialogs.NoNetworkDialog
import com.bf.imageProcess.data.LocalGridCollageMgr
import com.bf.imageProcess.imageCollage.BitmapBean
import com.bf.imageProcess.imageCollage.util.BackgroundBarView
import com.bf.imageProcess.imageCollage.util.BgBean
import com.bf.imageProcess.imageCollage.util.CollageBean
import com.bf.imageProcess.imageCollage.util.CollageCoverView
import com.bf.imageProcess.imageCollage.util.CollageNewView
import com.bf.imageProcess.imageCollage.util.CollageRelativeLayout
import com.bf.imageProcess.imageCollage.util.ColorBgBean
import com.bf.imageProcess.imageCollage.util.ICollage
import com.bf.imageProcess.imageCollage.util.ITemplateChangeListener
import com.bf.imageProcess.imageCollage.util.IVisibleListener
import com.bf.imageProcess.imageCollage.util.InsideResBgBean
import com.bf.imageProcess.imageCollage.util.ProgressBarView
import com.bf.imageProcess.imageCollage.util.Ratio
import com.bf.imageProcess.imageCollage.util.Ratio.RATIO
import com.bf.statistics.StatisticsFunc
import com.bf.statistics.StatisticsMgr
import com.bf.utils.FileUtil
import com.bf.utils.ImageHelper
import com.bf.utils.ImageRectUtils
import com.bf.utils.colorById
import com.bf.utils.toastInCenter
import com.bf.view.UnlockBtnView
import com.camera.funfun.R
import com.rey.material.widget.ProgressView

import org.json.JSONObject

/**
 * Serves as the click listener for the six tab views and as the ICollage receiver for drag, cover
 * and replace-image events raised from the collage area.
 */
class GridCollageActivity : BaseFuncActivity(), View.OnClickListener,
    ICollage {
    /**
     * Within this class it is only ever set to ENTRANCE_APPLY_FILTER, when the unlock button
     * starts a rewarded ad load.
     */
    var mAdClickEntrance = 0

    /**
     * Replaced by the intent's list in onCreate. It is index-aligned with mCollageBeans, and
     * onActivityResult overwrites the same position in both lists.
     */
    internal var mSrcImageBeans = ArrayList<BitmapBean>()
    /**
     * Null until the background work in loadSrcBitmaps assigns it, so doInit and everything that
     * uses it with !! must run after that.
     */
    var mCollageBeans //原图裁剪，等比缩放生成的数据源
            : ArrayList<CollageBean>? = null
    /**
     * Holds only the first collage bean, and only when there is exactly one source image. That
     * one-element list is then given to the collage layout instead of mCollageBeans.
     */
    private var mSingleBItmap: ArrayList<CollageBean>? = null
    var mIsFullVideoAdClicked = false
    var mIsFullVideoShowed = false
    /**
     * Read from EXTRA_ENTER with ENTER_TOLAYOUT as the default. Only ENTER_TOLAYOUT lets doInit
     * build the template collage.
     */
    private var mEnterMode = 0
    private var mPkgName: String? = null
    /**
     * Guard that makes realExit finish the activity and send its exit statistics at most once,
     * even if several ad callbacks reach it.
     */
    var mIsFinishing = false

    /**
     * Written on every tab click but not read anywhere in this class.
     */
    private var mCurId = R.id.template_layout

    private var mBackgroundBar: BackgroundBarView? = null

    /**
     * Becomes true only at the end of initClassicCollage, after the template bar has been set up.
     */
    private var mHasInitClassicCollage = false

    /**
     * 用于加载相似样式的进度条轴控件和旋转程度的布局控件
     */
    private var mProgressBar: ProgressBarView? = null
    var mRoundLayout: LinearLayout? = null

    /**
     * The applied template index as a string. It is passed to setCurItem, and to putSavedItem on
     * save. It stays null until initClassicCollage sets it to "0".
     */
    private var mCurrentData: String? = null

    /**
     * 当前选中的模板idx
     */
    private var mCurSelectedTemplateIndex = 0//用于进行解锁的模板下标

    /**
     * Shared with TempletBarView through setup, so changes to lstData flags and curIndex show up
     * there once its adapter is notified.
     */
    private var mCollageData  = GridCollageData()

    /** 触点点击坐标（利用触屏事件获取）  */
    private var mDownX = 0f
    /**
     * Touch point last reported by showCollageCover or showMoveCover; moveCollageCover measures
     * its drag offsets from here.
     */
    private var mDownY = 0f


    /**
     * 封面隐藏时，取消拼图区域所有视图的变更状态
     */
    private val mVisibleListener: IVisibleListener = object : IVisibleListener {
        // When the cover hides, the collage layout is told to drop every view's in-change state.
        // Showing the cover does nothing here.
        override fun onVisibleChange(visible: Boolean) {
            if (!visible) {
                findViewById<CollageRelativeLayout>(R.id.collage_layout).setAllViewNotInChange()
            }
        }
    }



    /**
     * 监听模板背景切换，用于更新拼图结果页
     */
    private val mTemplateChangeListener: ITemplateChangeListener = object : ITemplateChangeListener {
        override fun onTemplateChanged(template: CollageTemplate?) {

        }

        // Passes the same ratio to both the collage and the template bar so their aspect stays in
        // step. A null ratio is ignored.
        override fun onTypeChange(type: RATIO?) {
            if (type != null) {
                findViewById<CollageRelativeLayout>(R.id.collage_layout).setType(type)
                findViewById<TempletBarView>(R.id.template_bar).setType(type)
            }
        }

        // A tap in the template bar goes through onApplyTemplate, so VIP checks and the network
        // check apply before anything changes.
        override fun onItemClicked(index: Int) {
            onApplyTemplate(index)
        }

        // Only ColorBgBean and InsideResBgBean are handled; any other BgBean subtype, or null,
        // leaves the background unchanged.
        override fun onBackgroundChange(bean: BgBean<*>?) {
            if (bean is ColorBgBean) {
                findViewById<CollageRelativeLayout>(R.id.collage_layout).setBgDrawable(
                    bean.get()
                )
            } else if (bean is InsideResBgBean) {
                findViewById<CollageRelativeLayout>(R.id.collage_layout).setBgResource(
                    bean.get()
                )
            }
        }
    }

    /**
     * Styles each of the three tab labels as selected exactly when its layout id equals tabId. The
     * run blocks only scope each local variable.
     */
    private fun changeTabState(tabId: Int) {
        run {
            val tempTextView = findViewById<TextView>(R.id.template_text)
            updateBottomTabStatus(tempTextView, tabId == R.id.template_layout)
        }

        run {
            val tempTextView = findViewById<TextView>(R.id.background_text)
            updateBottomTabStatus(tempTextView, tabId == R.id.background_layout)
        }

        run {
            val tempTextView = findViewById<TextView>(R.id.progress_text)
            updateBottomTabStatus(tempTextView, tabId == R.id.progress_layout)
        }
    }

    /**
     * Hides the three toggle buttons and the exit and save bars, and shows the three text tab
     * layouts in their place.
     */
    private fun changeToTemplateView() {
        findViewById<View>(R.id.progress_btn).visibility = View.GONE
        findViewById<View>(R.id.background_btn).visibility = View.GONE
        findViewById<View>(R.id.template_btn).visibility = View.GONE

        findViewById<View>(R.id.exit_bottom_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.save_bottom_layout).visibility = View.GONE

        findViewById<View>(R.id.template_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.background_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.progress_layout).visibility = View.VISIBLE

    }

    /**
     * Precondition: mCollageBeans is non-null, so this must run on the UI thread after
     * loadSrcBitmaps has posted back.
     */
    internal fun doInit() {
        findViewById<Button>(R.id.ok_btn).setOnClickListener {
            this@GridCollageActivity.onOKBtnClicked()
        }
        findViewById<CollageCoverView>(R.id.collage_cover).setListener(mVisibleListener)


        findViewById<ToggleButton>(R.id.template_btn).setOnClickListener(this)

        findViewById<ToggleButton>(R.id.progress_btn).setOnClickListener(this)

        findViewById<ToggleButton>(R.id.background_btn).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.template_layout).setOnClickListener(this)


        findViewById<LinearLayout>(R.id.progress_layout).setOnClickListener(this)


        findViewById<LinearLayout>(R.id.background_layout).setOnClickListener(this)

        changeToTemplateView()
        changeTabState(R.id.template_layout)

        // This count selects the template list in initClassicCollage and decides whether the
        // single-image list is used.
        srcImgSize = mCollageBeans!!.size
        mSingleBItmap = ArrayList()
        if (srcImgSize == 1) {
            mSingleBItmap!!.add(mCollageBeans!![0])
        }
        onThemeChanged()
        // If mEnterMode is ENTER_TOLAYOUT, isTempletStoreEnter is always false, so in effect the
        // template collage is built only for layout entry. For example, mode 1 skips it whether or
        // not a package name is present.
        if (!isTempletStoreEnter() && (mEnterMode == ENTER_TOLAYOUT)) {
           initClassicCollage()
        }
    }

    /**
     * Remains 0 until doInit runs, which matters for any code that reads it before the images have
     * loaded.
     */
    var srcImgSize = 0

    /**
     * Inflates the background panel on first request and caches it. A ViewStub can be inflated
     * only once, and the template listener is attached only at that first inflation.
     */
    private fun getBackgroundBar(): View? {
        if (mBackgroundBar == null) {
            val viewStub = findViewById<ViewStub>(R.id.background_bar_stub)
            val view = viewStub.inflate() as BackgroundBarView
            mBackgroundBar = view
            view.init(mTemplateChangeListener)
        }
        return mBackgroundBar
    }

    /**
     * The border panel is inflated once and cached. The ll_round row is looked up once but made
     * visible on every call.
     */
    private fun getProgressBar(): View? {
        if (mProgressBar == null) {
            val viewStub = findViewById<ViewStub>(R.id.progress_bar_stub)
            mProgressBar = viewStub.inflate() as ProgressBarView
        }
        if (mRoundLayout == null) {
            mRoundLayout =
                findViewById<View>(R.id.ll_round) as LinearLayout
        }
        mRoundLayout?.visibility = View.VISIBLE
        return mProgressBar
    }

    /**
     * Looks the view up again on every access rather than caching it.
     */
    private val templateBar: TempletBarView
        get() = findViewById(R.id.template_bar)

    /**
     * 初始化拼图相关操作器
     */
    private fun initClassicCollage() {
        // Starts with the unlock overlay hidden and the save and share buttons enabled, because
        // the first template is applied as free.
        hideSaveAndShare(false)
        // The list is indexed from 0 and list[0] is applied below, so it must hold at least one
        // template for this image count.
        val list = LocalGridCollageMgr.loadGridCollageTemplateLst(srcImgSize)

        // The collage always starts at a 1:1 ratio; onTypeChange changes it later.
        val type: RATIO =  Ratio.RATIO.RATIO_1_1
        findViewById<TempletBarView>(R.id.template_bar).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.choose_tab).visibility = View.VISIBLE

        findViewById<CollageRelativeLayout>(R.id.collage_layout).setType(type)
        if (srcImgSize == 1) {
            findViewById<CollageRelativeLayout>(R.id.collage_layout).setSourceBitmaps(
                mSingleBItmap!!
            )
        } else {
            findViewById<CollageRelativeLayout>(R.id.collage_layout).setSourceBitmaps(
                mCollageBeans!!
            )
        }
        // "0" matches list[0], which is applied to the collage two lines below.
        mCurrentData = "0"
        setCurItem(mCurrentData!!)

        findViewById<CollageRelativeLayout>(R.id.collage_layout).setTemplet(list[0]!!)
        // Initial spacing value handed to the collage before the user touches the border controls.
        findViewById<CollageRelativeLayout>(R.id.collage_layout).setDistanceProgress(15)
        mCollageData.lstData=list
        // Every loaded template has its isVip flag cleared before the bar is set up.
        for (t in mCollageData.lstData) {
            t!!.isVip=false
        }
        if (mIsUnLocked && mCollageData.lstData.size >= 5) {
            for (i in 0..4) {
                mCollageData.lstData[i]!!.isVip=false
            }
            hideSaveAndShare(false)
        } else {
            mCollageData.lstData[0]!!.isVip=false
        }
        // The bar receives the shared data object plus the same ratio and listener, so its item
        // taps come back through onItemClicked.
        findViewById<TempletBarView>(R.id.template_bar).setup(mCollageData, type, mTemplateChangeListener)
        mHasInitClassicCollage = true
    }

    /**
     * True only for template-store entry that also carries a non-empty package name.
     */
    fun isTempletStoreEnter(): Boolean {
        return mEnterMode == ENTER_TOTEMPLET && !TextUtils.isEmpty(mPkgName)
    }

    /**
     * 加载解锁模板使用的激励广告
     */
    private fun loadApplyFilterRewardAd() {
        // Rewarded ad flow: load, show as soon as it loads, and on close apply and unlock the
        // template chosen in onApplyTemplate.
        XMAdLoader.load(this, "1443",null, object : SimpleAdListenerProxy(
            this, 1
        ) {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // When isOverTimed reports true, the loaded ad is not shown and nothing further
                // happens in this callback.
                if (this.isOverTimed) {
                    return
                }
                XMAdLoader.show(this@GridCollageActivity, "1443")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                hideSaveAndShare(false)
                XMAdLoader.destroyAd("1443")
                // Applies the remembered index with needShowAll true, so the collage finally shows
                // it. Clearing isVip afterwards means later taps on it apply directly.
                onRealApplyTemplate(mCurSelectedTemplateIndex)
                mCollageData.lstData[mCurSelectedTemplateIndex]!!.isVip=false
            }

            // On failure the ad is only destroyed. The overlay stays up and the collage keeps its
            // previous template.
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                XMAdLoader.destroyAd("1443")
            }
        })
    }

    private fun loadFullScreenVideoAd(
        positionId: String,
        entrance: Int
    ) {
        XMAdLoader.load(this, positionId,null, object : SimpleAdListenerProxy(
            this, 2
        ) {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (this.isOverTimed) {
                    return
                }
                XMAdLoader.show(this@GridCollageActivity, positionId)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                XMAdLoader.destroyAd(positionId)
                realExit()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                XMAdLoader.destroyAd(positionId)
                // 播放广告失败也要关闭
                realExit()
            }
        })
    }

    /**
     * 异步加载原图的裁剪，等比缩放列表，用于结果图生成
     */
    private fun loadSrcBitmaps() {
        // The spinner stays up until the UI thread has run doInit. mCollageBeans is assigned on
        // the background thread before that post.
        startCenterProgressView()
        postOnBackGround {
            val lst = ArrayList<CollageBean>()
            for (bean in mSrcImageBeans) {
                // The image count is passed with each bean, so the scaled size can depend on how
                // many images share the collage.
                val bitmap = ImageHelper.getCollageBitmap(
                    bean!!, mSrcImageBeans.size
                )
                lst.add(CollageBean(bitmap))
            }
            mCollageBeans = lst
            postOnUiThread {
                doInit()
                stopCenterProgressView()
            }
        }


    }

    /**
     * A VIP template only moves the bar selection (needShowAll false) and shows the unlock
     * overlay, while the collage keeps its current template. The unlock click listener is replaced
     * on every such tap.
     */
    private fun onApplyTemplate(index: Int) {
        val t: CollageTemplate = mCollageData.lstData[index]!!
        hideSaveAndShare(t.isVip)
        if (t.isVip) {
            // 有激励/看视频广告解锁的模板
            mCurSelectedTemplateIndex = index
            hideSaveAndShare(true)
            findViewById<UnlockBtnView>(R.id.btn_unlock).setOnClickListener {
                StatisticsFunc.statisticCamera(
                    "立即解锁结果",
                    getTitleString(), "", ""
                )
                // Without network a dialog is shown and no ad is requested, so the template stays
                // locked.
                if (!isNetworkOk) {
                    NoNetworkDialog(this@GridCollageActivity).show()
                } else {
                    mAdClickEntrance = ENTRANCE_APPLY_FILTER
                    loadApplyFilterRewardAd()
                }
            }
            onRealApplyTemplate(index, false)
        } else {
            hideSaveAndShare(false)

            // A free template is not applied at all while the network is unavailable; only the
            // dialog appears.
            if (!isNetworkOk) {
                NoNetworkDialog(this).show()
            } else {
                onRealApplyTemplate(index)
            }
        }
    }

    /**
     * Saving goes through realSaveResult, so a failed bitmap still sends the statistics events
     * that follow.
     */
    private fun onOKBtnClicked() {
        realSaveResult()
        StatisticsMgr.track("quwei_ok")
        StatisticsFunc.statisticCamera(
            "确定",
            "形状拼图", "", ""
        )
    }

    /**
     * Always records curIndex and refreshes the bar adapter. Only when needShowAll is true does it
     * also update mCurrentData, call setCurItem and replace the collage template.
     */
    private fun onRealApplyTemplate(
        index: Int,
        needShowAll: Boolean = true
    ) {
        val t: CollageTemplate = mCollageData.lstData[index]!!
        mCollageData.curIndex=index
        val templeAdapter =
            findViewById<TempletBarView>(R.id.template_bar).mTemplateAdapter
        templeAdapter?.notifyDataSetChanged()
        if (needShowAll) {
            mCurrentData = index.toString()
            setCurItem(mCurrentData!!)
            findViewById<CollageRelativeLayout>(R.id.collage_layout).setTemplet(t)
        }
    }

    /**
     * The colors come from the application resources. mProgressBar is null until the border tab is
     * first opened, so a panel inflated later is not themed by this call.
     */
    private fun onThemeChanged() {
        val primary: Int =
            MhCameraApp.application.resources.getColor(R.color.primary_color)
        val accent: Int =
            MhCameraApp.application.resources.getColor(R.color.accent_color)
        findViewById<CollageRelativeLayout>(R.id.collage_layout).doThemeChanged(
            primary,
            accent
        )
        if (mProgressBar != null) {
            mProgressBar!!.doThemeChanged(primary, accent)
        }
        findViewById<TempletBarView>(R.id.template_bar).doThemeChanged(primary, accent)
    }

    /**
     * Finishing is posted to the UI thread so it is safe to call from ad callbacks. Statistics are
     * sent only on the first call.
     */
    private fun realExit() {
        if (mIsFinishing) {
            return
        }
        mIsFinishing = true
        postOnUiThread {
            finish()
        }
        StatisticsMgr.track("quwei_close")
        StatisticsFunc.statisticCamera(
            "退出",
            "形状拼图", "", ""
        )
    }

    /**
     * 拼图结果保存到本地
     */
    private fun realSaveResult() {
        // Renders the current collage. A null result shows a toast and opens no share screen.
        val resultBitmap: Bitmap? =
            findViewById<CollageRelativeLayout>(R.id.collage_layout).collageBitmap
        if (resultBitmap == null) {
            toastInCenter(
                this,
                "拼图结果图片生成失败!"
            )
            return
        }
        // The bitmap is written through FileUtil.cache2DCIM, and the returned value is handed to
        // ImageShareActivity together with 6.
        ImageShareActivity.start(
            this,
            FileUtil.cache2DCIM(
                resultBitmap
            ), 6
        )
    }

    /**
     * Hides every child of the operation panel, then shows the one for the tab. It checks the
     * matching toggle button and restyles the labels. Background and border panels are inflated on
     * their first use here.
     */
    private fun showBottomBarById(id: Int) {
        val bottomBarLayout =
            findViewById<LinearLayout>(R.id.edit_operation_view)
        val count = bottomBarLayout.childCount
        for (i in 0 until count) {
            val groupCase: View =
                findViewById<LinearLayout>(R.id.edit_operation_view)
                    .getChildAt(i)
            groupCase.visibility = View.GONE
        }
        // 页面切换
        when (id) {
            // A toggle button id and its tab layout id lead to the same panel, so either control
            // selects it.
            R.id.template_btn,
            R.id.template_layout -> {
                templateBar.visibility = View.VISIBLE
                findViewById<ToggleButton>(R.id.template_btn).isChecked = true
                findViewById<ToggleButton>(R.id.background_btn).isChecked = false
                findViewById<ToggleButton>(R.id.progress_btn).isChecked = false
                changeTabState(R.id.template_layout)
            }

            R.id.background_btn,
            R.id.background_layout -> {
                getBackgroundBar()!!.visibility = View.VISIBLE
                findViewById<ToggleButton>(R.id.background_btn).isChecked = true
                findViewById<ToggleButton>(R.id.template_btn).isChecked = false
                findViewById<ToggleButton>(R.id.progress_btn).isChecked = false
                changeTabState(R.id.background_layout)
            }

            R.id.progress_btn,
            R.id.progress_layout ->{
                    getProgressBar()!!.visibility = View.VISIBLE
                    findViewById<ToggleButton>(R.id.progress_btn).isChecked = true
                    findViewById<ToggleButton>(R.id.template_btn).isChecked = false
                    findViewById<ToggleButton>(R.id.background_btn).isChecked = false
                    changeTabState(R.id.progress_layout)

            }
            else -> {
            }
        }
    }

    /**
     * Shows the centred spinner and starts its animation; stopCenterProgressView reverses both.
     */
    private fun startCenterProgressView() {
        findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<ProgressView>(R.id.progress_bar).start()
    }

    /**
     * Sends event path with a JSON body whose "count" field is size.
     */
    private fun statistics(
        path: String,
        size: Int
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("count", size)
        StatisticsMgr.track(path, jsonObject)
    }

    internal fun stopCenterProgressView() {
        findViewById<View>(R.id.progress_bar).visibility = View.GONE
        findViewById<ProgressView>(R.id.progress_bar).stop()
    }

    override fun getTitleString(): String =
        getString(R.string.bfLayout)

    /**
     * The selected label gets white bold 18sp text with the tab background. Unselected labels get
     * the #959595 color, normal 16sp text and the empty tab background.
     */
    private fun updateBottomTabStatus(
        textView: TextView,
        selected: Boolean
    ) {
        val whiteColor: Int =
            colorById(R.color.white)
        val greyColor = Color.parseColor("#959595")
        if (selected) {
            textView.setTextColor(whiteColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
            textView.setTypeface(null, Typeface.BOLD)
            textView.setBackgroundResource(R.drawable.bf_template_tab)
        } else {
            textView.setTextColor(greyColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setBackgroundResource(R.drawable.bf_template_tab_none)
        }
    }

    // override----------------------------------------------------------------------
    override fun onSaveClick() {
        // The collage is rendered again at save time. putSavedItem is called only once a template
        // index has been recorded in mCurrentData.
        save(
            findViewById<CollageRelativeLayout>(R.id.collage_layout).collageBitmap
        )
        if (mCurrentData != null) {
            putSavedItem(mCurrentData!!)
        }
    }

    /**
     * Shares a fresh render of the collage; no index is recorded.
     */
    override fun onShareClick() {
        share(
            findViewById<CollageRelativeLayout>(R.id.collage_layout).collageBitmap
        )
    }



    override fun getLayoutResId(): Int =R.layout.activity_grid_collage


    override fun scrollEnable(): Boolean {
        return true
    }

    //---Activity生命周期-------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The save area is tinted #f5f5f5 and the window background is white before the image list
        // is read.
        findViewById<ConstraintLayout>(R.id.vClSaveAndBox).setBackgroundColor(Color.parseColor("#f5f5f5"))
        window.decorView.setBackgroundColor(Color.WHITE)
        // A missing EXTRA_ENTER counts as ENTER_TOLAYOUT.
        mEnterMode = intent.getIntExtra(EXTRA_ENTER, ENTER_TOLAYOUT)
        mPkgName = intent.getStringExtra(EXTRA_DATA_PKGNAME)
        val list = intent.getParcelableArrayListExtra<BitmapBean>(IMAGE_DATA)
        // A null or empty image list finishes the activity without loading. The show statistics
        // below still run, with count 0 in those cases.
        if (list != null) {
            mSrcImageBeans = list
            if (list.size == 0) {
                finish()
            } else {
                loadSrcBitmaps()
            }
        } else {
            finish()
        }
        findViewById<View>(R.id.collage_top_layout).setBackgroundColor(Color.WHITE)
        statistics(
            "quwei_show",
            mSrcImageBeans.size
        )
        StatisticsFunc.statisticCamera(
            "展示",
            "形状拼图", "", ""
        )
    }

    /**
     * Clears both bean lists and calls destory on the collage layout. Any Throwable during cleanup
     * is swallowed so teardown cannot crash.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mCollageBeans != null) {
                mCollageBeans!!.clear()
            }
            if (mSingleBItmap != null) {
                mSingleBItmap!!.clear()
            }
            if (findViewById<CollageRelativeLayout>(R.id.collage_layout) != null) {
                findViewById<CollageRelativeLayout>(
                    R.id.collage_layout
                ).destory()
            }
            System.gc()
        } catch (e: Throwable) {
            // do nothing
        }
    }

    /**
     * Forwards a spacing value straight to the collage layout.
     */
    fun setDistanceProgress(progress: Int) {
        if (findViewById<CollageRelativeLayout>(R.id.collage_layout) != null) {
            findViewById<CollageRelativeLayout>(R.id.collage_layout).setDistanceProgress(progress)
        }
    }

    /**
     * Forwards a corner value straight to the collage layout.
     */
    fun setRoundProgress(progress: Int) {
        if (findViewById<CollageRelativeLayout>(R.id.collage_layout) != null) {
            findViewById<CollageRelativeLayout>(R.id.collage_layout).setRoundProgress(progress)
        }
    }


    //----ICollage---------------------------------------------------------------------------------

    /**
     * 显示可拖拽的路径封面
     */
    override fun showCollageCover(
        pathview: CollageNewView?,
        currentX: Float,
        currentY: Float
    ) {
        // A null view means there is nothing to lift, so no cover is shown.
        if (pathview == null) return
        mDownX = currentX
        mDownY = currentY
        val srcRect = ImageRectUtils.getViewRect(pathview)
        val scaleMatrix = Matrix()
        val collageRect =
            findViewById<CollageRelativeLayout>(R.id.collage_layout).viewRect
        // Scales by 1.1 about the touch point shifted into the collage area. With collageRect.left
        // 20 and currentX 100 the pivot x is 120, so a source span from 100 to 140 becomes 98 to
        // 142.
        scaleMatrix.postScale(
            1.1f,
            1.1f,
            currentX + collageRect.left,
            currentY + collageRect.top
        ) //缩放Matrix,永远是根据的整体拼图区域的矩形进行的Rect变化

        //获取缩放后的bounds
        val zoomRect = RectF()
        // The cover animates from the cell's rect to this enlarged rect, and uses the cell's rect
        // again as its third argument.
        scaleMatrix.mapRect(zoomRect, srcRect)

        // 赋值拖动图片信息
        val bitmap =
            pathview.getCurrentBitmap(200)
        findViewById<CollageCoverView>(R.id.collage_cover).setImageBitmap(
            bitmap
        )
        // 执行动画
        findViewById<CollageCoverView>(R.id.collage_cover)
            .startShowAnimation(srcRect, zoomRect, srcRect)
    }

    /**
     * 根据手指移动展示画布封面
     *
     * @param currentX
     * @param currentY
     * @param distanceX
     * @param distanceY
     */
    override fun showMoveCover(
        pathview: CollageNewView?,
        currentX: Float,
        currentY: Float,
        distanceX: Float,
        distanceY: Float
    ) {
        // A null view means there is nothing to move, so the cover is left unchanged.
        if (pathview == null) return
        mDownX = currentX
        mDownY = currentY
        val srcRect = ImageRectUtils.getViewRect(pathview)
        // Copied before the offset below, so the animation's third argument keeps the cell's
        // unshifted position.
        val srcRectF = RectF(srcRect)
        //移动矩形
        srcRect.offset(distanceX, distanceY)

        //基于整体的拼图区域进行的更改
        val collageRect =
            findViewById<CollageRelativeLayout>(R.id.collage_layout).viewRect
        //设置movedRect的 top left bottom right 这四个参数的时候，是默认的在整体拼图区域已经进行了偏移
        val width = srcRect.width()
        // Offsetting does not change size, so these match the cell's own width and height.
        val height = srcRect.height()
        val pathOffsetLeft = width / 2f
        val pathOffsetTop = height / 2f
        val pathOffsetRight = width / 2f
        val pathOffsetBottom = height / 2f
        // The target rect has the cell's size and is centred on the touch point. With width 80,
        // height 60 and a touch at (100, 50) it is (60, 20, 140, 80); offset by a collage origin
        // of (20, 10) it becomes (80, 30, 160, 90).
        val movedRect = RectF(
            currentX - pathOffsetLeft, currentY - pathOffsetTop,
            currentX + pathOffsetRight, currentY + pathOffsetBottom
        )

        //在整体拼图区域的基础上进行了偏移的矩形。
        movedRect.offset(collageRect.left, collageRect.top)

        //赋值拖动图片信息
        val bitmap =
            pathview.getCurrentBitmap(200)
        findViewById<CollageCoverView>(R.id.collage_cover).setImageBitmap(
            bitmap
        )

        // 执行动画
        findViewById<CollageCoverView>(R.id.collage_cover)
            .startShowAnimation(srcRect, movedRect, srcRectF)
    }

    /**
     * 关闭路径封面(停止展示)
     */
    override fun closeCollageCover(pathView: CollageNewView?) {
        // Hides the cover with its animation; the view argument is not used.
        findViewById<CollageCoverView>(R.id.collage_cover).startGoneAnimation()
    }

    /**
     * 关闭路径封面(停止展示)，和 closeCollageCover 的区别在于这个没有动画
     */
    override fun closeCollageCoverAndChangBitmap(pathView: CollageNewView?) {
        // Hides the cover at once with no animation; the view argument is not used.
        findViewById<CollageCoverView>(R.id.collage_cover).setShow(false)
    }

    override fun closeCollageCover() {
        findViewById<CollageCoverView>(R.id.collage_cover).startGoneAnimation()
    }

    override fun closeCollageCoverAndChangBitmap() {
        findViewById<CollageCoverView>(R.id.collage_cover).setShow(false)
    }

    /**
     * Moves the cover by the distance from the last point stored by showCollageCover or
     * showMoveCover, not from the previous move event.
     */
    override fun moveCollageCover(currentX: Float, currentY: Float) {
        val distanceX = currentX - mDownX
        val distanceY = currentY - mDownY
        findViewById<CollageCoverView>(R.id.collage_cover)
            .setAddMargin(distanceX, distanceY)
    }

    /**
     * Opens the photo picker for a replacement image; the chosen image comes back in
     * onActivityResult.
     */
    override fun showPopView(pathview: CollageNewView?) {
        TakePhotoActivity.startForResult(this, REQUEST_CODE_CHANGE_IMAGE)
    }

    override fun closePopView() {
    }

    /**
     * With hide true the unlock overlay appears and setBtnState receives false; with hide false
     * the overlay is removed and setBtnState receives true.
     */
    fun hideSaveAndShare(hide: Boolean) {
        if (hide) {
            findViewById<FrameLayout>(R.id.layout_unlock_young).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.layout_unlock_young).visibility = View.GONE
        }
        setBtnState(!hide)
    }

    /**
     * Closes the pop view, then clears the collage's current cell selection.
     */
    fun cancelPopMenu() {
        closePopView()
        findViewById<CollageRelativeLayout>(R.id.collage_layout).cancelSelectEdit()
    }

    /**
     * 改变选图的拼图区域的图片
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, and so are a missing or empty list of URIs.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        val uris =
            data.getParcelableArrayListExtra<Uri>("EXTRA_RESULT_SELECTION") ?: return
        if (uris.size <= 0) {
            return
        }
        val bean = BitmapBean()
        // Only the first selected URI is used, even when several come back.
        val uri = uris[0]
        bean.mUri = uri
        bean.mPath = uri!!.path


        startCenterProgressView()
        postOnBackGround {
            // The new bitmap is scaled using the current template's cell count, matching how the
            // original images were scaled for that count.
            val collageBean: CollageBean = CollageBean(ImageHelper.getCollageBitmap(bean, findViewById<CollageRelativeLayout>(R.id.collage_layout).templetNumber))
            postOnUiThread {
                stopCenterProgressView()
                if (collageBean == null) {
                    return@postOnUiThread
                }
                // changeBitmap returns the index of the cell that was replaced. A negative index
                // leaves both image lists as they were.
                val changePosition = findViewById<CollageRelativeLayout>(R.id.collage_layout).changeBitmap(collageBean)
                if (changePosition < 0) {
                    return@postOnUiThread
                }
                // Updating both lists at the same index keeps the source beans and the scaled
                // beans aligned for later use.
                mSrcImageBeans[changePosition] = bean
                mCollageBeans!![changePosition] = collageBean

            }
        }
    }

    /**
     * Each toggle button and its matching tab layout open the same panel. Only the tab layouts
     * also send a click statistic.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.template_btn) {
            mCurId = R.id.template_btn
            showBottomBarById(R.id.template_btn)
        } else if (id == R.id.template_layout) {
            mCurId = R.id.template_layout
            showBottomBarById(R.id.template_layout)
            StatisticsMgr.track("quwei_tab_moban_click")
        } else if (id == R.id.background_layout) {
            mCurId = R.id.background_layout
            showBottomBarById(R.id.background_layout)
            StatisticsMgr.track("quwei_tab_bg_click")
        } else if (id == R.id.progress_layout) {
            mCurId = R.id.progress_layout
            showBottomBarById(R.id.progress_layout)
            StatisticsMgr.track("quwei_tab_biankuang_click")
        } else if (id == R.id.background_btn) {
            mCurId = R.id.background_btn
            showBottomBarById(R.id.background_btn)
        } else if (id == R.id.progress_btn) {
            mCurId = R.id.progress_btn
            showBottomBarById(R.id.progress_btn)
        }
    }

    companion object {
        /**
         * Intent keys and values for the entry mode and package name that onCreate reads.
         */
        const val EXTRA_ENTER = "extra_enter"
        const val ENTER_TOLAYOUT = 0 // 从拼图进入
        const val ENTER_TOTEMPLET = 1 // 从模板商店进入
        const val EXTRA_DATA_PKGNAME = "extra_pkgName"


        /**
         * Request code passed to the photo picker in showPopView.
         */
        const val REQUEST_CODE_CHANGE_IMAGE = 101
        /**
         * Key of the parcelable BitmapBean list that onCreate reads.
         */
        const val IMAGE_DATA = "images"

        const val ENTRANCE_NONE = 0
        const val ENTRANCE_SAVE_RESULT = 1
        const val PAGE_ID = "布局拼图功能页"

        const val ENTRANCE_APPLY_FILTER = 2
        const val ENTRANCE_CLICK_BACK_KEY = 3

        /**
         * 启动拼图界面
         *
         * @param context      caller activity
         * @param beans        原图
         * @param requestCode  请求
         * @param isToTemplate 是否来自模版商店
         */
        fun startCollageActivityWithEntry(
            context: Activity?,
            beans: ArrayList<BitmapBean>,
            requestCode: Int,
            isToTemplate: Boolean,
            isUnlocked :Boolean
        ) {
            // A null context does nothing. The helper never adds EXTRA_DATA_PKGNAME, so an
            // activity started through it always gets false from isTempletStoreEnter.
            if (context != null) {
                val intent = Intent()
                // The unlocked flag is stored under the base activity's key, and the image list
                // under IMAGE_DATA.
                intent.putExtra(BFBaseActivity.EXTRA_IS_UNLOCKED,isUnlocked)
                intent.putParcelableArrayListExtra(IMAGE_DATA, beans)
                if (isToTemplate) {
                    intent.putExtra(EXTRA_ENTER,
                        ENTER_TOTEMPLET
                    )
                } else {
                    intent.putExtra(EXTRA_ENTER,
                        ENTER_TOLAYOUT
                    )
                }
                intent.setClass(context, GridCollageActivity::class.java)
                context.startActivityForResult(intent, requestCode)
            }
        }
    }
}
