/*
 * Shows the cutout templates one category at a time: a horizontal category strip across the top
 * and a grid of items below it. The strip's adapter draws the tabs from the category list, and
 * choosing a tab passes that category and the reward flag to `main_view`. Tapping an item opens
 * `BfCutApplyActivity` with the same flag. `onResume` reloads the selected category and then
 * scrolls back to where the user was.
 */
package com.bf.cutout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bf.base.BFBaseActivity
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.screenWidth
import com.bf.cutout.bean.CutCateData
import com.bf.cutout.bean.CutCateMgr
import com.bf.cutout.bean.CutoutData
import com.bf.cutout.view.CutoutTextViewV2
import com.bf.ext.findLastVisiblePosition
import com.bf.utils.eventBus.MsgEvent
import com.bf.view.AutoScrollView
import com.camera.funfun.R
import kotlinx.android.synthetic.main.activity_cutout_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CutoutListActivity : BFBaseActivity() {

    /**
     * Read once when the activity is built. Every tab index from the strip is looked up in this
     * same list, so its order sets the tab positions.
     */
    private val categoryList = CutCateMgr.shared.data()
    private var isReward = false

    companion object {
        fun start(context: Context?, isReward: Boolean) {
            context?.let {
                val intent = Intent(context, CutoutListActivity::class.java)
                intent.putExtra(EXTRA_REWARD, isReward)
                context.startActivity(intent)
            }
        }

        private const val EXTRA_REWARD = "extra_reward"
    }

    private fun initView() {
        initCateView()
        btn_back.setOnClickListener { finish() }
    }

    private fun initCateView() {
        // Starts on the category held by `CutRewardController` when one is set and listed, and
        // otherwise on the first tab.
        val select = if (CutRewardController.rewardCate != null ) categoryList.indexOf(CutRewardController.rewardCate!!).coerceAtLeast(0) else 0
        category_view.selectedIndex = select
        category_view.adapter = object : AutoScrollView.Adapter {
            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getItemWidth(): Int {
                // The tabs share the screen width minus 32dp equally. For example, on a 1080px
                // screen at density 3 with 5 categories: (1080 - 96) / 5 = 196px per tab.
                return (screenWidth() - dp2px(32f)) / categoryList.size
            }

            override fun getView(index: Int): View {
                val text = CutoutTextViewV2(this@CutoutListActivity)
                text.text = categoryList[index].name
                text.gravity = Gravity.CENTER
                return text
            }

            override fun updateView(view: View, selected: Boolean) {
                (view as? CutoutTextViewV2)?.setSelect(selected)
            }

            // Each tab selection reloads the grid with that category and the reward flag currently
            // held in `isReward`.
            override fun onSelected(index: Int) {
                update(categoryList[index])
            }
        }
    }

    private fun initData() {
        // Read from the launch intent, defaulting to false. It is passed on both to the grid and
        // to the apply screen.
        isReward = intent.getBooleanExtra(EXTRA_REWARD, false)
        main_view.setListener(object : BfCutMainView.OnItemClickListener {
            override fun onItemClick(data: CutoutData) {
                BfCutApplyActivity.start(this@CutoutListActivity, data, isReward)
            }
        })
    }

    private fun update(category: CutCateData) {
        main_view.update(category, isReward)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cutout_list)
        initView()
        initData()
        // Paired with the unregister in `onDestroy`, so the bus does not keep a reference to a
        // finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val rv: BfCutMainView = main_view
        // The last visible position is captured before `update` refreshes the grid and is then
        // scrolled back to, so the user keeps their place when coming back to this screen.
        val last = rv.findLastVisiblePosition()
        val categoryIndex = category_view.selectedIndex
        update(categoryList[categoryIndex])
        rv.scrollToPosition(last)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MsgEvent) {
    }
}
