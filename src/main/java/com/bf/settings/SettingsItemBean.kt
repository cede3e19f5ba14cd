/*
 * Serializable settings row holding a view type, an icon resource id, a display name and an
 * optional color string.
 */
package com.bf.settings

import java.io.Serializable

class SettingsItemBean(type: Int, iconResId: Int, name: String) : Serializable {

    var type: Int = 0
    var imgResId: Int = iconResId
    var name: String? = name
    var color: String? = null

    init {
        this.type = type
    }

    companion object {

        private val serialVersionUID = 1L
    }
}
