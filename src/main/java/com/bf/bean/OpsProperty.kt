package com.bf.bean

import android.net.Uri
import java.io.Serializable

/**
 * Properties declared var (action, isVip, actionCode, preview and others) take part in the
 * generated equals and hashCode, so changing one after the instance is put in a hash set or used
 * as a map key makes it unfindable there. Padding and margin hold four comma-separated numbers in
 * the order left, right, top, bottom. The colour defaults are #AARRGGBB strings: "#00000000" is
 * fully transparent, "#ffffffff" opaque white, "#ff000000" opaque black.
 */
data class OpsProperty(
    /**
     * 横屏样式
     * -1 无效
     * 0 瀑布流(双列)
     * 1 单列(精品竖滑)
     * 2 单列(创意横滑) 特效/九宫格
     * 3 瀑布流()三列
     */
    val displayStyle: Int? = -1,
    /**
     * 功能的icon
     */
    val functionIcon: String? = "",
    /**
     * 功能名称
     */
    val tabName: String? = "",

    /**
     * 应用
     * 瀑布流列数
     */
    val spanCount: Int = 2,

    /**
     * 0 大图无底无标签
     * 1大图底部半透明其他无
     * 2大图底部半透明+borderRadius
     * 3大图无底 title title背景 文字(描边)
     */
    val itemStyle: Int? = 0,

    /**
     * 行为
     *
     */
    var action: String? = "",
    /**
     * 行为携带内容
     */
    val actionData: String? = "",

    /**
     * 背景图
     */
    val bgImage: String? = "",

    /**
     * 预览图
     */
    val fgImage: String? = "",

    /**
     * 资源类型
     * Image
     * Video
     * Gif
     */
    val imageType: String? = "",

    /**
     * 宽高比
     */
    val ratio: String? = "",
    /**
     * 标签
     */
    val subtitle: String? = "",
    /**
     * 标题
     */
    val title: String? = "",

    /**
     * true 不可以直接用 false 可以直接使用
     */
    var isVip: Boolean? = true,
    /**
     * 0男，1女
     */
    val gender: Int? = -1,

    var preview: String? = null,

    var originalImage : String? = null,
    /**
     * 全局功能code
     */
    val appFunctionCode : Int? = 0,
    /**
     * 应用功能code
     */
    val functionCode : Int? = 0,
    /**
     * 应用功能图片选中icon
     */
    val functionSelectIcon : String? = "",
    /**
     * 应用功能图片未选中icon
     */
    val functionUnselectIcon : String? = "",
    /**
     * 是否要title
     */
    val isNeedTitle : Boolean? = false,
    /**
     * 是否要title文字
     */
    val isNeedTitleText : Boolean? = true,
    /**
     * 年龄
     */
    val age : Int? = -1,
    /**
     * 行为code
     */
    var actionCode : Int? = -1,
    /**
     * 模板id 0空模板
     */
    val cateId : Int? = -10,

    /**
     * 结尾文字按钮行为
     */

    val endTitleImageAction : String?= "",
    /**
     * 功能结尾图片
     */
    val functionEndIcon : String? = "",
    /**
     * 圆角
     */
    val corner : Int? = 10,

    var isSourceImage : Boolean? = false,

    @Transient var androidLocalUri : Uri ? = null,

    /**
     * 左，右，上 ，下
     */
    var viewPadding : String? = "0,0,0,0",

    var viewMargin : String? = "0,0,0,0",

    var viewBackground : String? = "",

    var titleBarStyle : Int? = 2,

    var bottomLineHeight :Int? = 0,

    var bottomLineColor :String? = "#ffffffff",

    var titleBarTextColor :String? = "#ff000000",

    var tabBarBackgroundColor :String? = "#00000000",

): Serializable {
    /** The name the template screens use for isVip. */
    var vip: Boolean?
        get() = isVip
        @JvmName("assignVip") set(value) { isVip = value }
}
