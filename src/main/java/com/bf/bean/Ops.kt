/*
 * Describes a serializable tree of operations nested through ops_subs.
 */
package com.bf.bean

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class Ops(

    var mount_sub_ops_id: Int?=-1,

    val ops_id: Int?=0,

    var ops_property: OpsProperty?=null,

    var ops_subs: MutableList<Ops>? = mutableListOf(),

    var ops_title: String?=null,

    val ops_type: Int?=0,

    val otherPara: HashMap<String,Any>?=null

):Serializable
