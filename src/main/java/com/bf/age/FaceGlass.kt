package com.bf.age

/**
 * 戴眼镜
 */
data class FaceGlass(
    val value: String
)
