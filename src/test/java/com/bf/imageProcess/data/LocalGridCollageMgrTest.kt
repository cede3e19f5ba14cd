package com.bf.imageProcess.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalGridCollageMgrTest {
    @Test
    fun everyTemplateTilesTheSquareWithOneCellPerPhoto() {
        for (count in 1..9) {
            val list = LocalGridCollageMgr.loadGridCollageTemplateLst(count)
            assertTrue("templates for $count", list.isNotEmpty())
            assertEquals("no layout twice for $count", list.size, list.map { it!!.cells }.distinct().size)
            for (t in list) {
                assertEquals(count, t!!.cells.size)
                assertEquals(1f, t.cells.sumOf { (it.width() * it.height()).toDouble() }.toFloat(), 1e-4f)
                for (i in t.cells.indices) for (j in i + 1 until t.cells.size) {
                    val a = t.cells[i]
                    val b = t.cells[j]
                    val overlap = minOf(a.right, b.right) - maxOf(a.left, b.left) > 1e-4f && minOf(a.bottom, b.bottom) - maxOf(a.top, b.top) > 1e-4f
                    assertTrue("cells $i and $j of a $count-photo template overlap", !overlap)
                }
            }
        }
    }
}
