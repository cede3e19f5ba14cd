package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import com.bf.imageProcess.imageCollage.template.CollageTemplate
import com.bf.utils.ImageRectUtils
import kotlin.math.hypot

/**
 * The collage: one [CollageNewView] per template cell, at the chosen ratio. A tap selects a cell;
 * dragging a cell onto another swaps their photos. The host ([ICollage]) is the context.
 */
class CollageRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var type = Ratio.RATIO.RATIO_1_1
    private var sources = ArrayList<CollageBean>()
    private var template: CollageTemplate? = null
    private var distanceProgress = 0
    private var roundProgress = 0
    private var accent = Color.YELLOW
    private var selectedIndex = -1
    private val cells = ArrayList<CollageNewView>()
    private val collage get() = context as? ICollage

    private var downCell: CollageNewView? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    val viewRect: RectF get() = ImageRectUtils.getViewRect(this)

    val templetNumber: Int get() = template?.cells?.size ?: 0

    /** The collage drawn at [OUT_WIDTH] pixels wide. */
    val collageBitmap: Bitmap
        get() {
            val w = OUT_WIDTH
            val h = w * type.h / type.w
            val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawColor(Color.WHITE)
            background?.let {
                it.setBounds(0, 0, w, h)
                it.draw(canvas)
                it.setBounds(0, 0, width, height)
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            for (i in template?.cells?.indices ?: IntRange.EMPTY) {
                val bean = sources.getOrNull(i) ?: continue
                CollageNewView.drawPhoto(canvas, bean.bitmap, cellRect(i, w, h), radius(w), paint)
            }
            return out
        }

    fun setType(type: Ratio.RATIO) {
        this.type = type
        requestLayout()
    }

    fun setSourceBitmaps(list: ArrayList<CollageBean>) {
        sources = ArrayList(list)
        rebuild()
    }

    fun setTemplet(t: CollageTemplate) {
        template = t
        selectedIndex = -1
        rebuild()
    }

    fun setDistanceProgress(progress: Int) {
        distanceProgress = progress
        requestLayout()
    }

    fun setRoundProgress(progress: Int) {
        roundProgress = progress
        updateCells()
    }

    fun setBgDrawable(d: Drawable) {
        background = d
    }

    fun setBgResource(resId: Int) {
        setBackgroundResource(resId)
    }

    fun doThemeChanged(primary: Int, accent: Int) {
        this.accent = accent
        updateCells()
    }

    fun setAllViewNotInChange() {
        cells.forEach { it.inChange = false }
        updateCells()
    }

    fun cancelSelectEdit() {
        selectedIndex = -1
        updateCells()
    }

    fun destory() {
        sources.clear()
        cells.clear()
        removeAllViews()
    }

    /** Puts [bean] in the selected cell; returns that cell's index, or -1 when none is selected. */
    fun changeBitmap(bean: CollageBean): Int {
        val i = selectedIndex
        if (i < 0 || i >= sources.size) return -1
        sources[i] = bean
        updateCells()
        return i
    }

    private fun rebuild() {
        removeAllViews()
        cells.clear()
        template?.cells?.forEach { _ ->
            val v = CollageNewView(context)
            cells.add(v)
            addView(v)
        }
        updateCells()
        requestLayout()
    }

    private fun updateCells() {
        cells.forEachIndexed { i, v ->
            v.bean = sources.getOrNull(i)
            v.radius = radius(width)
            v.accent = accent
            v.isSelectedCell = i == selectedIndex
            v.invalidate()
        }
    }

    private fun distance(w: Int) = distanceProgress * w / 1000f

    private fun radius(w: Int) = roundProgress * w / 500f

    /** Cell [i] in a [w] x [h] collage: the border and the gaps between cells are both one distance. */
    private fun cellRect(i: Int, w: Int, h: Int): RectF {
        val c = template!!.cells[i]
        val d = distance(w)
        return RectF(d / 2 + c.left * (w - d), d / 2 + c.top * (h - d), d / 2 + c.right * (w - d), d / 2 + c.bottom * (h - d))
            .apply { inset(d / 2, d / 2) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = MeasureSpec.getSize(widthMeasureSpec)
        var h = w * type.h / type.w
        val maxH = MeasureSpec.getSize(heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && maxH in 1 until h) {
            h = maxH
            w = h * type.w / type.h
        }
        cells.forEachIndexed { i, v ->
            val r = cellRect(i, w, h)
            v.measure(MeasureSpec.makeMeasureSpec(r.width().toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(r.height().toInt(), MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cells.forEachIndexed { i, v ->
            val rect = cellRect(i, width, height)
            v.layout(rect.left.toInt(), rect.top.toInt(), rect.left.toInt() + v.measuredWidth, rect.top.toInt() + v.measuredHeight)
            v.radius = radius(width)
        }
    }

    private fun cellAt(x: Float, y: Float) = cells.firstOrNull { x >= it.left && x < it.right && y >= it.top && y < it.bottom }

    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val cell = downCell
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downCell = cellAt(e.x, e.y)
                downX = e.x
                downY = e.y
                dragging = false
                return downCell != null
            }
            MotionEvent.ACTION_MOVE -> {
                if (cell == null) return false
                if (!dragging && hypot(e.x - downX, e.y - downY) > ViewConfiguration.get(context).scaledTouchSlop) {
                    dragging = true
                    cell.inChange = true
                    cell.invalidate()
                    collage?.showCollageCover(cell, downX, downY)
                }
                if (dragging) collage?.moveCollageCover(e.x, e.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (cell == null) return false
                downCell = null
                val target = cellAt(e.x, e.y)
                if (dragging) {
                    if (e.actionMasked == MotionEvent.ACTION_UP && target != null && target != cell) {
                        swap(cells.indexOf(cell), cells.indexOf(target))
                        collage?.closeCollageCoverAndChangBitmap(cell)
                    } else {
                        collage?.closeCollageCover(cell)
                    }
                } else if (e.actionMasked == MotionEvent.ACTION_UP) {
                    val i = cells.indexOf(cell)
                    selectedIndex = if (i == selectedIndex) -1 else i
                    updateCells()
                    if (selectedIndex >= 0) collage?.showPopView(cell) else collage?.closePopView()
                }
            }
        }
        return true
    }

    private fun swap(i: Int, j: Int) {
        if (i >= sources.size || j >= sources.size) return
        val tmp = sources[i]
        sources[i] = sources[j]
        sources[j] = tmp
        updateCells()
    }

    companion object {
        const val OUT_WIDTH = 1080
    }
}
