/*
 * Gathers ad placement identifiers as compile-time string constants, grouped by feature: splash,
 * wallpaper, cutout, image filter, image crop, collage and aging filter. It also holds the
 * app-level IDs AD_APP_ID and AD_GDT_ID. Because these are const, each value is inlined into every
 * call site, so changing one means rebuilding the code that uses it. The only function,
 * expressAdSize3x2, derives an express ad size from the current screen width.
 */
package com.bf.common.constants

import android.util.SizeF
import com.bf.commonlib.util.screenWidth

/**
 * Ad位配置。
 *
 * Ad位配置。
 */
object AdConstants {
    /**
     * 穿山甲开屏页广告ID。
     *
     * 穿山甲开屏页广告ID。
     */
    const val AD_POS_LOADING = "887385698"

    /**
     * Reward and interaction placements for the wallpaper feature.
     */
    const val AD_POS_WALLPAPER_REWARD = "945512366"

    const val AD_POS_WALLPAPER_INTERACTION = "945512367"

    /**
     * 自拍抠图穿山甲激励视频广告ID。
     *
     * 自拍抠图穿山甲激励视频广告ID。
     */
    const val AD_POS_CUTOUT_UNLOCK_REWARD = "945512369"

    const val AD_POS_CUTOUT_ITEM_REWARD = "945512390"

    const val AD_POS_CUTOUT_ENTER_REWARD = "945512391"

    /**
     * 自拍抠图进入效果编辑页穿山甲插屏广告ID。
     *
     * 自拍抠图进入效果编辑页穿山甲插屏广告ID。
     */
    const val AD_POS_CUTOUT_ENTER_INTERACTION_EXPRESS = "945512393"

    const val AD_POS_IMAGE_FILTER_ENTER_REWARD = "945512394"

    /**
     * 滤镜-进入滤镜编辑页后穿山甲插屏广告ID。
     *
     * 滤镜-进入滤镜编辑页后穿山甲插屏广告ID。
     */
    const val AD_POS_IMAGE_FILTER_ENTER_INTERACTION_EXPRESS = "945512395"

    /**
     * 滤镜-穿山甲全屏视频广告ID。
     *
     * 滤镜-穿山甲全屏视频广告ID。
     */
    const val AD_POS_IMAGE_FILTER_FULL_VIDEO = "945512398"

    /**
     * 会员滤镜-点击穿山甲激励视频广告ID。
     *
     * 会员滤镜-点击穿山甲激励视频广告ID。
     */
    const val AD_POS_IMAGE_FILTER_VIP_REWARD = "945512400"

    const val AD_POS_CUTOUT_BANNER = "945518457"

    const val AD_POS_SHAPE_COLLAGE_VIP_REWARD = "945512400"

    /**
     * 趣味视频广告ID。
     *
     * 趣味视频广告ID。
     */
    const val AD_FUNNY_VIDEO = "1454"


    const val AD_APP_ID = "YOUR_AD_APP_ID"

    const val AD_GDT_ID = "YOUR_GDT_APP_ID"

    /**
     * 激励广告
     */
    const val AD_GDT_REWARD = "7091533910519623"

    /**
     * 全屏视频
     */
    const val AD_GDT_FULL_VIDEO = "4001034534341636"


    /**
     * Save and back video placements come in pairs for each feature: cutout, image crop, grid
     * collage and shape collage.
     */
    const val AD_POS_CUTOUT_SAVE_VIDEO = "945512380"
    const val AD_POS_CUTOUT_BACK_VIDEO = "945512381"

    const val AD_POS_IMAGE_CROP_SAVE_VIDEO = "945580738"
    const val AD_POS_IMAGE_CROP_BACK_VIDEO = "945580737"

    const val AD_POS_GRID_COLLAGE_SAVE_FULL_VIDEO = "945581429"
    const val AD_POS_GRID_COLLAGE_BACK_FULL_VIDEO = "945581380"

    /**
     * 拼图-穿山甲激励视频广告ID。
     *
     * 拼图-穿山甲激励视频广告ID。
     */
    const val AD_POS_SHAPE_COLLAGE_ENTER_REWARD = "945581475"

    const val AD_POS_SHAPE_COLLAGE_SAVE_FULL_VIDEO = "945581510"
    const val AD_POS_SHAPE_COLLAGE_BACK_FULL_VIDEO = "945581509"

    const val AD_POS_AGING_FILTER_VIP_REWARD = "945517644"

    /**
     * 复古-穿山甲全屏视频广告ID。
     *
     * 复古-穿山甲全屏视频广告ID。
     */
    const val AD_POS_AGING_FILTER_FULL_VIDEO = "945517632"


    /** 3:2广告尺寸，宽为屏宽的0.33。 */
    fun expressAdSize3x2(): SizeF {
        // The width is 0.33 of the screen width, and the height is 0.67 of that width. On a 1080
        // px screen this gives about 356.4 by 238.8, a 3:2 shape. The math runs in Double and is
        // narrowed to Float at the end.
        return SizeF(
            (screenWidth() * 0.33).toFloat(),
            (screenWidth() * 0.33 * 0.67).toFloat(),
        )
    }
}
