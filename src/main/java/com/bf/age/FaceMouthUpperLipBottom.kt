package com.bf.age

/**
 * 上嘴唇中心（上唇线中点）
 */
data class FaceMouthUpperLipBottom(
    val x: Int,
    val y: Int
)
