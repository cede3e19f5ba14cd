package com.bf.age

/**
 * 人脸3d 旋转角度
 */
data class FaceHeadpose(
    val pitch_angle: Double,
    val roll_angle: Double,
    val yaw_angle: Double
)
