package com.bf.base.connect

interface IObserve<B> {
    fun onObserved(data: B)
}
