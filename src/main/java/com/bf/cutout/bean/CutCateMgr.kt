package com.bf.cutout.bean

import com.bf.MhCameraApp
import com.google.gson.Gson

/**
 * The cutout template categories, read once from the bundled list (assets/cutout_cate.json).
 */
class CutCateMgr private constructor() {

    companion object {
        @JvmStatic
        val shared by lazy { CutCateMgr() }
    }

    private var cates: List<CutCateData>? = null

    fun data(): List<CutCateData> = cates ?: load().also { cates = it }

    private fun load(): List<CutCateData> = try {
        val text = MhCameraApp.getApplication().assets.open("cutout_cate.json").bufferedReader().use { it.readText() }
        Gson().fromJson(text, Array<CutCateData>::class.java).toList()
    } catch (e: Exception) {
        emptyList()
    }
}
