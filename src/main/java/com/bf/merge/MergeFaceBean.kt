package com.bf.merge

/** One face-merge template of the raw template list: its id and the template image's url. */
data class MergeFaceBean(val id: String, val url: String)
