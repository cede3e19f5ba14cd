/*
 * Shows a non-cancellable exit dialog that recommends one feature, chosen by type, before the user
 * leaves the app. The constructor starts from the type saved in preferences. If the stored click
 * list lacks 1 or 2, it may replace the type with a random pick among the missing ones, and then
 * it builds the view. The colour, text, title and image getters all read type. Building the view
 * writes the other of the two types back to preferences, so successive dialogs alternate. Taps on
 * close, ok and exit go to the listener, and each show logs a statistics event.
 */
package com.bf.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bf.commonlib.util.dialog.BaseDialog
import com.bf.ext.read
import com.bf.statistics.StatisticUtil
import com.bf.statistics.StatisticsFunc
import com.bf.utils.BfPrefsHelper
import com.camera.funfun.R
import com.frame.main.utils.ImageLoaderUtils
import kotlin.math.absoluteValue
import kotlin.random.Random

class AppExitDialogNew(context: Context) : BaseDialog(context, R.style.AdConfirmTipDialog), View.OnClickListener {

    interface ConfirmDialogListener {
        fun onOk()
        fun onClose()
        fun onExitApp()
    }

    private var closeBtn: View? = null
    private var okBtn: View? = null
    private var exitBtn: View? = null


    var listen: ConfirmDialogListener? = null

