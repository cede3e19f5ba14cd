package com.bf.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefExtTest {
    @Test
    fun storedValuesComeBackWithTheirElementTypes() {
        val app = RuntimeEnvironment.getApplication()
        app.write("bfClickFunction", arrayListOf(1, 2))
        app.write("unlockFunctionSign", hashMapOf("old_50" to "1"))
        app.write("needFunctionDialog4", true)

        val clicked = app.read("bfClickFunction", ArrayList<Int>())
        assertTrue(clicked.contains(2))
        assertEquals(1, clicked[0] + 0) // unboxing fails if an element came back as a Double
        assertEquals("1", read(app, "unlockFunctionSign", HashMap<String, String>())["old_50"])
        assertTrue(app.read("needFunctionDialog4", false))
        assertEquals(false, app.read("needFunctionDialog5", false))
    }
}
