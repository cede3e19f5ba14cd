/*
 * Builds the home screen's bottom tabs from a HomeConfigBean. requestAb waits, when needed, for
 * BuyChannelMgr to finish its online config, then calls requestHomeConfig. That method tries the
 * network when online config is enabled and falls back to a bundled asset JSON, passing the result
 * to a callback. requestFragmentList turns the config's ops_subs into fragments and tab items,
 * which it caches in two fields. requestTabList only reads the tab field, so it is empty until
 * requestFragmentList has run.
 */
package com.bf.viewModel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bf.MhCameraApp
import com.bf.bean.HomeConfigBean
import com.bf.common.channel.BuyChannelMgr
import com.bf.fragment.ConfigFragment
import com.bf.home.BottomNavigationBarView
import com.bf.home.FoundFragment
import com.bf.home.fragments.FragmentHome
import com.bf.home.fragments.FragmentMe
import com.bf.home.fragments.FragmentVideo
import com.bf.net.NetManager
import com.bf.utils.SdkUtil
import com.frame.main.bean.ResultData
import com.frame.main.viewModel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader

class MainViewModel : BaseViewModel() {

    /**
     * Index-aligned with fragmentTab: every branch in requestFragmentList adds to both lists or to
     * neither, so tab i selects fragment i.
     */
    val fragmentList: MutableList<Fragment> = mutableListOf()
    val fragmentTab: MutableList<BottomNavigationBarView.TabItem> = mutableListOf()

    /**
     * Reads the home config from an assets file
     */
    fun readAssets(fileName: String): HomeConfigBean {
        val inputStream = MhCameraApp.getApplication().assets.open(fileName)
        val inputStreamReader = InputStreamReader(inputStream)
        val gson = Gson()
        // HomeConfigBean is not generic, so this token resolves to the same type as
        // HomeConfigBean::class.java.
        val typeToken = object : TypeToken<HomeConfigBean>() {}.type;
        val assetsLocalJsonBean: HomeConfigBean = gson.fromJson(inputStreamReader, typeToken)
        inputStream.close()
        return assetsLocalJsonBean;
    }


    /**
     * 请求ab
     */
    fun requestAb(activity: FragmentActivity, callback: (HomeConfigBean?) -> Unit) {
        // When the flag is false, the config request is deferred until updateOnlineConfig calls
        // back, so the home config is never fetched before the online config is ready.
        when (BuyChannelMgr.IS_REQUEST_FINISH) {
            true -> {
                requestHomeConfig(activity, callback)
            }
            else -> {
                BuyChannelMgr.updateOnlineConfig {
                    requestHomeConfig(activity, callback)
                }
            }
        }
    }

    fun requestFragmentList(isCheckOpen: Boolean, configBean: HomeConfigBean?): MutableList<Fragment> {
        // Built only once: later calls return the cached list and ignore both arguments, even if
        // isCheckOpen or the config has changed.
        if (fragmentList.isNotEmpty()) return fragmentList
        // A null config or missing ops_subs returns a fresh empty list and leaves the fields
        // untouched, so a later call with real data can still fill them.
        val opsSubs = configBean?.response_data?.ops?.ops_subs ?: return mutableListOf()

        opsSubs.forEach {
            // return@forEach skips only this entry, like continue, so entries without a tabName
            // add nothing.
            val tabName = it.ops_property?.tabName ?: return@forEach
            val ops_title = it.ops_title ?: ""

            // Tabs follow the order of ops_subs, and unknown tab names are dropped. For example,
            // subs [home, x, my] give two tabs: home, then my.
            when (tabName) {
                "my" -> {
                    // A missing icon becomes an empty string rather than failing the tab.
                    val tab = BottomNavigationBarView.TabItem(
                            it.ops_property?.functionSelectIcon ?: "",
                            it.ops_property?.functionUnselectIcon ?: "",
                            ops_title
                    )
                    fragmentTab.add(tab)
                    fragmentList.add(FragmentMe())
                }
                "funnyVideo" -> {
                    val fragmentVideo = FragmentVideo()
                    // With isCheckOpen true this entry adds no tab, so [home, funnyVideo, my]
                    // yields two tabs instead of three.
                    if (!isCheckOpen) {
                        val tab = BottomNavigationBarView.TabItem(
                                it.ops_property?.functionSelectIcon ?: "",
                                it.ops_property?.functionUnselectIcon ?: "",
                                ops_title
                        )
                        fragmentTab.add(tab)
                        fragmentList.add(fragmentVideo)
                    }
                }
                "home" -> {
                    val fragmentHome = FragmentHome.getInstance(it)
                    val tab = BottomNavigationBarView.TabItem(
                            it.ops_property?.functionSelectIcon ?: "",
                            it.ops_property?.functionUnselectIcon ?: "",
                            ops_title
                    )
                    fragmentTab.add(tab)
                    fragmentList.add(fragmentHome)
                }
                "found" -> {
                    val fragmentFound = FoundFragment.getInstance(it)
                    val tab = BottomNavigationBarView.TabItem(
                            it.ops_property?.functionSelectIcon ?: "",
                            it.ops_property?.functionUnselectIcon ?: "",
                            ops_title
                    )
                    fragmentTab.add(tab)
                    fragmentList.add(fragmentFound)
                }
                "other" -> {
                    val tab = BottomNavigationBarView.TabItem(
                            it.ops_property?.functionSelectIcon ?: "",
                            it.ops_property?.functionUnselectIcon ?: "",
                            ops_title
                    )
                    fragmentTab.add(tab)
                    fragmentList.add(ConfigFragment.getInstance(it))
                }
            }

        }

        return fragmentList
    }

    /**
     * 请求首页数据
     */
    fun requestHomeConfig(
        activity: FragmentActivity,
        callback: (HomeConfigBean?) -> Unit
    ) {
        doUILaunch {
            var loader: ResultData<HomeConfigBean>? = null;
            // If online config is disabled, loader stays null and the asset fallback below always
            // runs.
            if (SdkUtil.isUseOnlineConfig()) {
                if (!SdkUtil.isCheckOpen()) {
                    // The opsId is picked by isCheckOpen. The same flag picks the asset file in
                    // the fallback, so online and local configs stay paired.
                    loader = NetManager.requestNetSource<HomeConfigBean>(
                        activity,
                        "http://203.0.113.1:8092/resources/operation/get_ops_list",
                        hashMapOf<String, Any>("opsId" to 726)
                    )
                } else {
                    loader = NetManager.requestNetSource<HomeConfigBean>(
                        activity,
                        "http://203.0.113.1:8092/resources/operation/get_ops_list",
                        hashMapOf<String, Any>("opsId" to 657)
                    )
                }
            }
            // Fall back to the bundled config when the online one is unavailable
            if (loader?.data == null) {
                if (!SdkUtil.isCheckOpen()) {
                    loader = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_726.json")
                } else {
                    loader = NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_657.json")
                }
            }
            // The callback is invoked once per request, inside the doUILaunch block, with
            // whichever source supplied data.
            callback.invoke(loader.data)
        }
    }

    /**
     * Returns the live mutable list rather than a copy, so callers see later additions and can
     * change it.
     */
    fun requestTabList(): MutableList<BottomNavigationBarView.TabItem> {
        return fragmentTab
    }

}
