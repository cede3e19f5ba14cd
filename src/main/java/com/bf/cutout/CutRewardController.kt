package com.bf.cutout

import com.bf.cutout.bean.CutCateData
import com.bf.cutout.bean.CutCateMgr
import com.bf.cutout.bean.CutoutData
import com.bf.vip.VIPMgr

/**
 * The category a rewarded video unlocks: picked at random among those holding VIP templates before
 * the ad, cleared on each entry from home.
 */
object CutRewardController {

    var rewardCate: CutCateData? = null

    fun getPreRewardCate(): CutCateData? = rewardCate

    fun createRandomReward() {
        rewardCate = CutCateMgr.shared.data().filter { cate -> cate.list.any { it.isVip } }.randomOrNull()
    }

    fun clear() {
        rewardCate = null
    }

    /**
     * A VIP template is open to VIP users, and after a reward to the rewarded category (to all when
     * the reward came without one: check mode or VIP entry).
     */
    fun isUnlocked(data: CutoutData, isReward: Boolean): Boolean =
        !data.isVip || VIPMgr.isVip() || (isReward && (rewardCate == null || rewardCate!!.id == data.cateId))
}
