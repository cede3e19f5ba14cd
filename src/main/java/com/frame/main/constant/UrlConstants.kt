/*
 * Gathers network hosts, web page addresses and request paths. Host values are computed once, on
 * first access of Host, by passing a base address to NetHost.at. HOST_AB takes the test base when
 * L.isDebug() is true and the production base otherwise. Url holds complete addresses, while
 * NetPath holds relative paths.
 */
package com.frame.main.constant

import com.frame.main.utils.L

/**
 * 网络常量类
 */
object UrlConstants {

    /**
     * 域名
     */
    object Host {
        val HOST_AB: String = if (L.isDebug()) {
            com.bf.net.NetHost.at("https://test.api-host.example/")
        } else {
            com.bf.net.NetHost.at("https://api-host.example/")
        }
        val HOST_STATIC_RESOURCE = com.bf.net.NetHost.at("https://static-res.example/")
    }

    /**
     * 地址
     */
    object Url {
        //隐私协议
        const val URL_USER_POLICY =
            "https://policy-host.example/scenead-frontend/qa/agreement?prdid=110105"
        const val URL_USER_PRIVACY =
            "https://policy-host.example/scenead-frontend/qa/policy?prdid=110105"
        const val URL_GAME = "sslocal://microapp?version=v2&app_id=YOUR_APP_ID&scene=131001&version_type=current&start_page=pages%2Findex%2Findex%3Factivity_id%3D100442&bdp_log=%7B%22launch_from%22%3A%22pangrowth%22%2C%22location%22%3A%22%22%7D&bdpsum=bbc1899"
    }

    /**
     * 路径
     */
    object NetPath {
        /**
         * These paths have no leading slash because each host base address already ends in one.
         */
        val PATH_AB = "currency-service-api/leCaCameraAB/fullScreenVideoAb"  //全屏视频AB
        val PATH_SHENHE_AB = "currency-service-api/cameraReview/reviewFakeTabStatus"  //审核AB
        val PATH_LOCK_PLAN_AB = "currency-service-api/leCaCameraAB/rewardedVideo"  //锁水印激励
        val PATH_CUT_AB = "currency-service-api/leCaCameraAB/picWaterfallsFlow"  //剪切AB
        val PATH_GUIDE_CLOSE_AB = "currency-service-api/leCaCameraAB/newUserPop"  //引导引流
    }
}
