/*
 * Read-only value with a constellation id, name, image URL and index.
 */
package com.bf.bean

data class ConstellationBeanSubListItem(
    val constellationId: Int,
    val constellationName: String,
    val imageUrl: String,
    val index: Int
)
