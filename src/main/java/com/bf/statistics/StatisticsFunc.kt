/*
 * Builds analytics events for the app's features. Each public method packs its arguments into a
 * JSONObject of named properties and passes it, with a fixed event name, to StatisticsMgr.track,
 * so callers never handle the event schema. Several methods share the camera_function event with
 * different property sets, so the properties present tell those records apart. Every put is
 * wrapped so that a JSONException only prints a stack trace, and the event is still tracked with
 * whatever properties were set before it.
 */
package com.bf.statistics

import android.util.Log
import com.bf.MhCameraApp
import com.bf.bean.ConfigHandle
import com.push.JPushStatisticUtil
import org.json.JSONObject

object StatisticsFunc {

    /**
     * 统计JPush应用唤起和被激活
     */
    @JvmStatic
    fun statisticJPush(sdkState: String) {
        // Reads three values from JPushStatisticUtil at call time: whether the process is alive,
        // whether this is the first open today, and the broadcast state. It hands them to the
        // private overload below.
        statisticJPush(
            sdkState,
            if (JPushStatisticUtil.isProcessLive())
                "1、进程活着被极光拉起"
            else "2、被极光拉起",
            JPushStatisticUtil.isFirstOpenToday(),
            JPushStatisticUtil.getBroadcastState()

        )
    }

    /**
     * 统计单个事件
     */
    fun statistic(event: String) {
        StatisticsMgr.track(event)
    }

    /**
     * 统计整体相机应用使用
     */
    fun statisticCamera(state: String, function: String, template: String, type: String) {
        StatisticsMgr.track("camera_function", JSONObject().apply {
            try {
                put("set_state", state)
                put("function_name", function)
                put("template_name", template)
                put("template_type", type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计首页Tab点击事件
     */
    fun statisticHomeTab(tab: String, action: String) {
        StatisticsMgr.track("tab_view", JSONObject().apply {
            try {
                put("tab_view_name", tab)
                put("tab_view_state", action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计发现Tab
     */
    fun statisticFind(name: String, functionName: String, tabCount: String, effectPage: String) {
        StatisticsMgr.track("camera_findpage", JSONObject().apply {
            try {
                put("set_state", name)
                put("page_shown", tabCount)
                put("function_name", functionName)
                put("effect_page", effectPage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计相机打开
     */
    fun statisticLaunch(view: String, state: String) {
        StatisticsMgr.track("CameraPage", JSONObject().apply {
            try {
                put("open_view", view)
                put("open_state", state)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计我的Tab
     */
    fun statisticMine(name: String) {
        StatisticsMgr.track("mine_page", JSONObject().apply {
            try {
                put("view_name", name)
                // view_state is always sent as "1", so only view_name varies between these
                // records.
                put("view_state", "1")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计相机主页出现
     */
    fun statisticMainPage(first: Boolean) {
        val show = if (first) "首次进入首页" else "非首次进入首页"
        // Reuses the camera_function event but carries only mainpage_show and none of the function
        // or template fields.
        StatisticsMgr.track("camera_function", JSONObject().apply {
            try {
                put("mainpage_show", show)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计壁纸设置
     */
    fun statisticSetWallpaper(state: String) {
        // The first-open flag both fills is_firststart and picks the launch_source label, so the
        // two properties always agree.
        val firstOpenApp = MhCameraApp.sharedApp.isFirstOpenApp
        statisticSetWallpaper(state, firstOpenApp, if (firstOpenApp) "新手流程" else "非首次进入APP")
    }

    private fun statisticSetWallpaper(state: String, isFirstStart: Boolean, source: String) {
        StatisticsMgr.track("setwallpaper", JSONObject().apply {
            try {
                put("setup_state", state)
                put("is_firststart", if (isFirstStart) "是" else "否")
                put("launch_source", source)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private fun statisticJPush(sdkState: String, liveState: String, isFirstOpen: Boolean, broadcastState: String) {
        StatisticsMgr.track("jiguang_pullup_sdk", JSONObject().apply {
            try {
                put("sdk_state", sdkState)
                put("live_state", liveState)
                // Unlike the other properties, this one is put as a JSON boolean rather than a
                // string.
                put("jg_is_first_open", isFirstOpen)
                put("broadcast_state", broadcastState)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计壁纸
     */
    fun statisticWallpaper(state: String, name: String, type: String) {
        StatisticsMgr.track("camera_wallpaper", JSONObject().apply {
            try {
                put("set_state", state)
                put("set_name", name)
                put("set_type", type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * 统计某个功能的相机使用情况
     */
    fun statisticCamera(state: String, template: String, type: String, configHandle: ConfigHandle) {
        try {
            val funcName: String
            // actionPath is parsed as a decimal Int and tried first. For example, actionPath "2"
            // resolves to code 2's name and actionCode is ignored. A non-numeric actionPath reads
            // as -1, which has no name, so actionCode is consulted.
            if (StatisticUtil.getFuncName(configHandle.actionPath.toIntOrNull() ?: -1) != "unknown") {
                funcName = StatisticUtil.getFuncName(Integer.parseInt(configHandle.actionPath))
            } else {
                // 两种编码都无法识别时不上报
                if (StatisticUtil.getFuncName(configHandle.actionCode) == "unknown") {
                    return
                }
                // Reached when actionPath parses to a code with no name, such as "19", and
                // actionCode is known, such as 3.
                funcName = StatisticUtil.getFuncName(configHandle.actionCode)
            }
            Log.i("Tester", "具体内容：$state------------> $funcName")
            StatisticsMgr.track("camera_function", JSONObject().apply {
                try {
                    put("set_state", state)
                    put("function_name", funcName)
                    put("template_name", template)
                    put("template_type", type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 应用计算童颜等特效失败
     */
    fun statisticYoungError(age: Int) {
        StatisticsMgr.track("camera_function", JSONObject().apply {
            try {
                put("set_state", "")
                put("function_name", "童颜特效")
                // The age Int goes into template_name, where the other camera_function senders put
                // a template name; set_state and template_type are sent empty.
                put("template_name", age)
                put("template_type", "")
                // Error_feedback appears only in this sender and marks the record as a failure.
                put("Error_feedback", "特效应用失败")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }
}
