package com.bf.imageProcess.imageCollage.shape

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Every shape as a thumbnail; a tap hands the shape on. */
class ShapeAdapter(private val onClick: (ShapeCollageView.Shape) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = ShapeCollageView.Shape.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (80 * parent.resources.displayMetrics.density).toInt()
        val v = ShapeCollageView(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
        }
        return object : RecyclerView.ViewHolder(v) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shape = ShapeCollageView.Shape.values()[position]
        (holder.itemView as ShapeCollageView).shape = shape
        holder.itemView.setOnClickListener { onClick(shape) }
    }
}
