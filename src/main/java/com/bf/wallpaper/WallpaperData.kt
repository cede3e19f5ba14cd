package com.bf.wallpaper

import java.io.Serializable

/**
 * A wallpaper as set or saved: type 1 is a video (mp4), 0 a picture; filePath is where its file is
 * kept once downloaded.
 */
data class WallpaperData(
    val name: String,
    val isVip: Boolean,
    val id: Int,
    val version: Int,
    val type: Int,
    val preview: String,
    val filePath: String
) : Serializable
