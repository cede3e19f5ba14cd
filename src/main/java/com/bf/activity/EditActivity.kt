/*
 * Runs the screen where a chosen template is applied to one picture, then saved or abandoned.
 * Startup loads the picture's bitmap info, reads the template from the intent and asks the view
 * model for tab content. Tapping a template in the pager adapter makes it current and reruns
 * loadData. loadData picks one of three displays: the plain source bitmap, the cutout view, or the
 * rendered template result. For non-source templates it shows an unlock panel instead when the
 * template is locked. unlockCate clears VIP flags on tab items for reward entries and daily
 * unlocks, save captures the visible result, and back either shows an exit ad or a confirm dialog
 * depending on mIsSaveSuccess.
 */
package com.bf.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelLazy
import androidx.core.net.toUri
import androidx.viewpager2.widget.ViewPager2
import com.bf.adapter.EditContentVp2Adapter
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.bf.commonlib.util.dp2px
import com.bf.cutout.bean.EmojiBean
import com.bf.dialogs.ExitConfirmDialog
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.FileUtil
import com.bf.utils.ImageUtil
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.ShotUtils
import com.bf.utils.toastInCenter
import com.bf.utils.toastShortInCenter
import com.bf.view.UnlockBtnView
import com.bf.viewModel.EditViewModel
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ActivityEdit2Binding
import com.vvvv.ww.MattingHelper

class EditActivity : BaseActivity<ActivityEdit2Binding>(), MattingHelper.OnMattingListener {
    companion object {
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_REWARD = "extra_reward" //是否是奖励进入
        const val EXTRA_OTHER = "extra_other"

        /**
         * @param context 上下文对象
         * @param data    对应的模板数据
         * @param url     要处理的图片地址
         * @param isReward 是否是奖励进入
         * @param mountId 附加参数，作为 EXTRA_OTHER 传入
         */
        fun start(context: Context?,
                  data: Ops,
                  url: Uri,
                  isReward: Boolean = false,
                  mountId: String? = "") {
            // A null context makes start a no-op; a null mountId is sent as an empty string, which
            // requestData later reads back as EXTRA_OTHER.
            context ?: return
            context.sendToActivity(EditActivity::class.java)
                    ?.put(EXTRA_DATA, data)
                    ?.put(EXTRA_URL, url)
                    ?.put(EXTRA_REWARD, isReward)
                    ?.put(EXTRA_OTHER, mountId ?: "")
                    ?.go()
        }
    }

    //最后点击的位置
    var mLastClickPosition: Int = 0

