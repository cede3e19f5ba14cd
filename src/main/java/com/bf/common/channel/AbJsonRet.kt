/*
 * Result holder that defaults to failure, an empty message, code -1 and no AbBean data.
 */
package com.bf.common.channel

class AbJsonRet {
    var success: Boolean = false
    var msg: String = ""
    var code: Int = -1
    var data: AbBean? = null
}
