package com.bf.common.channel

/** The online config: switches keyed by ConfigTag names, and the install's buy channel. */
class AbBean {
    var config: HashMap<String, Boolean>? = null
    var activityChannel: String? = null
    var natureChannel: Boolean? = null
}
