package com.bf.imageProcess.data

import android.graphics.RectF
import com.bf.imageProcess.imageCollage.template.CollageTemplate
import kotlin.math.abs
import kotlin.math.sqrt

/** The built-in grid templates for 1 to 9 photos. */
object LocalGridCollageMgr {
    private const val MAX_TEMPLATES = 10

    /**
     * Every way to stack rows of one to three cells for [count] photos, the squarest first, each
     * also turned into columns; no layout twice.
     */
    fun loadGridCollageTemplateLst(count: Int): ArrayList<CollageTemplate?> {
        val rowsList = ArrayList<List<Int>>()
        fun compose(left: Int, acc: List<Int>) {
            if (left == 0) {
                rowsList.add(acc)
                return
            }
            for (k in 1..minOf(3, left)) compose(left - k, acc + k)
        }
        compose(count, emptyList())
        val side = sqrt(count.toDouble())
        val templates = rowsList.sortedBy { abs(it.size - side) }
            .flatMap { listOf(grid(it, false), grid(it, true)) }
            .distinctBy { it.cells }
            .take(MAX_TEMPLATES)
        return ArrayList(templates)
    }

    private fun grid(rows: List<Int>, asColumns: Boolean): CollageTemplate {
        val cells = ArrayList<RectF>()
        rows.forEachIndexed { r, n ->
            for (c in 0 until n) {
                val a = c.toFloat() / n
                val b = (c + 1f) / n
                val top = r.toFloat() / rows.size
                val bottom = (r + 1f) / rows.size
                cells.add(if (asColumns) RectF(top, a, bottom, b) else RectF(a, top, b, bottom))
            }
        }
        return CollageTemplate(cells)
    }
}
