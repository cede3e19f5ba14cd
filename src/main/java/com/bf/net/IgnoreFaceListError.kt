/*
 * Does nothing with a Throwable, for callers that expect an error lambda.
 */
package com.bf.net

object IgnoreFaceListError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // ignore 这个操作没有实际意义
    }
}
