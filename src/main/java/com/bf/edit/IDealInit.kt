package com.bf.edit

interface IDealInit {
    fun init()
}
