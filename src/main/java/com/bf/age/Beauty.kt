/*
 * Holds the male_score and female_score beauty ratings for one face.
 */
package com.bf.age

data class Beauty(
        val male_score:Float,
        val female_score:Float
)
