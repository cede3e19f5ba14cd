/*
 * Hosts the main screen, a ViewPager2 whose fragment pages and bottom tab bar are built only after
 * the view model's A/B request answers, with the page set depending on SdkUtil.isCheckOpen().
 * EventBus registration in initView is paired with unregistration in onDestroy; in between,
 * "onCheckOpenStatusUpdated" events refresh the notification views. Back presses and activity
 * results go to the first FragmentHome in the view model's fragment list, except that in check
 * mode back needs a double press within one second. Launch also sends statistics and may start
 * SignInService.
 */
package com.bf.home

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.bf.HideIconControl
import com.bf.adapter.ViewPager2Adapter
import com.bf.commonlib.util.postOnUiThread
import com.bf.home.fragments.FragmentHome
import com.bf.notification.RemoteViewsHelper
import com.bf.service.SignInService
import com.bf.statistics.StatisticsFunc
import com.bf.utils.NotificationUtils
import com.bf.utils.SdkUtil
import com.bf.utils.eventBus.MsgEvent
import com.bf.viewModel.MainViewModel
import com.bf.vip.VIPMgr
import com.frame.main.activity.BaseActivity
import com.frame.main.widget.EmptyAndLoadView
import com.galvovia.camera.R
import com.galvovia.camera.databinding.ActivityMainBinding
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private var curResumeCount = 0 //当前是第几次激活
    /**
     * Time of the last back press in check mode; 0 means no press is waiting for a second one.
     */
    private var mClickTime = 0L
    private val mViewModel: MainViewModel by viewModels()
    private val mAdapter = ViewPager2Adapter(this)

    @SuppressLint("ServiceCast")
    override fun initData() {
        super.initData()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The logout check runs on the UI thread 300 ms after setup rather than immediately.
        postOnUiThread(300) { SceneAdSdk.checkUserLogout(this)}
        requestData()
        StatisticsFunc.statisticLaunch("4", "1")
        openNotificationService()
        if (intent != null) {
            intent.getBooleanExtra("intentIsNotification", false)
        }
        HideIconControl.setMainShow()
    }

    override fun initAdapter() {

    }

    override fun initListener() {

    }

    fun requestData(){
        // Read once before the asynchronous request, so both fragment-list calls in the callback
        // use the same value even if the status changes meanwhile.
        val isCheckOpen = SdkUtil.isCheckOpen()
        mViewModel.requestAb(this) {
            // Adapter and view changes are wrapped in runOnUiThread, so they happen on the main
            // thread whatever thread requestAb calls back on.
            runOnUiThread {
                mAdapter.setFragmentList(
                    mViewModel.requestFragmentList(
                        isCheckOpen,
                        it
                    )
                )
                // Swiping is off, so pages change only through the tab bar.
                viewBinding.vVp2Content.isUserInputEnabled = false
                viewBinding.vVp2Content.adapter = mAdapter
                // A limit equal to the page count keeps every page alive once created; with 4
                // fragments the limit is 4.
                viewBinding.vVp2Content.offscreenPageLimit =
                    mViewModel.requestFragmentList(isCheckOpen, it).size
                viewBinding.vTabBar.setTabData(mViewModel.requestTabList())
                viewBinding.vTabBar.bindViewPager2(findViewById(R.id.vVp2Content),
                    object : BottomNavigationBarView.SelectCallback {
                        override fun onPageSelected(
                            position: Int, tabItem: BottomNavigationBarView.TabItem,
                            tabView: View?
                        ) {
                            // Each page selection reports the tab's text plus a fixed suffix.
                            StatisticsFunc.statisticFind(tabItem.text + "展示", "", "", "")
                        }

                        override fun onPageScrollStateChange(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onError(e: java.lang.Exception) {

                        }
                    })

                // The empty/loading view is switched to its normal state once the pages are in
                // place.
                findViewById<EmptyAndLoadView>(R.id.vEmpty).onLoadNormal()
            }

        }

    }

    private fun updateFunnyTabs() {}

    private fun openNotificationService() {
        NotificationUtils.createNotificationChannel(this)
        // The service starts only for non-VIP users, outside check mode, who have granted
        // notification permission.
        if (!VIPMgr.isVip() && !SdkUtil.isCheckOpen() && NotificationUtils.hadNotificationPermission(
                this
            )
        ) {
            SignInService.start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the first FragmentHome receives the result; the loop stops there.
        for (fragment in mViewModel.fragmentList) {
            if (fragment is FragmentHome) {
                fragment.onActivityResult(requestCode, resultCode, data)
                break
            }
        }
    }

    override fun onBackPressed() {
        if (SdkUtil.isCheckOpen()) {
            // A second back press within one second exits
            if (System.currentTimeMillis() - mClickTime < 1000 && mClickTime != 0L) {
                mClickTime = 0L
                super.onBackPressed()
            } else {
                Toast.makeText(this, getString(com.camera.funfun.R.string.funfunExitTip), Toast.LENGTH_SHORT).show()
                mClickTime = System.currentTimeMillis()
            }
        } else {
            // Outside check mode, FragmentHome decides what back does; the activity itself closes
            // only when there are no fragments.
            if (mViewModel.fragmentList.isNotEmpty()) {
                for (fragment in mViewModel.fragmentList) {
                    if (fragment is FragmentHome) {
                        fragment.onBackPressed()
                        break
                    }
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread, so the notification update below runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MsgEvent) {
        when (event.id) {
            "onCheckOpenStatusUpdated" -> {
                Log.i("阿杰","执行onEvent")
                updateFunnyTabs()
                RemoteViewsHelper.share().updateNotification()
            }
        }
    }

    override fun onNewIntent(intentInfo: Intent?) {
        super.onNewIntent(intentInfo)
        if (intentInfo != null) {
            intentInfo.getBooleanExtra("intentIsNotification", false)
        }
    }

    override fun onResume() {
        super.onResume()
        curResumeCount++
    }
}
