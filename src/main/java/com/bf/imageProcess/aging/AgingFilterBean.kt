package com.bf.imageProcess.aging

/** One age filter: target age, whether it is fetched online or VIP-only, and its girl and boy pictures. */
class AgingFilterBean(val id: String, val name: String) {
    var age: Int = 0
    var online: Boolean = false
    var vip: Boolean = false
    var girlUrl: String? = null
    var boyUrl: String? = null
}
