/*
 * Holds the product ID ID_PROUDT plus four APPID_ strings, one for each named network.
 */
package com.bf.common.constants

object XMConst {

    const val ID_PROUDT = "110105"
    const val APPID_CSJ = "YOUR_CSJ_APP_ID"
    const val APPID_GDT = "YOUR_GDT_APP_ID"
    const val APPID_BAIDU = "YOUR_BAIDU_APP_ID"

    const val APPID_KSHOU = "YOUR_KSHOU_APP_ID"
}
