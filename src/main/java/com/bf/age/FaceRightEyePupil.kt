package com.bf.age

/**
 * 右瞳孔
 */
data class FaceRightEyePupil(
    val x: Int,
    val y: Int
)
