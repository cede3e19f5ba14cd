package com.bf.edit

interface IThemeListener {
    fun doColorUIChange(colorValue: Int, colorType: Int)
    fun doThemeChanged(theme: Int, type: Int)
}
