/*
 * Builds the greeting-card screen. The view model's bitmap and title LiveData feed a GreetingView,
 * a template grid fragment sits below it, and today's Gregorian and lunar dates are written onto
 * the card. The change button and template taps both ask the same activity-scoped
 * GreetingViewModel for content. Save and share use the card snapshot from getResultImage.
 */
package com.bf.greeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bf.BaseFuncActivity
import com.bf.commonlib.util.screenWidth
import com.bf.commonlib.util.ext.setRoundExt
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.Lunar
import com.camera.funfun.R

import java.util.Calendar

class GreetingActivity: BaseFuncActivity() {

    companion object {

        private const val EXTRA_IS_NOTIFICATION = "extra_is_reward"
        private const val EXTRA_IS_ALIAS = "extra_is_alias"

        /**
         * Both flags default to false, and onCreate reads them back to log how the screen was
         * opened.
         */
        fun start(c: Context, isNotification: Boolean = false, isAliasEnter: Boolean = false) {
            c.startActivity(Intent(c, GreetingActivity::class.java).apply {
                putExtra(EXTRA_IS_NOTIFICATION, isNotification)
                putExtra(EXTRA_IS_ALIAS, isAliasEnter)
            })
        }
    }

    private var viewModel: GreetingViewModel? = null
    private var greetingView: GreetingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        greetingView = findViewById(R.id.greeting_view)
        // Scoped to this activity, so the ViewModelProvider(activity) lookup in
        // GreetingTemplateAdapter returns this same instance.
        viewModel = ViewModelProvider(this)[GreetingViewModel::class.java]
        viewModel!!.onCreate(this)
        viewModel!!.bitmap.observe(this) {
            greetingView?.setImage(it)
        }
        viewModel!!.title.observe(this) {
            greetingView?.setTitle(it)
        }
        viewModel!!.load(this)
        setBtnState(true)
        findViewById<View>(R.id.btn_change).setOnClickListener {
            StatisticsFunc.statisticCamera("换一张", getStatisticsValue(), "", "")
            viewModel!!.load(this)
        }
        findViewById<View>(R.id.content_view).setRoundExt(10f)
        // With replace, any fragment already in the container is removed first, so a recreated
        // activity does not stack two grids.
        supportFragmentManager.beginTransaction().replace(R.id.template_container, GreetingTemplateFragment()).commit()

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        greetingView?.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH).toString())
        // Calendar.MONTH is zero-based, so it indexes the month array directly. DAY_OF_WEEK runs
        // from 1 for Sunday to 7, hence the minus one: Sunday maps to index 0.
        greetingView?.setMonth(resources.getStringArray(R.array.month_zh_desc)[calendar.get(Calendar.MONTH)])
        greetingView?.setWeek(resources.getStringArray(R.array.week_zh_desc)[calendar.get(Calendar.DAY_OF_WEEK) - 1])
        val lunarCalendar = Lunar(Calendar.getInstance())
        greetingView?.setDateZh("${lunarCalendar.get_month()}月${lunarCalendar.get_date()}")

        val contentView: ViewGroup = findViewById(R.id.content_view)
        val layoutParams = contentView.layoutParams
        // The card height follows the screen width by a fixed ratio. For example, a
        // 1080-pixel-wide screen gives 1080 × 0.9388889 ≈ 1014.00001, which toInt truncates to
        // 1014.
        layoutParams.height = (screenWidth().toFloat() * 0.9388889f).toInt()
        contentView.layoutParams = layoutParams
        if (intent.getBooleanExtra(EXTRA_IS_NOTIFICATION, false)) {
            StatisticsFunc.statisticCamera("外部返回", getStatisticsValue(), "", "")
        }
        if (intent.getBooleanExtra(EXTRA_IS_ALIAS, false)) {
            StatisticsFunc.statisticCamera("副图标进入", getStatisticsValue(), "", "")
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.func_greeting_name)
    }
    override fun getStatisticsValue(): String {
        return StatisticUtil.getFuncName(23)
    }
    override fun getShareText(): String {
        return getString(R.string.sendFriends)
    }

    /**
     * If the snapshot is null, nothing is saved or recorded. Otherwise the image is saved and the
     * activity's simple name is stored as both the current item and a saved item.
     */
    override fun onSaveClick() {
        greetingView?.getResultImage()?.let {
            save(it)
            setCurItem(GreetingActivity::class.java.simpleName)
            putSavedItem(GreetingActivity::class.java.simpleName)
        }
    }

    override fun onShareClick() {
        greetingView?.getResultImage()?.let {
            share(it)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_greeting
    }
}
