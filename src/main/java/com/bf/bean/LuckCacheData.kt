/*
 * Mutable record of the last play time and a play count, which default to 0 and 3.
 */
package com.bf.bean

data class LuckCacheData(var lastPlayDate: Long = 0L, var playCount: Int = 3)
