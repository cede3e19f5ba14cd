/*
 * Holds a face bounding box as a top-left corner plus width and height, all integers.
 */
package com.bf.age

data class FaceAgeRectangle(
        val height: Int,
        val left: Int,
        val top: Int,
        val width: Int
)
