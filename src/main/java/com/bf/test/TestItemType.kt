/*
 * Test list actions; the Int valueOf returns the matching constant or null.
 */
package com.bf.test

enum class TestItemType(val value: Int) {

    fetchFirstPhoto(0);

    companion object {
        fun valueOf(value: Int) = values().find { it.value == value }
    }
}
