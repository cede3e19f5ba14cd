/*
 * Shows a home screen list built from an Ops config, reports screen and click statistics, and
 * handles the back-press exit dialog. getInstance stores the config in the fragment arguments, and
 * initView reads it back so the activity-scoped view model can fill the RecyclerView adapter.
 * initView registers with EventBus and onDestroy unregisters, so onEvent only fires in between.
 * Each onResume refreshes the videos in any open dialogs, may post a one-time guide, and lets
 * MainRouter open the content for a pending route code.
 */
package com.bf.home.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.bf.MainRouter
import com.bf.MhCameraApp
import com.bf.activiyMgr.ActivityLifecycle
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.commonlib.util.postOnUiThread
import com.bf.dialogs.AppExitDialogNew
import com.bf.dialogs.BaseVideoDialog
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.BfPrefsHelper
import com.bf.utils.L
import com.bf.utils.SdkUtil
import com.bf.utils.eventBus.MsgEvent
import com.bf.viewModel.FragmentHomeViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.frame.main.fragment.BaseFragment
import com.frame.main.utils.IntentHelper
import com.galvovia.camera.databinding.FragmentHomeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentHome : BaseFragment<FragmentHomeBinding>() {
    private var exitDlg: BaseVideoDialog? = null
    private var agingGuideDlg: BaseVideoDialog? = null
    private val mAdapter = MultiTypeAdapter()
    /**
     * Scoped to the host activity, so this view model instance is shared with that activity and
     * any other fragment that asks for it the same way.
     */
    private val mViewModel: FragmentHomeViewModel by activityViewModels()
    /**
     * Written by the guide callback and cleared in onOk, and not read anywhere in this class.
     */
    private var mIsAdShowed = false

    private fun popAgingGuider() {
        // The same SdkUtil.isCheckOpen() check guards onResume, so the guide is skipped whenever
        // it returns true.
        if (SdkUtil.isCheckOpen()) return
        showUserGuide(onFuncTry = { _, isShown ->
            mIsAdShowed = isShown
        })
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // dead fragment.
        EventBus.getDefault().register(this) //注册
        StatisticsFunc.statisticMainPage(MhCameraApp.sharedApp.isFirstOpenApp())

        // Falls back to an empty Ops() when the arguments lack the key, for example when the
        // fragment was not built through getInstance.
        val cfg = IntentHelper.get<Ops>(arguments, EXTRA_CONFIG, Ops())
        // The adapter is filled and attached only while the fragment has an activity, and inside
        // the block this is that Activity.
        activity?.apply {
            mViewModel.setRecyclerData(this, mAdapter, cfg.ops_subs, {}, viewBinding.vRvHome)
            viewBinding.vRvHome.adapter = mAdapter
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results return here, so neither the flag nor any statistic is recorded for
        // them.
        if (resultCode != Activity.RESULT_OK) return
        // Set before the switch, so it is set for every OK result, including request codes with no
        // branch such as 12.
        ActivityLifecycle.isTakeOrSelectPicture = true
        L.d("vvv", "onActivityResult")
        when (requestCode) {
            10 -> StatisticsFunc.statisticCamera("选择图片", "动物预测", "", "")
            11 -> StatisticsFunc.statisticCamera("选择图片", "年龄预测", "", "")
            13 -> StatisticsFunc.statisticCamera("选择图片", "一键换装", "", "")
            14 -> StatisticsFunc.statisticCamera("选择图片", "前世今生", "", "")
            15 -> StatisticsFunc.statisticCamera("选择图片", "民族风情", "", "")
            16 -> StatisticsFunc.statisticCamera("选择图片", "动物人脸", "", "")
            17 -> StatisticsFunc.statisticCamera("选择图片", "性别转换", "", "")
            18 -> StatisticsFunc.statisticCamera("选择图片", "图片编辑", "", "")

            20 -> StatisticsFunc.statisticCamera("选择图片", StatisticUtil.getFuncName(20), "", "")

            21 -> StatisticsFunc.statisticCamera("选择图片", StatisticUtil.getFuncName(21), "", "")
        }

    }

    fun onBackPressed() {
        activity?.let {
            showExitDialog(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MsgEvent) {
        when (event.id) {
            "onClickCutoutInHomeUserGuid" -> {
                onCutoutClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both dialogs are null until shown, so the safe calls skip them.
        exitDlg?.updateVideo()
        agingGuideDlg?.updateVideo()

        if (!SdkUtil.isCheckOpen()) {
            if (!BfPrefsHelper.shared.isAutoAgingGuideShowed) {
                // Stored before the 100 ms post, so the guide is attempted at most once while this
                // preference holds, even if the post never runs.
                BfPrefsHelper.shared.isAutoAgingGuideShowed = true
                postOnUiThread(100){popAgingGuider()}
            }
        }
        // The route code decides what opens. Code 14 sends a hand-built Ops with mount id 674, and
        // any other code is passed on as its string.
        MainRouter.handleRouter {
            if (activity == null) return@handleRouter
            if (it == 14) {
                val ops = Ops()
                ops.mount_sub_ops_id = 674
                ops.ops_title = "一键换装"
                ops.ops_property?.action = "appContent://25" //一键换装
                ConfigHandle.sendToAppContent(activity!!, it.toString(), false, true, HashMap(), ops)
            } else {
                ConfigHandle.sendToAppContent(activity!!, it.toString(), false, true)
            }
        }
    }

    fun showExitDialog(act: Activity) {
        val dlg = AppExitDialogNew(act)
        dlg.listen = object : AppExitDialogNew.ConfirmDialogListener {
            override fun onClose() {
                dlg.dismiss()
            }

            override fun onOk() {
                dlg.dismiss()
                mIsAdShowed = false
                // Type 1 opens content with mountId "669" and type 2 with "676". Any other type
                // opens nothing, but the statistic below is still sent.
                when (dlg.type) {
                    1 -> {
                        val params = HashMap<String, Any>()
                        params["mountId"] = "669"
                        ConfigHandle.sendToAppContent(
                            activity!!,
                            1.toString(),
                            false, false, params
                        )
                    }
                    2 -> {
                        val params = HashMap<String, Any>()
                        params["mountId"] = "676"
                        ConfigHandle.sendToAppContent(
                            activity!!,
                            2.toString(),
                            false, false, params
                        )
                    }
                }
                val typeName = StatisticUtil.getFuncName(dlg.type)
                StatisticsFunc.statisticCamera("退出推荐弹窗试一试", typeName, "", "")
            }

            override fun onExitApp() {
                activity?.finish()
                val typeName = StatisticUtil.getFuncName(dlg.type)
                StatisticsFunc.statisticCamera("退出应用", typeName, "", "")
            }

        }
        // Runs each time the dialog is shown, so every display logs one statistic.
        dlg.setOnShowListener {
            val typeName = StatisticUtil.getFuncName(dlg.type)
            StatisticsFunc.statisticCamera("退出推荐弹窗展示", typeName, "", "")
        }
        dlg.show()
    }

    companion object {
        private const val EXTRA_CONFIG = "extra_config"
        fun getInstance(config: Ops): FragmentHome {
            return FragmentHome().apply {
                val args = Bundle()
                // putSerializable needs Ops to be Serializable, and initView reads the value back
                // under the same key.
                args.putSerializable(EXTRA_CONFIG, config)
                arguments = args
            }
        }
    }

}
