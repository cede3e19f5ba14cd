/*
 * Maps a numeric function type to its display name, and @JvmStatic lets Java callers use it as a
 * static method.
 */
package com.bf.utils

import kotlin.jvm.JvmStatic

object AppFuncUtil {
    @JvmStatic
    fun getStaticName(type: Int): String {
        var name = ""
        // Type 7 has no branch, so it returns the empty string, as does any value outside 1..18.
        when (type) {
            1 -> name = "一键变老"
            2 -> name = "童颜特效"
            3 -> name = "漫画滤镜"
            4 -> name = "一键抠图"
            5 -> name = "心形拼图"
            6 -> name = "形状拼图"
            8 -> name = "百变造型"
            9 -> name = "宝宝预测"
            10 -> name = "动物预测"
            11 -> name = "年龄预测"
            12 -> name = "比比谁美"
            13 -> name = "一键换装"
            14 -> name = "前世今生"
            15 -> name = "民族风情"
            16 -> name = "动物人脸"
            17 -> name = "性别转换"
            18 -> name = "图片编辑"
        }
        return name
    }
}
