/*
 * An error-handler lambda that discards any Throwable it receives.
 */
package com.bf.net

object IgnoreAgeError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore 这个操作没有实际意义
    }
}
