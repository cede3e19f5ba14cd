/*
 * Holds at most one observer and passes each change(data) to it; subscribe replaces it, clear
 * drops it, and change with no observer does nothing.
 */
package com.bf.base.connect

/**
 * 实现创建对象的实例，作为观察者与被观察者的链接。
 * 继承此方法，实现通信。
 */
abstract class AbsConnect<A, B> : IConnect<A, B> {

    private var observe: IObserve<B>? = null

    fun change(data: B) {
        observe?.onObserved(data)
    }

    fun clear() {
        observe = null
    }

    override fun subscribe(observe: IObserve<B>?) {
        this.observe = observe
    }

}
