package com.bf.base.connect

/** The observed side of a link: takes one observer of B. */
interface IConnect<A, B> {
    fun subscribe(observe: IObserve<B>?)
}
