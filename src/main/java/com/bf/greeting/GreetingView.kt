/*
 * Frame layout for the greeting card. After inflation it caches its image view and its title and
 * date text views, and the setters write into those views. getResultImage returns whatever the
 * toBitmap extension produces for this view.
 */
package com.bf.greeting

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bf.ext.toBitmap
import com.camera.funfun.R

class GreetingView : FrameLayout {

    /**
     * These constructors let the view be created in code or inflated from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var imageView: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvDateZh: TextView? = null
    private var tvDayOfMonth: TextView? = null
    private var tvWeek: TextView? = null
    private var tvMonth: TextView? = null

    /**
     * Children exist only once inflation finishes. Until then the cached views are null, so
     * setters called earlier do nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        imageView = findViewById(R.id.image_view)
        // The title id comes from a different package's R class than the ids of the other views.
        tvTitle = findViewById(com.x.s.ig.R.id.tv_title)
        tvDateZh = findViewById(R.id.tv_date_zh)
        tvDayOfMonth = findViewById(R.id.tv_day_of_month)
        tvWeek = findViewById(R.id.tv_week)
        tvMonth = findViewById(R.id.tv_month)
    }

    fun getResultImage(): Bitmap? {
        return toBitmap()
    }

    fun setImage(bitmap: Bitmap) {
        imageView?.setImageBitmap(bitmap)
    }

    fun setTitle(text: String) {
        tvTitle?.text = text
    }

    fun setDateZh(text: String) {
        tvDateZh?.text = text
    }

    fun setDayOfMonth(text: String) {
        tvDayOfMonth?.text = text
    }

    fun setWeek(text: String) {
        tvWeek?.text = text
    }

    fun setMonth(text: String) {
        tvMonth?.text = text
    }


}
