package com.bf.imageProcess.imageCollage.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bf.imageProcess.imageCollage.util.ITemplateChangeListener
import com.bf.imageProcess.imageCollage.util.Ratio.RATIO

/** The template panel: the ratio button (each tap takes the next ratio) and the template thumbnails. */
class TempletBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var mTemplateAdapter: RecyclerView.Adapter<*>? = null
    private val ratioView = TextView(context)
    private val list = RecyclerView(context)
    private var data: GridCollageData? = null
    private var type = RATIO.RATIO_1_1
    private var listener: ITemplateChangeListener? = null
    private var accent = Color.YELLOW
    private val dp = resources.displayMetrics.density

    init {
        orientation = VERTICAL
        ratioView.setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
        ratioView.setOnClickListener {
            val all = RATIO.values()
            listener?.onTypeChange(all[(type.ordinal + 1) % all.size])
        }
        addView(ratioView)
        list.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addView(list)
    }

    fun setup(data: GridCollageData, type: RATIO, listener: ITemplateChangeListener) {
        this.data = data
        this.listener = listener
        setType(type)
        val adapter = TemplateAdapter()
        mTemplateAdapter = adapter
        list.adapter = adapter
    }

    fun setType(type: RATIO) {
        this.type = type
        ratioView.text = type.text
    }

    fun doThemeChanged(primary: Int, accent: Int) {
        this.accent = accent
        ratioView.setTextColor(primary)
        mTemplateAdapter?.notifyDataSetChanged()
    }

    private inner class TemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = data?.lstData?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (56 * dp).toInt()
            val v = Thumb(context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
            }
            return object : RecyclerView.ViewHolder(v) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val thumb = holder.itemView as Thumb
            thumb.template = data?.lstData?.get(position)
            thumb.current = position == data?.curIndex
            thumb.invalidate()
            thumb.setOnClickListener { listener?.onItemClicked(holder.adapterPosition) }
        }
    }

    /** A template drawn as its cells; the one in use in the accent colour. */
    private inner class Thumb(context: Context) : View(context) {
        var template: CollageTemplate? = null
        var current = false
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            paint.color = if (current) accent else Color.parseColor("#959595")
            for (c in template?.cells ?: return) {
                val r = RectF(c.left * width, c.top * height, c.right * width, c.bottom * height)
                r.inset(dp, dp)
                canvas.drawRect(r, paint)
            }
        }
    }
}
