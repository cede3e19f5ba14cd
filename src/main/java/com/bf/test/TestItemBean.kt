/*
 * Serializable row model for the test list; type holds a TestItemType value, and color is not set
 * by the constructor, so it stays null.
 */
package com.bf.test

import java.io.Serializable

class TestItemBean : Serializable {

    // 条目类型
    var type: Int = 0
    var imgResId: Int = 0
    var name: String? = null
    var color: String? = null

    constructor(type:Int, iconResId:Int, name:String) {
        this.type = type
        this.imgResId = iconResId
        this.name = name
    }

    companion object {

        private const val serialVersionUID = 1L
    }
}
