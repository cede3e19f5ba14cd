package com.bf.age

/**
 * 上嘴左边线2
 */
data class FaceMouthUpperLipLeftContour2(
    val x: Int,
    val y: Int
)
