/*
 * Turns a configured action string from an Ops entry into something the app can act on, and reads
 * that entry's view layout settings. On construction, the scheme before "://" picks the
 * ActionType, and decodeParameter fills actionPath and the query map. dealAction then routes by
 * that type: DIALOG actions may first pass through a reward-ad confirm dialog, and both it and
 * FUNCTION end in sendToAppContent, which maps a numeric code to a screen, often after a photo
 * picker. ViewConfig separately parses padding, margin and bottom-line values, given in dp, from
 * the same Ops property.
 */
package com.bf.bean

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.bf.MhCameraApp
import com.bf.activity.ConfigActivity
import com.bf.activity.EditActivity
import com.bf.activity.PreLifeActivity
import com.bf.activity.PreLifeAnimationActivity
import com.bf.activity.PreviewActivity
import com.bf.activity.WallpaperActivity
import com.bf.age.AgeForecastActivity
import com.bf.animalForecast.AnimalForecastActivity
import com.bf.babyForecast.BabyForecastActivity
import com.bf.beautyCompetition.BeautyActivity
import com.bf.cartoon.CartoonFaceActivity
import com.bf.commonlib.util.isNetworkOk
import com.bf.cutout.CutoutListActivity
import com.bf.dialogs.ConfirmDialogListener
import com.bf.dialogs.NoNetworkDialog
import com.bf.dialogs.RewardAdConfirmDialogV2
import com.bf.ext.openPhotoSelector
import com.bf.ext.read
import com.bf.ext.write
import com.bf.fix.FixPictureActivity
import com.bf.greeting.GreetingActivity
import com.bf.home.fragments.statisticConfirmClose
import com.bf.home.fragments.statisticConfirmOk
import com.bf.imageProcess.imageCollage.BitmapBean
import com.bf.imageProcess.imageCollage.shape.store.ShapeCollageStoreActivity
import com.bf.imageProcess.imageCollage.template.GridCollageActivity
import com.bf.imageProcess.imageFilter.ImageFilterActivity
import com.bf.merge.MergeFaceActivity
import com.bf.merge.SexChangeActivity
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ActionUtil
import com.bf.utils.ResUnlockUtil
import com.bf.utils.SdkUtil
import com.bf.utils.toastShortInCenter
import com.bf.vip.VIPMgr
import com.camera.funfun.R
import com.frame.main.ext.dp2px
import com.frame.main.ext.sendToActivity
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The Ops argument may be null. Every field below is filled during construction, so dealAction and
 * isTargetFunction see the parsed state without further setup.
 */
class ConfigHandle(val action: Ops?) {
    enum class ActionType {
        HTTP,
        FUNCTION,
        DIALOG,
        UNKNOWN,
    }

    /**
     * The key named here is looked up in the parameter map to find a function code carried in the
     * query string instead of the path.
     */
    object Constants {
        /**
         * 通过点击位置类型判断（#data属性#action#actionCode字段）点击事件
         *
         */
        const val PARAMETER_ACTION_CODE = "actionCode"

    }

    /**
     * Stays UNKNOWN when the action is null, has no "://", or has an unrecognised scheme.
     */
    var actionType: ActionType = ActionType.UNKNOWN
    var actionPath = ""
    /**
     * Holds query pairs from the action string; a repeated key keeps its last value.
     */
    var parameter = HashMap<String, String>()
    /**
     * Falls back to -1 when the Ops or its property is null; isTargetFunction compares against it.
     */
    var actionCode = action?.ops_property?.actionCode ?: -1

    // view相关的配置属性
    val viewConfig = ViewConfig(action)

    /**
     * A null property becomes "", and indexOf("://") then returns -1. substring(0, -1) throws, and
     * the catch turns that, like any missing "://", into UNKNOWN with an empty path.
     */
    init {
        try {
            if (action != null) {
                val actionValue = action.ops_property?.action ?: ""
                when (actionValue.substring(0, actionValue.indexOf("://"))) {
                    "http" -> {
                        actionType = ActionType.HTTP
                        decodeParameter(action)
                    }

                    "https" -> {
                        actionType = ActionType.HTTP
                        decodeParameter(action)
                    }

                    "appDialog" -> {
                        actionType = ActionType.DIALOG
                        decodeParameter(action)
                    }

                    "appContent" -> {
                        actionType = ActionType.FUNCTION
                        decodeParameter(action)
                    }

                    else -> {
                        actionType = ActionType.UNKNOWN
                        actionPath = ""
                    }
                }
            } else {
                actionType = ActionType.UNKNOWN
                actionPath = ""
            }
        } catch (e: Exception) {
            actionType = ActionType.UNKNOWN
            actionPath = ""
        }
    }

