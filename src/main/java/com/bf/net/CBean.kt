package com.bf.net

/**
 * Being a data class, equality and hashCode compare both K and S.
 */
data class CBean (
    val K: String,
    val S: String
)
