package com.bf.age

/**
 * 性别
 */
data class FaceGender(
    val value: String
)