    /**
     * Public and read by the getters and by show, so setting it after construction changes only
     * the logged statistic, not the view already built in init.
     */
    var type = BfPrefsHelper.shared.lastExitType
    private val list = arrayListOf<Int>()
    private val mSource = arrayListOf<Int>()
    private val needList = arrayListOf<Int>()
    init {
        // list holds the stored clicked-function ids and needList the candidate types 1 and 2. The
        // loop removes from needList every candidate that appears in list.
        list.addAll(context.read("bfClickFunction", arrayListOf<Int>()))
        needList.add(1)
        needList.add(2)
        mSource.addAll(needList)
        val needIterator = needList.listIterator()
        while (needIterator.hasNext() && list.isNotEmpty()) {
            val needId = needIterator.next()
            list.forEach { id ->
                if (needId == id) {
                    try {
                        // If an id appears twice in list, the second remove on the same element
                        // throws. The catch swallows it, and return@forEach only moves on to the
                        // next id.
                        needIterator.remove()
                    } catch (e: Exception) {
                        return@forEach
                    }
                }
            }
        }
        // A random type is chosen only when the stored list is non-empty and some candidate is
        // left. For example, list [1, 5] leaves needList [2] and type becomes 2, while list [1, 2]
        // empties needList and the saved type stays.
        if (list.size != 0 && needList.size != 0) {
            val random = Random(System.currentTimeMillis())
            type = needList[(random.nextInt().absoluteValue) % needList.size]
        }

        setContentView(R.layout.dlg_app_exit_new)
        initView()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private val startColor: Int
        get() {
            // Types 1 and 2 get their own three-stop gradient, and any other type gets -1, which
            // as an ARGB int is opaque white.
            return when (type) {
                1 -> {
                    Color.parseColor("#FF8575")
                }
                2 -> {
                    Color.parseColor("#3C88F3")
                }

                else -> {
                    -1
                }
            }
        }

    private val centernColor: Int
        get() {
            return when (type) {
                1 -> {
                    Color.parseColor("#F67668")
                }
                2 -> {
                    Color.parseColor("#4792F6")
                }
                else -> {
                    -1
                }
            }
        }

    private val endColor: Int
        get() {
            return when (type) {
                1 -> {
                    Color.parseColor("#F36558")
                }
                2 -> {
                    Color.parseColor("#3B87F2")
                }
                else -> {
                    -1
                }
            }
        }

    private val titleColor: Int
        get() {
            return when (type) {
                1 -> {
                    Color.parseColor("#FDE71B")
                }
                2 -> {
                    Color.parseColor("#7705D2")
                }
                else -> {
                    // 0 as an ARGB int is fully transparent.
                    0
                }
            }
        }

    private val tips: Int
        get() {
            // Only type 2 uses the young tip, and every other type, type 1 included, uses the old
            // tip.
            return when (type) {
                2 -> {
                    R.string.bfYoungTip
                }
                else -> {
                    R.string.bfOldTip
                }
            }
        }

    private val titleTextId: Int
        get() {
            return when (type) {
                1 -> {
                    R.string.head_title_aging
                }
                2 -> {
                    R.string.bfYoungTitle
                }
                3 -> {
                    R.string.bfCarton
                }
                4 -> {
                    R.string.head_title_cutout
                }
                5 -> {
                    R.string.bfHear
                }
                6 -> {
                    R.string.bfLayout
                }
                7 -> {
                    R.string.bfChangeFace
                }
                8 -> {
                    R.string.bfChangeHair
                }
                9 -> {
                    R.string.bfBabyForecast
                }
                10 -> {
                    R.string.bfAnimalForecast
                }
                11 -> {
                    R.string.bfAgeForecast
                }
                12 -> {
                    R.string.bfWhoMoreBeautiful
                }
                13 -> {
                    R.string.bfChangeClothes
                }
                14 -> {
                    R.string.bfPreviousCurrentLife
                }
                15 -> {
                    R.string.bfDifferentCountry
                }
                16 -> {
                    R.string.bfAnimalFace
                }
                17 -> {
                    R.string.bfChangeGender
                }
                else -> {
                    -1
                }
            }
        }

    /**
     * Read only when topImage is -1, which is every type but 1, and only type 2 names a Lottie
     * asset.
     */
    private val lottieAssertFile: String
        get() = when (type) {
            2 -> "funfun_exit_youth.json"
            else -> ""
        }

    private val topImage: Int
        get() = when (type) {
            1 -> {
                R.drawable.funfun_old
            }
            else -> {
                -1
            }
        }

    private fun initView() {
        closeBtn = findViewById(R.id.close_btn)
        if (closeBtn != null) {
            closeBtn!!.setOnClickListener(this)
        }
        okBtn = findViewById(R.id.ok_btn)
        if (okBtn != null) {
            okBtn!!.setOnClickListener(this)
        }
        val bottomText = findViewById<TextView>(R.id.tv_content)
        exitBtn = findViewById(R.id.btn_exit)

        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, centernColor, endColor))
        val funcImg = findViewById<View>(R.id.func_image_view)
        funcImg.background = gd
        gd.mutate()
        // Type 1 shows a static drawable in the Lottie view, and other types go through
        // ImageLoaderUtils with the asset name.
        if (topImage != -1) {
            findViewById<LottieAnimationView>(R.id.vImageTop).setImageResource(topImage)
        } else {
            ImageLoaderUtils.imageLoader(context, lottieAssertFile, findViewById<LottieAnimationView>(R.id.vImageTop))
        }
        findViewById<TextView>(R.id.vTvTitle).setText(titleTextId)
        bottomText.setText(tips)
        // 点击退出
        findViewById<TextView>(R.id.btn_exit).setOnClickListener {
            // Dismisses before calling onExitApp, so the listener runs with the dialog already
            // closed.
            dismiss()
            listen?.onExitApp()
        }
        findViewById<TextView>(R.id.vTvTitle).setTextColor(titleColor)
        // The same tip string fills both the bottom content text and the subtitle.
        findViewById<TextView>(R.id.vTvSubtitle).text = context.resources.getString(tips)
        // Saves the opposite type for next time: 1 stores 2 and any other type stores 1. For
        // example, a dialog showing type 2 makes the next one start at 1 unless the random pick
        // overrides it.
        BfPrefsHelper.shared.lastExitType = if(type == 1) {
            2
        } else {
            1
        }
    }

    override fun onClick(view: View) {
        if (view == closeBtn) {
            listen?.onClose()
        } else if (view == okBtn) {
            listen?.onOk()
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show, with the feature name for the current type.
        StatisticsFunc.statisticCamera("退出推荐弹窗展示", StatisticUtil.getFuncName(type), "", "")
    }
}
