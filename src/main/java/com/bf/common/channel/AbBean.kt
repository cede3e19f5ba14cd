package com.bf.common.channel

/** One online switch: whether it is on. */
class AbBean {
    var status: Boolean = false
}
