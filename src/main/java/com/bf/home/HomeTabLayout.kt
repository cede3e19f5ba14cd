/*
 * A tab bar that builds HomeTabItemView children from tab ids and reports clicks as those ids.
 * create clears the old children and builds one item per id, choosing its title and drawables by
 * id. It tags each item with its id and gives it weight 1 so the items share the space equally.
 * onClick reads the tag back and forwards it to listener, so create must run before any click can
 * be reported.
 */
package com.bf.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.camera.funfun.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class HomeTabLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    View.OnClickListener {
    var listener: OnItemListener? = null

    fun create(vararg tabs: Int) {
        removeAllViews()
        for (tab in tabs) {
            val tabView: FrameLayout
            // Any id other than TAB_HOME, TAB_VIDEO or TAB_ME throws, so create(1, 4) adds the
            // first tab and then fails on the second.
            tabView = when (tab) {
                TAB_HOME -> HomeTabItemView(
                    context, "首页",
                    R.drawable.tab_home_img_normal, R.drawable.tab_home_img_hilight
                )

                TAB_VIDEO -> HomeTabItemView(
                    context, "趣味视频",
                    R.drawable.tab_video_img_normal, R.drawable.tab_video_img_hilight
                )

                TAB_ME -> HomeTabItemView(
                    context, "我的",
                    R.drawable.tab_me_img_normal, R.drawable.tab_me_img_hilight
                )

                else -> throw RuntimeException("unknown tab id")
            }
            tabView.tag = tab
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT)
            params.weight = 1f
            tabView.setOnClickListener(this)
            addView(tabView, params)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A view without an Int tag yields null and notifies no listener, but the click is still
        // tracked below.
        val tabId = v?.tag as? Int
        tabId?.let {
            this.listener?.onItemClick(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * 遍历子tab，每个子tab的tag必须是Int类型的tab id
     *
     * @param tabId
     */
    fun select(tabId: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.tag as Int
        }
    }

    interface OnItemListener {
        fun onItemClick(tabId: Int)
    }

    companion object {
        const val TAB_HOME = 1
        const val TAB_VIDEO = 2
        const val TAB_ME = 3
    }
}
