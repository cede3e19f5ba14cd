package com.bf.age

/**
 * 微笑
 */
data class FaceSmile(
    val threshold: Double,
    val `value`: Double
)
