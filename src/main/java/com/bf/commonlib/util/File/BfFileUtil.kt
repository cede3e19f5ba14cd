package com.bf.commonlib.util.File

import com.bf.MhCameraApp

object BfFileUtil {

    /** Reads the whole asset [name], inside the asset folder [dir] when that is not empty. */
    fun readBytesFromAsset(name: String, dir: String): ByteArray {
        val path = if (dir.isEmpty()) name else "$dir/$name"
        return MhCameraApp.getApplication().assets.open(path).use { it.readBytes() }
    }
}
