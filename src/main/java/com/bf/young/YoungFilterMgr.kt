/*
 * Builds the fixed list of youth-age filters. The first entry is the unchanged picture, with no
 * images and no VIP flag. The other three each carry a girl and a boy image link and start as
 * VIP-only. When either global check passes, every VIP flag is cleared before the list is
 * returned.
 */
package com.bf.young

import com.bf.imageProcess.aging.AgingFilterBean
import com.bf.utils.SdkUtil
import com.bf.vip.VIPMgr

object YoungFilterMgr {
    fun loadFilter(): List<AgingFilterBean> {
        // Fresh beans are made on each call, so clearing the flags below affects only this
        // returned list and not any earlier one.
        return listOf(
            AgingFilterBean("original", "原图").apply {
                age = 0
                online = false
                vip = false
            },
            AgingFilterBean("3_years_old", "3岁").apply {
                age = 10
                online = false
                vip = true
                girlUrl = com.bf.net.NetHost.at("https://images.example/young_girl_3_years_old.png")
                boyUrl = com.bf.net.NetHost.at("https://images.example/young_boy_3_years_old.png")

            },
            AgingFilterBean("10_years_old", "10岁").apply {
                age = 15
                online = false
                vip = true
                girlUrl = com.bf.net.NetHost.at("https://images.example/young_girl_10_years_old.png")
                boyUrl = com.bf.net.NetHost.at("https://images.example/young_boy_10_years_old.png")
            },
            AgingFilterBean("18_years_old", "18岁").apply {
                age = 18
                online = false
                vip = true
                girlUrl = com.bf.net.NetHost.at("https://images.example/young_girl_18_years_old.png")
                boyUrl = com.bf.net.NetHost.at("https://images.example/young_boy_18_years_old.png")
            }

        ).apply {
            // Either check alone unlocks everything. For example, a VIP user gets all four entries
            // with vip false, the same as the original.
            if (SdkUtil.isCheckOpen() || VIPMgr.isVip()) {
                forEach {
                    it.vip = false
                }
            }
        }
    }
}
