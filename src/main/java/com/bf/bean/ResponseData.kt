/*
 * Pairs one Ops tree with a changed flag, last-update value and sign string.
 */
package com.bf.bean

import java.io.Serializable

data class ResponseData(
        val ops: Ops,
        val ops_changed: Boolean,
        val ops_last_update: Long,
        val ops_sign: String
):Serializable
