package com.bf.age

/**
 * 下巴
 */
data class FaceContourChin(
    val x: Int,
    val y: Int
)
