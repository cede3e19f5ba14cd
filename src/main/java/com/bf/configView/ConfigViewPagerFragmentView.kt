/*
 * Builds a tabbed pager from a configuration node (Ops). It applies margins, padding and
 * background colours from the node's properties, then fills a ViewPager2 with one
 * ConfigViewPagerFragment per sub-node and an AutoScrollView tab strip through CateAdapter.
 * Sub-nodes come straight from ops.ops_subs when mount_sub_ops_id is -1; otherwise they come from
 * a network request whose JSON is parsed into HomeConfigBean and applied on the UI thread. Tabs
 * and pages stay in step both ways: a tab tap sets the pager's current item, and a page change
 * selects the matching tab.
 */
package com.bf.configView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.bf.activity.ConfigActivity
import com.bf.adapter.ViewPager2Adapter
import com.bf.bean.ConfigHandle
import com.bf.bean.HomeConfigBean
import com.bf.bean.Ops
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.screenWidth
import com.bf.cutout.view.EditTaxtTab
import com.bf.fragment.ConfigViewPagerFragment
import com.bf.home.MainActivity
import com.bf.net.NetManager
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ResUnlockUtil
import com.bf.view.AutoScrollView
import com.camera.funfun.R
import com.google.gson.Gson
import com.galvovia.camera.databinding.ViewConfigViewPagerFragmentBinding

class ConfigViewPagerFragmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    private val mViewBinding: ViewConfigViewPagerFragmentBinding =
        ViewConfigViewPagerFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set when a sub-node request starts and cleared as soon as its callback runs, so a setData
     * call made during a pending request skips the network branch.
     */
    private var mIsRequesting = false

    /**
     * Does nothing unless the context is a FragmentActivity. The pager adapter is attached at the
     * end even on the network path, and its fragment list is filled later in the request callback.
     */
    fun setData(ops: Ops) {
        if (context is FragmentActivity) {
            //默认选中第几个, shown once the pager holds its pages
            val bean = ConfigHandle(ops)
            var startItem = 0
            // The "index" parameter is parsed as an integer: "2" opens the third page. A
            // non-numeric value throws, is logged, and leaves startItem at 0.
            bean.parameter["index"]?.let {
                try {
                    startItem = it.toInt()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
            val cbean = ConfigHandle(ops)
            // Margins are converted from dp with dp2px, but padding values are passed through
            // toInt() unconverted, so they act as pixels. Nothing is applied unless the parent's
            // params are FrameLayout.LayoutParams.
            if (mViewBinding.vLlParent.layoutParams != null && mViewBinding.vLlParent.layoutParams is FrameLayout.LayoutParams) {
                (mViewBinding.vLlParent.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    dp2px(cbean.viewConfig.getViewMarginBottom())
                (mViewBinding.vLlParent.layoutParams as FrameLayout.LayoutParams).leftMargin =
                    dp2px(cbean.viewConfig.getViewMarginStart())
                (mViewBinding.vLlParent.layoutParams as FrameLayout.LayoutParams).rightMargin =
                    dp2px(cbean.viewConfig.getViewMarginEnd())
                (mViewBinding.vLlParent.layoutParams as FrameLayout.LayoutParams).topMargin =
                    dp2px(cbean.viewConfig.getViewMarginTop())
                mViewBinding.vLlParent.setPadding(
                    cbean.viewConfig.getViewPaddingStart().toInt(),
                    cbean.viewConfig.getViewPaddingTop().toInt(),
                    cbean.viewConfig.getViewPaddingEnd().toInt(),
                    cbean.viewConfig.getViewPaddingBottom().toInt()
                )
            }
            setBackgroundColor(
                try {
                    // A missing property falls back to transparent white. An unparseable string is
                    // logged and replaced by 0, which is also fully transparent.
                    Color.parseColor(ops.ops_property?.viewBackground ?: "#00FFFFFF")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    0
                }
            )

            //分类背景色
            mViewBinding.vAutoScroll.setBackgroundColor(try {
                // Same fallback rules as the view background: missing gives transparent white, and
                // unparseable gives 0.
                Color.parseColor(ops.ops_property?.tabBarBackgroundColor ?: "#00FFFFFF")
            } catch (ex: Exception) {
                ex.printStackTrace()
                0
            })

            val adapter = ViewPager2Adapter(context as FragmentActivity)

            val fragmentList = ArrayList<Fragment>()
            // Only -1 takes the local branch. A null id fails this test, goes to the request
            // branch, and is sent as -1.
            if (ops.mount_sub_ops_id == -1) {
                ops.ops_subs?.forEach {
                    fragmentList.add(ConfigViewPagerFragment.getInstance(it))
                }
                // The tab strip is hidden when every sub-node title is null or empty, including
                // when there are no sub-nodes. return@forEach only ends the current iteration, so
                // the outcome is unchanged.
                var subTitleAllNull = true
                ops.ops_subs?.forEach {
                    if (!it.ops_title.isNullOrEmpty()) {
                        subTitleAllNull = false
                        return@forEach
                    }
                }
                if (subTitleAllNull) {
                    mViewBinding.vAutoScroll.visibility = View.GONE
                }
                adapter.setFragmentList(fragmentList)
                // A tab tap sets the pager to that position. displayStyle defaults to 3, which
                // gives equal-width tabs in CateAdapter.
                mViewBinding.vAutoScroll.adapter =
                    CateAdapter(ops.ops_subs ?: arrayListOf(),
                        context,
                        ops.ops_property?.displayStyle ?: 3,
                        { t -> mViewBinding.vVp2Content.currentItem = t })
                // -10 is treated as no unlocked category. Only in ConfigActivity does the unlocked
                // category replace the "index" start page.
                if (context is ConfigActivity && ResUnlockUtil.getUnlockMattingCateId() != -10) {
                    // position of the unlocked category, or the list size when none matches
                    var selectPosition = 0
                    for (bean in ops.ops_subs ?: arrayListOf()) {
                        if (bean.ops_property?.cateId == ResUnlockUtil.getUnlockMattingCateId()) {
                            break
                        }
                        selectPosition++
                    }
                    startItem = selectPosition
                }
            } else if (context is Activity && !mIsRequesting) {
                mIsRequesting = true
                // The result is stringified and parsed by Gson. Exceptions thrown while parsing
                // are logged, and the tabs and pages are left unset.
                NetManager.requestNetSource(context as Activity, ops.mount_sub_ops_id ?: -1) {
                    // Cleared before parsing, so a later setData can request again even when this
                    // response fails.
                    mIsRequesting = false
                    try {
                        val resultBean: HomeConfigBean = Gson().fromJson(it.toString(), HomeConfigBean::class.java)
                        val subBeanArray = resultBean.response_data.ops.ops_subs

                        var subTitleAllNull = true
                        (subBeanArray ?: arrayListOf()).forEach {
                            if (!it.ops_title.isNullOrEmpty()) {
                                subTitleAllNull = false
                                return@forEach
                            }
                        }
                        if (subTitleAllNull) {
                            mViewBinding.vAutoScroll.visibility = View.GONE
                        }
                        (context as Activity).runOnUiThread {
                            mViewBinding.vAutoScroll.adapter =
                                CateAdapter(subBeanArray ?: arrayListOf(),
                                    context,
                                    ops.ops_property?.displayStyle ?: 3,
                                    { t -> mViewBinding.vVp2Content.currentItem = t })
                            (subBeanArray ?: arrayListOf()).forEach {
                                fragmentList.add(ConfigViewPagerFragment.getInstance(it))
                            }
                            adapter.setFragmentList(fragmentList)
                            // Jumps to the "index" page without animation now that pages exist. In
                            // ConfigActivity with an unlocked category, this is overridden just
                            // below.
                            mViewBinding.vVp2Content.setCurrentItem(startItem, false)
                            if (context is ConfigActivity && ResUnlockUtil.getUnlockMattingCateId() != -10) {
                                // position of the unlocked category, or the list size when none matches
                                var selectPosition = 0
                                for (bean in subBeanArray ?: arrayListOf()) {
                                    if (bean.ops_property?.cateId == ResUnlockUtil.getUnlockMattingCateId()) {
                                        break
                                    }
                                    selectPosition++
                                }
                                mViewBinding.vVp2Content.currentItem = selectPosition
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // The title view gets the whole node, not just its title.
            mViewBinding.vTitle.setData(ops)
            mViewBinding.vVp2Content.adapter = adapter
            // Each page change, whether from a swipe or a tab tap, marks the matching tab
            // selected.
            mViewBinding.vVp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    mViewBinding.vAutoScroll.select(position)
                }
            })
            // The first page is chosen once the adapter is attached, and the tabs follow it.
            mViewBinding.vVp2Content.setCurrentItem(startItem, false)
        }
    }

    /**
     * Supplies AutoScrollView with one EditTaxtTab per sub-node, sizes tabs by displayStyle, and
     * forwards tab selection to callback.
     */
    class CateAdapter(
        val list: List<Ops>,
        val context: Context,
        val displayStyle: Int,
        val callback: (Int) -> Unit
    ) : AutoScrollView.Adapter {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItemWidth(): Int {
            return when (displayStyle) {
                3,
                5, -> {
                    // Styles 3 and 5 split the screen width evenly, less 10dp per tab. For
                    // example, 1080px across 4 tabs at density 3 gives 270 - 30 = 240px.
                    screenWidth() / list.size - dp2px(10f)
                }
                else -> {
                    // Every other style uses a fixed 110dp width regardless of tab count.
                    dp2px(110f)
                }
            }
        }

        override fun getView(position: Int): View {
            val bean = list[position]
            val title = bean.ops_title
            // A selected tab shows white 14-size text on a rounded background; an unselected tab
            // shows grey 12-size text. No indicator is drawn.
            val view = EditTaxtTab(context)
                .apply {
                    setText(title)
                    setSelectBackground(R.drawable.bf_corner16_fa922b)
                        .setIsNeedBackground(true)
                        .setIsNeedIndicator(false)
                        .setSelectTextColor(Color.parseColor("#FFFFFF"))
                        .setUnselectTextColor(Color.parseColor("#575757"))
                        .setBackgroundPadding(
                            dp2px(6f).toFloat(),
                            0f, dp2px(6f).toFloat(), 0f
                        )
                        .setSelectTextSize(14)
                        .setUnselectTextSize(12)
                }
            return view
        }

        /**
         * The position is forwarded to the pager first. The "tabN" statistic is then recorded only
         * when hosted in MainActivity.
         */
        override fun onSelected(position: Int) {
            callback.invoke(position)

            if (context is MainActivity) {
                StatisticsFunc.statisticFind("", "", "tab$position", "")
            }
        }

        /**
         * Views that are not an EditTaxtTab are left unchanged.
         */
        override fun updateView(view: View, selected: Boolean) {
            (view as? EditTaxtTab)?.setSelect(selected)
        }
    }
}
