/*
 * Maps a month and day to a zodiac sign, either as a localized name from the app's string
 * resources or as an index from 0 to 11. Both functions walk the same ordered chain of month and
 * day cutoffs, so a boundary change has to be made in both to keep name and index in step. Neither
 * function validates its input: the day is only compared with one cutoff per month, so an
 * out-of-range day still lands on a sign.
 */
package com.bf.utils

import com.bf.MhCameraApp
import com.camera.funfun.R

/**
 * 星座帮助类
 */
object ConstellationUtils {

    /**
     * Each month is split by one cutoff day into two signs, and the first matching branch wins.
     * For example, month 6 with day 22 fails day <= 21 and passes day > 21, so it returns
     * R.string.bbxCancer. Strings are read from MhCameraApp.application's resources, so the text
     * follows that context's current locale.
     */
    fun getConstellationName(month: Int, day: Int): String =
        when {
            month == 1 && day >= 20
            -> MhCameraApp.application.resources.getString(R.string.bbxAquarius)
            month == 1 && day < 20
            -> MhCameraApp.application.resources.getString(R.string.bbxCapricorn)
            month == 2 && day <= 18
            -> MhCameraApp.application.resources.getString(R.string.bbxAquarius)
            month == 2 && day > 18
            -> MhCameraApp.application.resources.getString(R.string.bbxPisces)
            month == 3 && day <= 20
            -> MhCameraApp.application.resources.getString(R.string.bbxPisces)
            month == 3 && day > 20
            -> MhCameraApp.application.resources.getString(R.string.bbxAries)
            month == 4 && day <= 19
            -> MhCameraApp.application.resources.getString(R.string.bbxAries)
            month == 4 && day > 19
            -> MhCameraApp.application.resources.getString(R.string.bbxTaurus)
            month == 5 && day <= 20
            -> MhCameraApp.application.resources.getString(R.string.bbxTaurus)
            month == 5 && day > 20
            -> MhCameraApp.application.resources.getString(R.string.bbxGemini)
            month == 6 && day <= 21
            -> MhCameraApp.application.resources.getString(R.string.bbxGemini)
            month == 6 && day > 21
            -> MhCameraApp.application.resources.getString(R.string.bbxCancer)
            month == 7 && day <= 22
            -> MhCameraApp.application.resources.getString(R.string.bbxCancer)
            month == 7 && day > 22
            -> MhCameraApp.application.resources.getString(R.string.bbxLeo)
            month == 8 && day <= 22
            -> MhCameraApp.application.resources.getString(R.string.bbxLeo)
            month == 8 && day > 22
            -> MhCameraApp.application.resources.getString(R.string.bbxVirgo)
            month == 9 && day <= 22
            -> MhCameraApp.application.resources.getString(R.string.bbxVirgo)
            month == 9 && day > 22
            -> MhCameraApp.application.resources.getString(R.string.bbxLibra)
            month == 10 && day <= 23
            -> MhCameraApp.application.resources.getString(R.string.bbxLibra)
            month == 10 && day > 23
            -> MhCameraApp.application.resources.getString(R.string.bbxScorpioOld)
            month == 11 && day <= 22
            -> MhCameraApp.application.resources.getString(R.string.bbxScorpioOld)
            month == 11 && day > 22
            -> MhCameraApp.application.resources.getString(R.string.bbxSagittarius)
            // Any month outside 1 to 12 reaches the else branch below.
            month == 12 && day <= 21
            -> MhCameraApp.application.resources.getString(R.string.bbxSagittarius)
            month == 12
            -> MhCameraApp.application.resources.getString(R.string.bbxCapricorn)
            else
            -> MhCameraApp.application.resources.getString(R.string.bbxSagittarius)
        }

    /**
     * 获取索引
     * @param month 月
     * @param day 日
     * @return 返回 0~11
     */
    fun getConstellationIndex(month: Int, day: Int): Int =
        when {
            // Index 0 starts at the sign that begins after 20 March, and each later cutoff adds
            // one. So 21 March gives 0 and 20 April gives 1. 19 January gives 9, which becomes 10
            // on 20 January, and 11 covers late February through 20 March.
            month == 1 && day >= 20
            -> 10
            month == 1 && day < 20
            -> 9
            month == 2 && day <= 18
            -> 10
            month == 2 && day > 18
            -> 11
            month == 3 && day <= 20
            -> 11
            month == 3 && day > 20
            -> 0
            month == 4 && day <= 19
            -> 0
            month == 4 && day > 19
            -> 1
            month == 5 && day <= 20
            -> 1
            month == 5 && day > 20
            -> 2
            month == 6 && day <= 21
            -> 2
            month == 6 && day > 21
            -> 3
            month == 7 && day <= 22
            -> 3
            month == 7 && day > 22
            -> 4
            month == 8 && day <= 22
            -> 4
            month == 8 && day > 22
            -> 5
            month == 9 && day <= 22
            -> 5
            month == 9 && day > 22
            -> 6
            month == 10 && day <= 23
            -> 6
            month == 10 && day > 23
            -> 7
            month == 11 && day <= 22
            -> 7
            month == 11 && day > 22
            -> 8
            // Any month outside 1 to 12, such as 13, falls to else and yields 0.
            month == 12 && day <= 21
            -> 8
            month == 12
            -> 9
            else
            -> 0
        }
}
