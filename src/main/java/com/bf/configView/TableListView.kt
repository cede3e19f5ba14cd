/*
 * Renders one configured table block from an Ops object. setData wraps the Ops in a ConfigHandle,
 * applies its margins, padding, bottom line and background to the inflated layout, then fills a
 * grid RecyclerView with the Ops sub-items. Tapping a cell builds a ConfigHandle for that cell,
 * runs its action and then records a statistics event for it. The grid stays empty until setData
 * is called, and each call replaces the previous adapter.
 */
package com.bf.configView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.commonlib.util.dp2px
import com.bf.configAdapter.TableContentRvAdapter
import com.bf.statistics.StatisticsFunc
import com.galvovia.camera.databinding.ViewTableListBinding

/**表格配置布局*/
class TableListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout at construction, so every bound child view exists
     * before setData runs.
     */
    private val mViewBinding = ViewTableListBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(ops: Ops): Unit = mViewBinding.run {
        val configHandle = ConfigHandle(ops)

        // 外间距
        (vLlParent.layoutParams as? LayoutParams)?.bottomMargin = configHandle.viewConfig.getViewMarginBottom().dp2px()
        (vLlParent.layoutParams as? LayoutParams)?.leftMargin = configHandle.viewConfig.getViewMarginStart().dp2px()
        (vLlParent.layoutParams as? LayoutParams)?.rightMargin = configHandle.viewConfig.getViewMarginEnd().dp2px()
        (vLlParent.layoutParams as? LayoutParams)?.topMargin = configHandle.viewConfig.getViewMarginTop().dp2px()

        // 内间距
        if (vLlParent.layoutParams is LayoutParams) {
            // Unqualified LayoutParams resolves to FrameLayout.LayoutParams here, so padding is
            // applied only when the parent's params are of that type.
            vLlParent.setPadding(configHandle.viewConfig.getViewPaddingStart().toInt(), configHandle.viewConfig.getViewPaddingTop().toInt(), configHandle.viewConfig.getViewPaddingEnd().toInt(), configHandle.viewConfig.getViewPaddingBottom().toInt())
        }

        // 底部线
        if (vVLine.layoutParams is LinearLayout.LayoutParams) {
            vVLine.layoutParams.height = configHandle.viewConfig.getViewBottomLineHeight(true).toInt()
            vVLine.setBackgroundColor(configHandle.viewConfig.viewBottomLineColor)
        }

        // 背景色
        val backgroundColor = try {
            // A missing ops_property or viewBackground falls back to a fully transparent color
            // string.
            val color = ops.ops_property?.viewBackground ?: "#00FFFFFF"
            Color.parseColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            // Color.parseColor throws for a string it cannot parse, such as "#12345", so a bad
            // value leaves the view transparent instead of failing setData.
            Color.TRANSPARENT
        }
        setBackgroundColor(backgroundColor)

        // 标题
        vTitle.setData(ops)

        // item样式与展示样式
        val itemStyle = ops.ops_property?.itemStyle ?: 0
        val displayStyle = ops.ops_property?.displayStyle ?: 0

        val adapterTableContent = TableContentRvAdapter(itemStyle,displayStyle)
        adapterTableContent.addItemIfEmpty(ops.ops_subs)


        (vRvTableList.layoutManager as GridLayoutManager).spanCount = ops.ops_property?.spanCount ?: 2
        // The span count is 2 when unset; with a span count of 3, seven sub-items lay out as lines
        // of 3, 3 and 1.
        vRvTableList.adapter = adapterTableContent

        // 设置item的点击事件
        adapterTableContent.setOnItemClickCallback { _, itemData, _, _ ->
            val itemConfigHandle = ConfigHandle(itemData)
            // The view must be created with an Activity context, otherwise this cast throws
            // ClassCastException on the first tap.
            itemConfigHandle.dealAction(context as Activity)
            try {
                // Runs only after the action, so a failing statistics call cannot block it; any
                // exception is printed and its message logged, and the tap handler returns
                // normally.
                StatisticsFunc.statisticCamera("点击", "", "", itemConfigHandle)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i("张三", "埋点失败：" + e.message)
            }
        }
    }
}
