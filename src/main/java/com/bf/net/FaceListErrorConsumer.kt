package com.bf.net

import unnamed.lq

/**
 * Forwards every throwable unchanged to the error lambda, with no filtering.
 */
internal class FaceListErrorConsumer<in T : Throwable?>(private val error: (Throwable) -> Unit) : lq<Throwable> {
    override fun accept(t: Throwable) {
        error.invoke(t)
    }
}
