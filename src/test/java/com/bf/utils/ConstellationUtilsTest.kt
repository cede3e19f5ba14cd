package com.bf.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConstellationUtilsTest {
    @Test
    fun capricornSpansTheNewYear() {
        assertEquals("摩羯座", ConstellationUtils.getConstellationName(1, 5))
        assertEquals("摩羯座", ConstellationUtils.getConstellationName(12, 25))
        assertEquals(9, ConstellationUtils.getConstellationIndex(12, 25))
        assertEquals(8, ConstellationUtils.getConstellationIndex(12, 21))
    }
}
