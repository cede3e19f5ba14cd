package com.bf.download

/**
 * Told the resource code when an AppResource job ends, whether it succeeded or failed.
 */
interface ResListener {
    fun onUpdate(code: Int)
}
