/*
 * Renders a configurable title bar from an Ops configuration and chooses between hiding it, a
 * start/end row layout, or a centered layout from the title-bar style code. setData is the entry
 * point: it decides visibility, may copy endTitleImageAction into action, wires the end-title and
 * end-icon clicks to a ConfigHandle, and hands icons, title text and color to the setters. The
 * icon and title setters load content into both the row views and their Style counterparts, so
 * either layout shows the same content. The icon, title and end-title setters only ever hide views
 * on empty input, so reusing this view with new data does not restore them.
 */
package com.bf.configView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.callback.ViewClickCallback
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ViewTitleLayoutBinding

class TitleView : FrameLayout {

    private val mBindingView: ViewTitleLayoutBinding

    /**
     * Integer codes read from ops_property.titleBarStyle; a null style is treated as
     * STYLE_START_END.
     */
    object TitleBarStyle {
        const val STYLE_NONE = 1
        const val STYLE_START_END = 2
        const val STYLE_CENTER = 3
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBindingView = ViewTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hideTitle(isHide: Boolean) {
        visibility = if (isHide) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setData(ops: Ops) {
        // A null ops_property or null isNeedTitle counts as false and hides the whole bar.
        if (ops.ops_property?.isNeedTitle != true) {
            visibility = View.GONE
            return
        }
        // A code outside 1–3 matches no branch below, so the view's current state is left
        // unchanged.
        val titleStyle = ops.ops_property?.titleBarStyle ?: TitleBarStyle.STYLE_START_END
        if (titleStyle == TitleBarStyle.STYLE_NONE) {
            visibility = View.GONE
            return
        } else if ((ops.ops_property?.titleBarStyle
                ?: TitleBarStyle.STYLE_START_END) == TitleBarStyle.STYLE_START_END
        ) {
            mBindingView.vLlStyleOne.visibility = View.VISIBLE
            mBindingView.vClStyleTwo.visibility = View.GONE

            // The bar is hidden when there is neither a start icon nor a title, even if an end
            // icon or end title is configured.
            if (ops.ops_property?.functionIcon.isNullOrEmpty()
                && ops.ops_title.isNullOrEmpty()
            ) {
                visibility = View.GONE
                return
            }



            // titlebar 专有
            if (ops.ops_property?.action.isNullOrEmpty() && ops.ops_property?.endTitleImageAction.isNullOrEmpty().not()) {
                // This mutates the shared Ops before ConfigHandle is built on the next step, so
                // the handle sees the copied action.
                ops.ops_property?.action = ops.ops_property?.endTitleImageAction
            }

            val handle = ConfigHandle(ops)

            // Hidden before setTitle runs; setTitle never sets it visible again, so a non-empty
            // title stays hidden.
            if (ops.ops_property?.isNeedTitleText == false) {
                mBindingView.vTvTitle.visibility = View.GONE
            }

            mBindingView.vTvEndTitle.setOnClickListener(
                ViewClickCallback(
                {
                    // Clicks do nothing when the view's context is not an Activity, for example a
                    // wrapped context.
                    if (context is Activity) {
                        handle.dealAction(context as Activity)
                    }
                })
            )

            mBindingView.vImageEndIcon.setOnClickListener(
                ViewClickCallback(
                {
                    if (context is Activity) {
                        handle.dealAction(context as Activity)
                    }
                })
            )

            // Only the row-layout end icon is loaded here; an empty URL leaves its visibility
            // untouched rather than hiding it.
            if (ops.ops_property?.functionEndIcon.isNullOrEmpty().not()) {
                ImageLoaderUtils.imageLoader(
                    context,
                    ops.ops_property?.functionEndIcon,
                    mBindingView.vImageEndIcon
                )
            }
            // 渲染icon
            setStartIcon(ops.ops_property?.functionIcon ?: "")

            setTitle(ops.ops_title ?: "")

            setTitleColor(ops.ops_property?.titleBarTextColor ?: "#ff000000")
        } else if ((ops.ops_property?.titleBarStyle
                ?: TitleBarStyle.STYLE_START_END) == TitleBarStyle.STYLE_CENTER
        ) {
            // Centered style skips the empty-content check and click wiring, then switches the
            // containers after filling them.
            setStartIcon(ops.ops_property?.functionIcon ?: "")
            setEndIcon(ops.ops_property?.functionEndIcon ?: "")
            setTitle(ops.ops_title ?: "")
            setTitleColor(ops.ops_property?.titleBarTextColor ?: "#ff000000")

            mBindingView.vLlStyleOne.visibility = View.GONE
            mBindingView.vClStyleTwo.visibility = View.VISIBLE

        }
    }

    fun setEndIcon(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            mBindingView.vImageEndIcon.visibility = View.GONE
        } else {
            ImageLoaderUtils.imageLoader(context, imageUrl, mBindingView.vImageEndIcon)
            ImageLoaderUtils.imageLoader(context, imageUrl, mBindingView.vImageEndIconStyle)
        }
    }

    fun setEndTitle(endTitle: String?) {
        if (endTitle.isNullOrEmpty()) {
            mBindingView.vTvEndTitle.visibility = View.GONE
        } else {
            mBindingView.vTvEndTitle.text = endTitle
        }
    }

    fun setStartIcon(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            mBindingView.vImageStartIcon.visibility = View.GONE
        } else {
            ImageLoaderUtils.imageLoader(context, imageUrl, mBindingView.vImageStartIcon)
            ImageLoaderUtils.imageLoader(context, imageUrl, mBindingView.vImageStartIconStyle)

        }
    }

    fun setTitle(title: String) {
        if (title.isEmpty()) {
            mBindingView.vTvTitle.visibility = View.GONE
        } else {
            mBindingView.vTvTitle.text = title
            mBindingView.vTvTitleStyle.text = title
        }
    }

    fun setTitleColor(titleColor: String) {
        // Opaque black is the fallback: a string parseColor rejects, such as "#zz0000", throws and
        // leaves this value in place.
        var color = Color.parseColor("#ff000000")
        try {
            color = Color.parseColor(titleColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBindingView.vTvTitle.setTextColor(color)
        mBindingView.vTvTitleStyle.setTextColor(color)
    }
}
