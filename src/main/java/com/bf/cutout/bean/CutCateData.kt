package com.bf.cutout.bean

/**
 * A category of cutout templates.
 */
data class CutCateData(val id: Int, val name: String, val list: List<CutoutData>)
