package com.bf.utils

import android.icu.util.ChineseCalendar
import java.util.Calendar

/** The Chinese lunar date of a day: month names like "正" and day names like "初一". */
class Lunar(calendar: Calendar) {

    private val chinese = ChineseCalendar().apply { timeInMillis = calendar.timeInMillis }

    fun get_month(): String = MONTHS[chinese.get(ChineseCalendar.MONTH)]

    fun get_date(): String {
        val day = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        return when {
            day == 10 -> "初十"
            day == 20 -> "二十"
            day == 30 -> "三十"
            else -> TENS[day / 10] + DIGITS[day % 10]
        }
    }

    private companion object {
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        val TENS = arrayOf("初", "十", "廿", "三")
        val DIGITS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    }
}