    /**
     * otherData is modified in place: the FUNCTION branch stores the parameter map under
     * "parameterContent", which is where code 3 in sendToAppContent reads "cateIndex". HTTP
     * actions match no branch and do nothing.
     */
    fun dealAction(context: Activity, otherData: HashMap<String, Any> = HashMap()) {
        when (actionType) {
            ActionType.FUNCTION -> {
                writeClickFunction(actionPath, context)
                otherData["parameterContent"] = parameter
                sendToAppContent(
                    context,
                    actionPath,
                    false,
                    false,
                    otherData = otherData,
                    action
                )
            }

            // Three tiers. A path in the gated code set is checked for unlock. Otherwise an
            // actionCode query value in that set is checked the same way. Otherwise the path is
            // launched directly with isReward true.
            ActionType.DIALOG -> {
                try {
                    // 这些功能可能需要看激励广告解锁
                    if (actionPath in setOf(
                            "1", "2", "3", "4", "5", "6", "7", "8", "9",
                            "10", "11", "12", "13", "14", "15", "16", "17", "20"
                        )
                    ) {
                        writeClickFunction(actionPath, context)
                        // The ad is skipped when the code was unlocked today, the user is VIP,
                        // SdkUtil.isCheckOpen() is true, or a stored boolean keyed
                        // "needFunctionDialog" plus the path is true. In that case the screen
                        // opens with isReward false.
                        if (ResUnlockUtil.isUnlockedToday(actionPath.toInt()) || VIPMgr.isVip || SdkUtil.isCheckOpen() || context.read(
                                "needFunctionDialog" + actionPath, false
                            )
                        ) {
                            // 已经解锁过了

                            sendToAppContent(
                                context,
                                actionPath,
                                isReward = false,
                                isNotification = false,
                                otherData = otherData,
                                action
                            )
                        } else {

                            // Reached only when none of the unlock conditions hold; both listener
                            // callbacks dismiss this dialog themselves.
                            val dialog = RewardAdConfirmDialogV2(context, actionPath.toInt())
                            dialog.setListen(object : ConfirmDialogListener {
                                // Today's unlock is recorded only for codes 9, 10, 12, 13, 14 and
                                // 15, and only after a successful ad. The screen is then opened
                                // whatever the ad result, with isReward equal to isAdSuccess.
                                override fun onClose(isAdSuccess: Boolean) {
                                    statisticConfirmClose(actionPath.toInt())
                                    if (isAdSuccess && (actionPath == "15" || actionPath == "14" || actionPath == "13" || actionPath == "12" || actionPath == "10" || actionPath == "9")) {
                                        ResUnlockUtil.setTodayUnlocked(actionPath.toInt())
                                    }
                                    dialog.dismiss()
                                    sendToAppContent(
                                        context,
                                        actionPath, isAdSuccess, false,
                                        otherData, action
                                    )
                                }

                                // Records the statistic and dismisses the dialog; when the network
                                // is down, a NoNetworkDialog is shown. No screen is opened from
                                // this callback.
                                override fun onOk() {
                                    statisticConfirmOk(actionPath.toInt())
                                    dialog.dismiss()
                                    if (!isNetworkOk()) {
                                        NoNetworkDialog(context).show()
                                        return
                                    }
                                }
                            })
                            dialog.show()
                        }
                    } else if (parameter[Constants.PARAMETER_ACTION_CODE]?.toString() in setOf(
                            "1", "2", "3", "4", "5", "6", "7", "8", "9",
                            "10", "11", "12", "13", "14", "15", "16", "17", "20"
                        )
                    ) {
                        writeClickFunction(actionPath, context)
                        // Unlike the first tier, the stored "needFunctionDialog" flag is not
                        // consulted here. An already unlocked launch passes isReward true.
                        if (ResUnlockUtil.isUnlockedToday(parameter[Constants.PARAMETER_ACTION_CODE]!!.toInt()) || VIPMgr.isVip || SdkUtil.isCheckOpen()) {
                            // 已经解锁过了

                            sendToAppContent(
                                context,
                                parameter[Constants.PARAMETER_ACTION_CODE]!!.toString(),
                                isReward = true,
                                isNotification = false,
                                otherData = otherData,
                                action
                            )
                        } else {
                            val dialog =
                                RewardAdConfirmDialogV2(
                                    context,
                                    parameter[Constants.PARAMETER_ACTION_CODE]!!.toInt()
                                )
                            dialog.setListen(object : ConfirmDialogListener {
                                override fun onClose(isAdSuccess: Boolean) {
                                    statisticConfirmClose(parameter[Constants.PARAMETER_ACTION_CODE]!!.toInt())
                                    // The condition tests actionPath, while the code marked
                                    // unlocked is the actionCode parameter, so with path "x" above
                                    // nothing is recorded.
                                    if (isAdSuccess && (actionPath == "15" || actionPath == "14" || actionPath == "13" || actionPath == "12" || actionPath == "10" || actionPath == "9")) {
                                        ResUnlockUtil.setTodayUnlocked(parameter[Constants.PARAMETER_ACTION_CODE]!!.toInt())
                                    }
                                    dialog.dismiss()
                                    sendToAppContent(
                                        context,
                                        parameter[Constants.PARAMETER_ACTION_CODE]!!.toString(), isAdSuccess, false,
                                        otherData, action
                                    )
                                }

                                override fun onOk() {
                                    statisticConfirmOk(parameter[Constants.PARAMETER_ACTION_CODE]!!.toInt())
                                    dialog.dismiss()
                                    if (!isNetworkOk()) {
                                        NoNetworkDialog(context).show()
                                        return
                                    }
                                }
                            })
                            dialog.show()
                        }
                    } else {
                        // Any other path, such as "25", or a non-numeric path without a gated
                        // actionCode, goes straight to sendToAppContent with isReward true.
                        sendToAppContent(
                            context,
                            actionPath,
                            isReward = true,
                            isNotification = false,
                            otherData = otherData,
                            action
                        )
                    }
                } catch (e: Exception) {
                    // A failing toInt or dialog call is only printed; no screen opens and no toast
                    // is shown.
                    e.printStackTrace()
                }
            }

            // Every action that failed to parse ends here with a centred error toast.
            ActionType.UNKNOWN -> {
                toastShortInCenter(
                    context,
                    MhCameraApp.application.resources.getString(
                        R.string.actionErrorTip
                    )
                )
            }

            else -> {}
        }
    }

