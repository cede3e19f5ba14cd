/*
 * Maps a numeric feature code to the feature's display name, which is sent as a statistics
 * property. Codes without a branch, such as 19, 24 or 25, give "unknown", and callers compare
 * against that to detect unrecognised codes.
 */
package com.bf.statistics

object StatisticUtil {

    @JvmStatic
    fun getFuncName(code: Int): String {
        return when (code) {
            1 -> "一键变老"
            2 -> "童颜特效"
            3 -> "漫画滤镜"
            4 -> "一键抠图"
            5 -> "心形拼图"
            6 -> "布局拼图"
            7 -> "超级变脸"
            8 -> "百变造型"
            9 -> "宝宝预测"
            10 -> "动物预测"
            11 -> "年龄预测"
            12 -> "比比谁美"
            13 -> "一键换装"
            14 -> "前世今生"
            15 -> "民族风情"
            16 -> "动物人脸"
            17 -> "性别转换"
            18 -> "图片编辑"
            20 -> "漫画人像"
            21 -> "老照片修复"
            22 -> "今日运势"
            23 -> "早晚安"
            26 -> "前世画像"
            else -> "unknown"
        }
    }

}