    private var mIsBackAdShow = false //退出广告是否正在显示
    private var mIsSaveSuccess = false //是否保存成功
    var mIsReunloadBack = false //是否执行过重新卸载
    var mConfigHandle:ConfigHandle?=null
    val mViewModel: EditViewModel by ViewModelLazy(EditViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    /**
     * Template currently shown; set by initData and by every adapter tap, and read by loadData,
     * save, unlockCate and back handling.
     */
    var mCurrentOps: Ops? = null

    /**
     * Tap handler for a template item: makes it current and rebuilds mConfigHandle so loadData and
     * save see its function. It also hides the save button for source-image templates, syncs the
     * tab strip and title, then reloads the preview from the view model's mUri, or an empty Uri if
     * that is null.
     */
    val mTabContentAdapter = EditContentVp2Adapter() { bean, position ->
        mCurrentOps = bean.ops
        mConfigHandle= ConfigHandle(mCurrentOps)
        if (mCurrentOps?.ops_property?.isSourceImage == true) {
            viewBinding.vTopbar.rightOneTextView.visibility = View.INVISIBLE
        } else {
            viewBinding.vTopbar.rightOneTextView.visibility = View.VISIBLE
        }

        viewBinding.vAutoScroll.select(bean.tabIndex)
        viewBinding.vTopbar.setCenterTitle(mCurrentOps?.ops_title ?: "")

        loadData(mViewModel.mUri ?: "".toUri())
        mLastClickPosition = position

        //点击模板上报
        try {
            val handle = ConfigHandle(mCurrentOps)
            // Elvis binds tighter than !=, so this reads (actionCode ?: -1) != -1. A real
            // actionCode names the function; otherwise actionPath is parsed as an Int, and a
            // non-numeric path throws into the catch below, skipping only the report.
            if(bean.ops.ops_property?.actionCode ?: -1!=-1){
                StatisticsFunc.statisticFind("", StatisticUtil.getFuncName(bean.ops.ops_property?.actionCode ?: -1), "", "模板点击")

            }else{
                StatisticsFunc.statisticFind("", StatisticUtil.getFuncName(handle.actionPath.toInt()), "", "模板点击")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Created on first access with this activity as listener, so matting results come back through
     * onMattingResponse.
     */
    val mMattingHelper: MattingHelper by lazy {
        MattingHelper().apply {
            setListener(this@EditActivity)
        }
    }

    var mSourceData: MutableList<EditContentVp2Adapter.EditTabContentBean> = ArrayList<EditContentVp2Adapter.EditTabContentBean>()

    var mEnableSave: Boolean = true

    /**
     * Passes the EXTRA_OTHER value (empty string when absent) along with the current template, so
     * mCurrentOps should already be set; initData sets it before calling here.
     */
    fun requestData(uri: Uri) {
        mViewModel.requestTabNetContent(mCurrentOps, this, getValue(EXTRA_OTHER, ""), RequestDataAction(this, uri))
    }

    override fun initAdapter() {
        viewBinding.vVp2Content.setAdapter(mTabContentAdapter)
    }

    override fun initData() {
        val uri = getValue(EXTRA_URL, "".toUri())
        // Everything that depends on the template runs inside this callback, after the bitmap info
        // for the intent's Uri has loaded.
        mViewModel.loadBitmapInfo(this, uri) {
            mCurrentOps = getValue(EXTRA_DATA, Ops())
            // Reads (originalImage ?: "") != "". With an original image the action is always
            // rebuilt from actionCode; without one it is rebuilt only when actionCode is present
            // and not -1, leaving any other action untouched.
            if (mCurrentOps?.ops_property?.originalImage ?: "" != "") {
                mCurrentOps?.ops_property?.let {
                    it.action = "appContent://" + it.actionCode
                }
            } else {
                if (mCurrentOps?.ops_property?.actionCode ?: -1 != -1) {
                    mCurrentOps?.ops_property?.let {
                        it.action = "appContent://" + it.actionCode
                    }
                }
            }
            // Built here too, so a save before any tab is tapped knows a cutout template.
            mConfigHandle = ConfigHandle(mCurrentOps)

            requestData(getValue(EXTRA_URL, "".toUri()))
        }
    }

    /**
     * Reward unlock quota for the first tab processed: 2, or 3 when the unlock flag checked below
     * is set. It drops to 0 after each tab, so later tabs and later calls grant reward unlocks
     * only if that flag turns true again.
     */
    private var mRewardNumber = 2
    fun unlockCate(mTabData: List<EditContentVp2Adapter.EditTabContentBean>) {
        //解锁
        for (mDataContentBean in mTabData) {
            if (ResUnlockUtil.isUnlockMege()) {//判断是否解锁了混搭
                mRewardNumber = 3
            }
            // Counts templates unlocked in this tab against mRewardNumber; with a quota of 2, the
            // loop stops unlocking after the second matching locked template even if more match.
            var cnt = 0
            for (posData in mDataContentBean.data) {
                if (posData.ops.ops_property?.cateId == ResUnlockUtil.getUnlockMattingCateId()) {
                    if ((posData.ops.ops_property?.actionCode ?: -1) == 4) {//抠图解锁
                        posData.ops.ops_property?.vip =false
                    }
                }
                // handle describes the item and handle1 the current template. An item qualifies
                // for a reward unlock when both share an actionPath, or when the current
                // actionCode equals the item's actionPath as an Int.
                val handle = ConfigHandle(posData.ops)
                val handle1 = ConfigHandle(mCurrentOps)
                // Any exception, such as a non-numeric actionPath in toInt, aborts the rest of
                // this item only; the loop continues with the next item.
                try {
                    //如果今天已经解锁，则取消该模板的VIP限制
                    if(ResUnlockUtil.isUnlockedToday(posData.ops.ops_property?.actionCode ?: -1)
                            || ResUnlockUtil.isUnlockedToday(handle.actionPath.toInt())){
                        posData.ops.ops_property?.vip =false
                    }
                    Log.i("EditActivity", "是否是奖励：${getValue(EXTRA_REWARD, false)}")
                    // Function-1 items use only the reward quota; source-image items and ones
                    // already unlocked are skipped without using quota.
                    if (handle.isTargetFunction(1)) {
                        if (getValue(EXTRA_REWARD, false) && cnt < mRewardNumber) {
                            var needUnlock = false
                            if (handle1.actionPath == handle.actionPath) {
                                needUnlock = true
                            } else {
                                //动作路径不同时，匹配当前页面的动作码
                                if (mCurrentOps?.ops_property?.actionCode == handle.actionPath.toInt()) {
                                    needUnlock = true
                                }
                            }
                            //没有解锁的才需要判定
                            if (needUnlock && !ResUnlockUtil.isUnlockTemplate(posData.ops)) {
                                if (posData.ops.ops_property?.isSourceImage != true) {
                                    cnt++
                                    posData.ops.ops_property?.vip =false
                                    ResUnlockUtil.unlockTemplate(posData.ops)
                                }
                            }
                        }
                    } else {
                        // Other items follow the same reward test, but the unlock flag alone also
                        // unlocks the item, even one already unlocked or a source image, and the
                        // flag is cleared right after each such unlock.
                        var shouldUnlock = false
                        if (getValue(EXTRA_REWARD, false) && cnt < mRewardNumber) {
                            var needUnlock = false
                            if (handle1.actionPath == handle.actionPath) {
                                needUnlock = true
                            } else {
                                //动作路径不同时，匹配当前页面的动作码
                                if (mCurrentOps?.ops_property?.actionCode == handle.actionPath.toInt()) {
                                    needUnlock = true
                                }
                            }
                            //没有解锁的才需要判定
                            if (needUnlock && !ResUnlockUtil.isUnlockTemplate(posData.ops)) {
                                if (posData.ops.ops_property?.isSourceImage != true) {
                                    shouldUnlock = true
                                }
                            }
                        }

                        //满足奖励条件或已解锁混搭时解锁该模板
                        if (shouldUnlock || ResUnlockUtil.isUnlockMege()) {
                            cnt++
                            posData.ops.ops_property?.vip =false
                            ResUnlockUtil.unlockTemplate(posData.ops)
                            ResUnlockUtil.setUnlockMege(false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //当前是否是抠图强制解锁
            if (mCurrentOps?.ops_property?.cateId == ResUnlockUtil.getUnlockMattingCateId()) {
                if (mCurrentOps?.ops_property?.actionCode ?: -1 == 4) {//抠图解锁
                    mCurrentOps?.ops_property?.vip = false
                }
            }
            //如果今天已经解锁，则取消当前模板的VIP限制
            if(ResUnlockUtil.isUnlockedToday(mCurrentOps?.ops_property?.actionCode ?: -1)){
                mCurrentOps?.ops_property?.vip =false
            }

            mRewardNumber = 0
        }
    }

    override fun initListener() {
        viewBinding.vTopbar.setOnRightTextOneClickListener {
            save()
            StatisticsFunc.statisticFind("", "", "", "保存")
        }

        viewBinding.vTopbar.setLeftOneImageClickListener {
            onBackPressed()
        }

        viewBinding.vTvUnloadAging.setOnClickListener(
                ViewClickCallback({ reUnload() }))

        // Keeps the tab strip in step with swipes, so pager page N selects tab N.
        viewBinding.vVp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewBinding.vAutoScroll.select(position)
            }


        })
        findViewById<UnlockBtnView>(R.id.btn_unlock).setOnClickListener(UnlockAdClickListener(this))
    }

    /**
     * If initData's callback has not run yet, mCurrentOps is still null here and the title and
     * preview fall back to empty strings.
     */
    override fun initView() {
        //进入发现效果页
        StatisticsFunc.statisticFind("", "", "", "进入发现效果页")
        mViewModel.loadBottomBanner(this, viewBinding.vFrameAdArea)
        viewBinding.vTopbar.setCenterTitle(mCurrentOps?.ops_title ?: "")
        ImageLoaderUtils.imageLoader(this, mCurrentOps?.ops_property?.preview
                ?: "", viewBinding.vImageResult)
        viewBinding.vTopbar.rightOneTextView.setBackgroundResource(R.drawable.bbx_save_btn)
        viewBinding.vTopbar.rightOneTextView.textSize = 15f
        viewBinding.vTopbar.rightOneTextView.setPadding(15f.dp2px(), 3f.dp2px(), 15f.dp2px(), 3f.dp2px())
    }

    /**
     * Chooses what the preview shows for mCurrentOps. callback reaches only the template
     * application, so the source-image, locked and cutout paths never call it.
     */
    fun loadData(uri: Uri, callback: () -> Unit = NoopAction) {
        val flagInvokeOri = mCurrentOps?.ops_property?.let { it.isSourceImage ?: false } ?: false

        // Source-image templates show the loaded bitmap as is and return before the lock check, so
        // the unlock panel never blocks them.
        if (flagInvokeOri == true) {
            ImageLoaderUtils.imageLoader(this, mViewModel.mBitmap, findViewById<ImageView>(com.galvovia.camera.R.id.vImageResult))
            viewBinding.vCutout.visibility = View.GONE
            viewBinding.vImageResult.visibility = View.VISIBLE
            viewBinding.vAnimationImage.visibility = View.GONE
            return
        }

        if (mConfigHandle?.isTargetFunction(4)==true){
            viewBinding.vCutout.visibility = View.VISIBLE
            viewBinding.vImageResult.visibility = View.GONE
            viewBinding.vAnimationImage.visibility = View.GONE
        }

        // Counts as unlocked when check mode is on, the user is VIP, isVip is explicitly false, or
        // the template was unlocked; a null isVip counts as locked. A locked template shows the
        // unlock panel and stops without loading.
        if((SdkUtil.isCheckOpen() || VIPMgr.isVip()) || mCurrentOps?.ops_property?.isVip == false || ResUnlockUtil.isUnlockTemplate(mCurrentOps)){
            findViewById<FrameLayout>(R.id.layout_unlock_young).visibility = View.GONE
            mViewModel.showLoadingDialog(this)
        }else{
            findViewById<FrameLayout>(R.id.layout_unlock_young).visibility = View.VISIBLE
            mViewModel.hideLoadingDialog()
            return
        }

        val configHandle = ConfigHandle(mCurrentOps)
        // The second part parses as (actionCode ?: -1) != 4, so the cutout branch runs when either
        // actionPath is "4" or actionCode is 4.
        if (configHandle.actionPath != "4" && mCurrentOps?.ops_property?.actionCode ?: -1 != 4) {
            viewBinding.vImageResult.visibility = View.VISIBLE
            viewBinding.vAnimationImage.visibility = View.VISIBLE
            viewBinding.vCutout.visibility = View.GONE

            mViewModel.load(this, uri, ApplyTemplateAction(this, configHandle, callback))
        } else {
            // A locally present original image is cut out straight into vCutout; otherwise it is
            // downloaded first and the result goes to LoadResultAction.
            if (FileUtil.isExit(mCurrentOps?.ops_property?.originalImage ?: "")) {
                    mViewModel.dealWithCutout(mCurrentOps, this,  viewBinding.vCutout)
            } else {
                mViewModel.downloadImage(mCurrentOps, this, LoadResultAction(this))

            }
            viewBinding.vImageResult.visibility = View.GONE
            viewBinding.vCutout.visibility = View.VISIBLE
        }
    }


    /**
     * 展示退出广告
     */
    fun loadBackAd() {
        mIsBackAdShow = true
        mViewModel.loadBackAd(this, viewBinding.vFrameAdBox, {
            mIsBackAdShow = false
            finish()
        }, {
            mIsBackAdShow = false
            // A failed exit ad still lets the user leave.
            finish()
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code and result code both equal to 100 mark the picture as saved, which
        // switches back handling to the exit-ad path.
        if (requestCode == 100 && resultCode == 100) {
            mIsSaveSuccess = true

        }
    }

    override fun onBackPressed() {

        // Back is ignored while the exit ad is up. Both ad callbacks clear the flag and finish.
        if (mIsBackAdShow) return
        //保存过，并且未开启检查模式
        if (mIsSaveSuccess && !SdkUtil.isCheckOpen()) {
            // Saved outside check mode: show the exit ad, which finishes the activity from either
            // callback.
            loadBackAd()
        } else if (mIsSaveSuccess && SdkUtil.isCheckOpen()) {
            //已保存，直接退出
            finish()
        } else { //用户未保存过

            // Unsaved: confirming with onOk logs, dismisses and goes through the exit ad; onQuit
            // only dismisses and keeps the user editing.
            val dialog = ExitConfirmDialog(this)
            val action = ConfigHandle(mCurrentOps)
            dialog.listen = object : ExitConfirmDialog.ConfirmDialogListener {
                override fun onOk() {
                    StatisticsFunc.statisticCamera("退出编辑确认", "", "", action)
                    dialog.dismiss()
                    loadBackAd()
                }

                override fun onQuit() {
                    StatisticsFunc.statisticCamera("退出编辑取消", StatisticUtil.getFuncName(action.actionCode), "", "")
                    dialog.dismiss()
                }
            }
            dialog.show()
            StatisticsFunc.statisticCamera("退出编辑弹窗展示", "", "", action)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the helper if it was never used, just to release
        // it.
        mMattingHelper.release()
    }

    /**
     * On success with a bitmap, the cutout view's content is replaced by that bitmap scaled to the
     * view's size, and the loading dialog is hidden here only for source-image templates. A failed
     * or null result changes nothing in this method.
     */
    override fun onMattingResponse(result: Boolean, bm: Bitmap?) {
        if (result && bm != null) {
            val adjust = ImageUtil.adjust(bm, viewBinding.vCutout.width, viewBinding.vCutout.height)
            val emojiBean = EmojiBean(adjust, 2)
            viewBinding.vCutout.reset()
            viewBinding.vCutout.addEmoji(emojiBean)
            if (mCurrentOps?.ops_property?.isSourceImage == true) {
                mViewModel.hideLoadingDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // mIsReunloadBack is set by reUnload and not reset in this class, so after one re-run
        // every resume without face points hides loading and shows the error toast again.
        if (mViewModel.mFacePoints == null && mIsReunloadBack) {
            mViewModel.hideLoadingDialog()
            toastShortInCenter(this@EditActivity, getString(R.string.appApplyFilterError))
        }
    }



    /**
     * Marks the re-run before starting it so onResume can report a missing face result; isInit and
     * callback are passed on to the result action.
     */
    fun reUnload(callback: (Uri) -> Unit = NoopUriAction, isInit: Boolean = false) {
        mIsReunloadBack = true
        mViewModel.unloadAging(this, ReUnloadUriAction(this, isInit, callback))
    }

    /**
     * 保存
     */
    fun save() {
        // mEnableSave is not changed in this class; when it is false the save is refused with a
        // wait message.
        if (!mEnableSave) {
            toastInCenter(this, getString(R.string.funfunPleaseWait))
            return
        }
        // Refused outside check mode when isVip is not explicitly false and the template is not
        // unlocked; a null isVip counts as locked.
        if (!SdkUtil.isCheckOpen() && (((mCurrentOps?.ops_property?.isVip != false) && !ResUnlockUtil.isUnlockTemplate(mCurrentOps)))) {
            toastInCenter(this, getString(R.string.bbxPleaseUseFilter))
            return
        }
        val bmp = if (mConfigHandle?.isTargetFunction(4)==true){ //目标功能为 4 时取抠图视图的结果
            viewBinding.vCutout.dstBitmap
        }else {
            ShotUtils.shotMultiView(viewBinding.vImageResult)
        }
        // A null capture shows the save error. Otherwise the picture is copied to DCIM, and the
        // result screen gets the saved Uri (empty if copying returned null) plus the source Uri.
        bmp?.let {
            EffectResultActivity.start(this,
                    mCurrentOps ?: Ops(),
                    FileUtil.cache2DCIM((bmp)) ?: "".toUri(),
                    mViewModel.mUri ?: "".toUri())
        } ?: toastInCenter(this, getString(R.string.picture_save_error))
    }
}
