/*
 * Scene name strings for ad placements, kept apart from the numeric placement IDs in AdConstants.
 * Several values differ from their constant names. For example, agingFilterPageVipReward holds
 * "agingPageVip" and wallpaperReward holds "WallpaperUnlockReward". Anything that matches scenes
 * by string must therefore use the value, not the constant name.
 */
package com.bf.common.constants

/**
 * Ad场景标识。
 *
 * abTest业务使用场景标识。
 */
object AdScenes {

    const val imageEditBackVideo = "imageEditBackVideo"

    const val imageEditSaveVideo = "imageEditSaveVideo"

    const val agingFilterPageVipReward = "agingPageVip"

    const val agingFilterPageSaveFullVideo = "agingPageSave"

    const val agingFilterPageBackFullVideo = "agingPageBack"

    /**
     * 拼图进入效果page ShapeCollage
     */
    const val shapeCollagePageVipReward = "shapeCollagePageVip"

    const val shapeCollagePageSaveFullVideo = "shapeCollagePageSave"

    const val shapeCollagePageBackFullVideo = "shapeCollagePageBack"


    /**
     * 栅栏拼图进入效果page GridCollage
     */
    const val gridCollagePageVipReward = "gridCollagePageVip"

    const val gridCollagePageSaveFullVideo = "gridCollagePageSave"

    const val gridCollagePageBackFullVideo = "gridCollagePageBack"


    /**
     * 首页应用滤镜功能激励视频。
     */
    const val mainPageImageFilterReward = "mainPageFilter"

    /**
     * 壁纸页面应用壁纸功能激励视频。
     */
    const val wallpaperReward = "WallpaperUnlockReward"

    const val wallpaperBackAd = "WallpaperBackAd"

    /**
     * 首页应用抠图功能激励视频。
     */
    const val mainPageCutoutReward = "mainPageCutout"

    /**
     * 首页应用拼图功能激励视频。
     */
    const val mainPageShapeCollageReward = "mainPageShapeCollage"

    /**
     * 抠图页面应用功能激励视频。
     */
    const val cutoutDetailReward = "cutoutDetailReward"

    /**
     * Cutout scenes cover the detail and apply rewards, the save and back videos, and an apply
     * banner.
     */
    const val cutoutApplyReward = "cutoutApplyReward"

    const val cutoutSaveVideo = "cutoutSaveVideo"

    const val cutoutBackVideo = "cutoutBackVideo"

    const val loadingPageSplash = "loadingPage"

    const val cutoutApplyBanner = "cutoutApplyBanner"
}
