/*
 * Wraps the estimated age of one face as a single integer.
 */
package com.bf.age

data class FaceAgeValue(
        val value: Int
)
