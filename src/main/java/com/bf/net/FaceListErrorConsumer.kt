/*
 * Wraps an error lambda as an RxJava Consumer and forwards every Throwable to it.
 */
package com.bf.net

import io.reactivex.functions.Consumer

internal class FaceListErrorConsumer<in T : Throwable?>(private val error: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        error.invoke(t)
    }
}