    fun decodeParameter(action: Ops?) {
        // action://path?key1=value1&key2=value2
        if (action != null) {
            // Adding 3 skips past the "://" separator itself.
            actionPath =
                (action.ops_property?.action ?: "").substring(
                    (action.ops_property?.action
                        ?: "").indexOf("://") + 3
                )
            if (actionPath.contains("?")) {
                actionPath =
                    actionPath.substring(0, actionPath.indexOf("?"))
            }
            try {
                // Only the text between the first and second "?" is read; anything after a second
                // "?" is ignored.
                val newArr = action.ops_property?.action?.split("?");
                if ((newArr?.size ?: 0) >= 2) {
                    val these = newArr?.get(1)?.split("&") ?: emptyList()
                    for (pair in these) {
                        val newThisArr = pair.split("=")

                        parameter[newThisArr[0]] = newThisArr[1]
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The actionCode test runs first and short-circuits. When it fails and the path is not
     * numeric, toInt throws and the result is false.
     */
    fun isTargetFunction(functionId: Int): Boolean {
        return try {
            actionCode == functionId || actionPath.toInt() == functionId
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Keeps a persisted list of distinct clicked function codes under "bfClickFunction". A code
     * already in the list returns before writing, and a non-numeric type throws and is ignored, so
     * nothing is stored.
     */
    private fun writeClickFunction(type: String, context: Activity?) {
        try {
            val typeInt = type.toInt()
            context?.read("bfClickFunction", ArrayList<Int>())?.let { data ->
                for (item in data) {
                    if (item.toInt() == typeInt) {
                        return
                    }
                }
                data.add(typeInt)
                context?.write("bfClickFunction", data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each group is parsed in its own try, so a bad padding string does not stop the margin or
     * line parsing. Values are "start,top,end,bottom" in dp. When viewPadding is absent, the
     * "0,0,0,0" fallback overwrites the 10f defaults. Those survive only when parsing fails first.
     * For example, "5,6" sets start 5 and top 6, then throws at index 2, leaving end at 10 and
     * bottom at 0.
     */
    class ViewConfig(ops: Ops?) {
        // view相关的配置属性
        // padding属性
        // margin属性
        // 底部线条
        private var mViewPaddingStart: Float = 10f
        private var mViewPaddingTop: Float = 0f
        private var mViewPaddingEnd: Float = 10f
        private var mViewPaddingBottom: Float = 0f
        private var mViewMarginStart: Float = 0f
        private var mViewMarginTop: Float = 0f
        private var mViewMarginEnd: Float = 0f
        private var mViewMarginBottom: Float = 0f

        /**
         * The fallback string has alpha 00, so an absent colour is also fully transparent.
         */
        private var mViewBottomLineColor: Int = Color.TRANSPARENT
        private var mViewBottomLineHeight: Float = 0f

        init {
            val gson = Gson()
            try {
                // viewPadding
                // "Ops_property":{"viewPadding": "10,0,20,0",
                (ops?.ops_property?.viewPadding ?: "0,0,0,0").split(",").run {
                    mViewPaddingStart = this[0].toFloat()
                    mViewPaddingTop = this[1].toFloat()
                    mViewPaddingEnd = this[2].toFloat()
                    mViewPaddingBottom = this[3].toFloat()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // viewMargin
                //"Ops_property":{"viewMargin": "10,0,20,0"}
                (ops?.ops_property?.viewMargin ?: "0,0,0,0").split(",").run {
                    mViewMarginStart = this[0].toFloat()
                    mViewMarginTop = this[1].toFloat()
                    mViewMarginEnd = this[2].toFloat()
                    mViewMarginBottom = this[3].toFloat()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // bottomLineColor
                //"Ops_property":{"bottomLineColor": "#00FF00", 橙色：#FF8000
                //"bottomLineHeight": "10" dp值
                mViewBottomLineColor =
                    Color.parseColor(ops?.ops_property?.bottomLineColor ?: "#00FFFFFF")
                // Runs only if parseColor succeeded; an invalid colour string leaves the height at
                // 0 as well.
                mViewBottomLineHeight =
                    (ops?.ops_property?.bottomLineHeight ?: 0).toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // getter
        val viewBottomLineColor: Int
            get() = mViewBottomLineColor

        /**
         * Values are stored in dp; isPx converts through dp2px. Unlike the other getters, this one
         * has no default for isPx.
         */
        fun getViewBottomLineHeight(isPx: Boolean): Float {
            return if (isPx) dp2px(mViewBottomLineHeight)
                .toFloat() else mViewBottomLineHeight
        }

        fun getViewMarginBottom(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewMarginBottom)
                .toFloat() else mViewMarginBottom
        }

        fun getViewMarginEnd(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewMarginEnd)
                .toFloat() else mViewMarginEnd
        }

        fun getViewMarginStart(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewMarginStart)
                .toFloat() else mViewMarginStart
        }

        fun getViewMarginTop(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewMarginTop)
                .toFloat() else mViewMarginTop
        }

        fun getViewPaddingBottom(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewPaddingBottom)
                .toFloat() else mViewPaddingBottom
        }

        fun getViewPaddingEnd(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewPaddingEnd)
                .toFloat() else mViewPaddingEnd
        }

        fun getViewPaddingStart(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewPaddingStart)
                .toFloat() else mViewPaddingStart
        }

        fun getViewPaddingTop(isPx: Boolean = false): Float {
            return if (isPx) dp2px(mViewPaddingTop)
                .toFloat() else mViewPaddingTop
        }
    }

    companion object {
        /**
         * Only the first selected item is used. An empty result never invokes the callback. On
         * Android Q and above the path string is parsed as a Uri; below that it is wrapped as a
         * file Uri. A null item yields an empty path.
         */
        private fun selectPhoto(context: Activity, callback: (Uri?) -> Unit) {
            context.openPhotoSelector { result: List<LocalMedia?> ->
                if (result.isNotEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 这里是将普通的路径转换成uri
                        val localMedia = result[0]
                        callback.invoke(
                            Uri.parse(localMedia?.getPath() ?: "")
                        )
                    } else {
                        val localMedia = result[0]
                        callback.invoke(
                            Uri.fromFile(
                                File(
                                    localMedia?.getPath() ?: ""
                                )
                            )
                        )
                    }
                }
            }
        }

        /**
         * Passes 9 to the picker and always invokes the callback, possibly with an empty list;
         * null items are skipped.
         */
        private fun selectPhotoList(context: Activity, callback: (List<Uri>) -> Unit) {
            context.openPhotoSelector(9) { result: List<LocalMedia?> ->
                val uris: MutableList<Uri> = ArrayList()
                if (result.isNotEmpty()) {
                    for (item: LocalMedia? in result) {
                        if (item != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 这里是将普通的路径转换成uri
                                uris.add(
                                    Uri.parse(item.getPath() ?: "")
                                )
                            } else {
                                uris.add(
                                    Uri.fromFile(
                                        File(
                                            item.getPath() ?: ""
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                callback.invoke(uris)
            }
        }

        /**
         * 根据功能编号打开对应的功能页面
         */
        fun sendToAppContent(
            context: Activity,
            contentType: String,
            isReward: Boolean = false,
            isNotification: Boolean = false,
            otherData: HashMap<String, Any> = HashMap(),
            ops: Ops? = null
        ) {
            // contentType must parse as an Int; otherwise the catch swallows the error and nothing
            // opens. Codes with no branch, such as 22, also do nothing.
            try {
                var type = contentType.toInt()
                when (type) {
                    // These codes share one capture-and-edit flow that receives the code, 80 and
                    // isReward. Code 20 then diverts to CartoonFaceActivity with isNotification.
                    // The others open EditActivity with the given Ops or a new one, plus an
                    // optional "mountId" string.
                    1, 2, 15, 20 -> {
                        ActionUtil.startTakePhotoToEdit(
                            context, type,
                            80, isReward
                        ) { uris ->
                            if (uris != null && uris.isNotEmpty()) {
                                if (type == 20) {
                                    CartoonFaceActivity.start(
                                        context,
                                        uris[0],
                                        isNotification
                                    )
                                    return@startTakePhotoToEdit
                                }

                                EditActivity.start(
                                    context,
                                    ops ?: Ops(),
                                    uris[0],
                                    isReward,
                                    otherData["mountId"] as? String
                                )
                            }
                        }
                    }

                    //相册
                    3 -> selectPhoto(context) { uri ->
                        if (uri != null) {
                            try {
                                // "parameterContent" is the map dealAction stored for FUNCTION
                                // actions. A non-numeric "cateIndex" throws inside this try and
                                // falls back to opening the filter screen without a category.
                                if (otherData.get("parameterContent") != null) {
                                    val selectedCategoryIndex =
                                        (otherData.get("parameterContent") as HashMap<String, String>).get("cateIndex")
                                    ImageFilterActivity.start(
                                        context,
                                        uri,
                                        isReward,
                                        selectedCategoryIndex?.toInt() ?: 0
                                    )
                                } else {
                                    ImageFilterActivity.start(context, uri, isReward)
                                }
                            } catch (e: Exception) {
                                ImageFilterActivity.start(context, uri, isReward)
                            }
                        }
                    }

                    //人像抠图
                    4 -> CutoutListActivity.start(context, isReward)
                    //多图拼图
                    5 -> {
                        // Opens the store directly, with no photo selection first.
                        context.sendToActivity(ShapeCollageStoreActivity::class.java).go()
                    }

                    6 -> {
                        // Each chosen Uri is wrapped in a BitmapBean; the collage screen is
                        // started even when the list is empty.
                        selectPhotoList(context) { uris: List<Uri> ->
                            val uriList = ArrayList<BitmapBean>()
                            for (uri in uris) {
                                val bean = BitmapBean()
                                bean.mUri = uri
                                uriList.add(bean)
                            }
                            GridCollageActivity.startCollageActivityWithEntry(
                                context,
                                uriList,
                                100,
                                false,
                                true
                            )
                        }
                    }
                    //祭祖
                    8 -> {
                        // Codes 8, 13 and 14 open the same screen with identical arguments.
                        PreLifeAnimationActivity.start(
                            context,
                            ops ?: Ops(),
                            isReward,
                            otherData["mountId"] as? String
                        )
                    }

                    //宝宝预测
                    9 -> BabyForecastActivity.start(context, null, isReward)
                    // 试用美颜功能
                    12 -> {
                        BeautyActivity.start(context, isReward)
                    }
                    // 超级变脸
                    7 -> selectPhoto(context) { uri ->
                        if (uri != null) {
                            MergeFaceActivity.start(context, uri, isReward)
                        }
                    }
                    // 变龄
                    10, 11, 16 -> {
                        // Code 10 goes to AnimalForecastActivity, and codes 11 and 16 go to
                        // AgeForecastActivity; an empty result opens neither.
                        ActionUtil.startTakePhotoToEdit(
                            context, type,
                            80, isReward
                        ) { uris ->
                            if (uris.isNotEmpty() && type == 10) {
                                AnimalForecastActivity.start(context, uris[0], isReward)
                            } else if (uris.isNotEmpty()) {
                                AgeForecastActivity.start(context, uris[0], isReward)
                            }
                        }
                    }
                    // 复活
                    13 -> {
                        PreLifeAnimationActivity.start(
                            context,
                            ops ?: Ops(),
                            isReward,
                            otherData["mountId"] as? String
                        )
                    }
                    // 上香
                    14 -> {
                        PreLifeAnimationActivity.start(
                            context,
                            ops ?: Ops(),
                            isReward,
                            otherData["mountId"] as? String
                        )
                    }
                    // 变性
                    17 -> {
                        // The unlock state is read before the picker opens and is passed instead
                        // of isReward.
                        var unlocked = ResUnlockUtil.isUnlockedToday(17)
                        selectPhoto(context) { uri ->
                            if (uri != null) {
                                SexChangeActivity.start(context, uri, unlocked)
                            }
                        }
                    }
                    // 编辑
                    18 -> {
                        selectPhoto(context) { uri ->
                            if (uri != null) {
                                // Fully qualified because a different EditActivity is imported at
                                // the top.
                                com.bf.edit.EditActivity.start(context, uri)
                            }
                        }

                    }
                    // 动图 壁纸
                    19 -> {
                        // Both entries must be present with the right types, or nothing opens.
                        // Code 24 below casts without this check, so missing data throws into the
                        // outer catch.
                        if (otherData["opsData"] is Ops && otherData["itemPosition"] is Int) {
                            WallpaperActivity.start(
                                context,
                                otherData["opsData"] as? Ops,
                                otherData["itemPosition"] as Int
                            )

                        }
                    }

                    // 图片修复
                    21 -> {
                        // Uses its own picker so that a statistic can be logged before launching;
                        // like selectPhoto, it takes only the first item and picks the Uri form by
                        // SDK level.
                        context.openPhotoSelector { result: List<LocalMedia?> ->
                            if (result.isNotEmpty()) {
                                StatisticsFunc.statisticCamera(
                                    "选择图片成功",
                                    StatisticUtil.getFuncName(21),
                                    "",
                                    ""
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // 这里是将普通的路径转换成uri
                                    val localMedia: LocalMedia? = result[0]
                                    FixPictureActivity.start(
                                        context,
                                        Uri.parse(localMedia?.getPath() ?: ""),
                                        isNotification
                                    )
                                } else {
                                    val localMedia: LocalMedia? = result[0]
                                    FixPictureActivity.start(
                                        context,
                                        Uri.fromFile(File(localMedia?.getPath() ?: "")),
                                        isNotification
                                    )
                                }
                            }
                        }
                    }

                    23 -> {
                        GreetingActivity.start(context, isNotification)
                    }

                    24 -> {
                        PreviewActivity.start(
                            context,
                            otherData["opsData"] as Ops,
                            otherData["itemPosition"] as Int
                        )
                    }

                    25 -> {
                        // The Ops is passed through as is, possibly null, while code 26
                        // substitutes a new Ops and an empty mount id.
                        ConfigActivity.startActivity(context, ops)
                    }

                    26 -> {
                        PreLifeActivity.start(context, ops ?: Ops(), isReward, "")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A reduced form of the DIALOG flow. It never records a daily unlock, and it launches with
         * default otherData and no Ops. A non-numeric actionPath throws here, because nothing
         * catches it.
         */
        fun showRewardDialog(context: Activity, actionPath: String) {
            val dialog = RewardAdConfirmDialogV2(context, actionPath.toInt())
            dialog.setListen(object : ConfirmDialogListener {
                override fun onClose(isAdSuccess: Boolean) {
                    // Closing the dialog always leads to a launch, with isReward true only after a
                    // successful ad.
                    statisticConfirmClose(actionPath.toInt())
                    dialog.dismiss()
                    sendToAppContent(context, actionPath, isAdSuccess)
                }

                // As in dealAction, confirming only dismisses the dialog and reports a missing
                // network; the launch waits for onClose.
                override fun onOk() {
                    statisticConfirmOk(actionPath.toInt())
                    dialog.dismiss()
                    if (!isNetworkOk()) {
                        NoNetworkDialog(context).show()
                    }
                }
            })
            dialog.show()
        }
    }
}
