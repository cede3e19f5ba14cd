/*
 * Groups the per-face results: age, gender, glasses, head pose, smile and beauty.
 */
package com.bf.age

data class FaceAgeAttributes(
        val age: FaceAgeValue,
        val gender: FaceGender,
        val glass: FaceGlass,
        val headpose: FaceHeadpose,
        val smile: FaceSmile,
        val beauty: Beauty
)
