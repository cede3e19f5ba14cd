package com.bf.bean

import java.util.Calendar

/**
 * @Description: 日期
 *
 */
data class SpDate(
    /**日期*/
    var dateStr:String,
    /**毫秒时间*/
    var timeMillis:Long,
    var calendar:Calendar,
    var year: Int,
    var month: Int,
    var day: Int,
    var hour: Int,
    var minute: Int,
    var second: Int,
    /**月份带0*/
    var monthIncludeZeroStr: String,
    /**天带0*/
    var dayIncludeZeroStr: String,
    /**小时带0*/
    var hourIncludeZeroStr: String,
    /**分钟带0*/
    var minuteIncludeZeroStr: String,
    /**秒带0*/
    var secondIncludeZeroStr: String
)
