/*
 * Decides how the cutout entry opens, shows a guide dialog, and logs statistics events for an
 * unlock dialog. onCutoutClick clears CutRewardController, then either opens content through
 * ConfigHandle.sendToAppContent or shows ConfigHandle.showRewardDialog, with the tag "4" in both
 * cases. showUserGuide shows the same GuideDialog whatever the app's winningIdea holds. The three
 * statistic helpers share one mapping of entrance numbers 1 to 18 to feature labels. Each passes
 * its own action label to StatisticsFunc.statisticCamera, and any other number sends no event.
 */
package com.bf.home.fragments

import com.bf.dialogs.GuideDialog
import com.bf.statistics.StatisticsFunc

/**
 * Clears CutRewardController before either branch runs, so both paths start from the cleared
 * controller. activity!! throws if the fragment has no activity at click time.
 */
fun com.bf.home.fragments.FragmentHome.onCutoutClick() {
    com.bf.cutout.CutRewardController.clear()
    // The tag is the string "4", the same number the statistic helpers below map to the one-tap
    // cutout label, 一键抠图.
    val tag = 4.toString()
    //第一种情况：过审或会员
    if (com.bf.utils.SdkUtil.isCheckOpen() || com.bf.vip.VIPMgr.isVip()) {
        // Here the third argument is true and no reward dialog is shown; in the else branch only
        // the reward dialog is called with the same tag.
        com.bf.bean.ConfigHandle.sendToAppContent(
            activity!!,
            tag,
            true
        )
    } else {
        //第二种情况：非过审
        com.bf.bean.ConfigHandle.showRewardDialog(activity!!, tag)
    }
}




             /**
              * Returns without showing anything when there is no activity, or when it is finishing
              * or destroyed, so the dialog is never attached to a host that is going away.
              */
             fun com.bf.home.fragments.FragmentHome.showUserGuide(onFuncTry: (Int, Boolean) -> Unit) {
                                activity ?: return
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                    return
                }
                 // 各入口不作区分，统一展示同一引导
                 when (com.bf.MhCameraApp.sharedApp.winningIdea) {
                    "变年轻" -> {
                    }
                    "抠图" -> {
                    }
                    "漫画滤镜" -> {
                    }
                    "变老" -> {
                    }
                    else -> {
                    }
                }
                // Every when branch above is empty, so the result does not depend on winningIdea.
                // The dialog is always built with 2 and the caller's onFuncTry, then shown through
                // childFragmentManager with an empty tag.
                GuideDialog(2,onFuncTry).show(childFragmentManager, "")
            }



/**
 * Logs the close action "弹窗关闭" with the label for the entrance. For example, entrance 4 sends
 * ("弹窗关闭", "一键抠图", "", ""), while 0 or 19 match no branch and log nothing.
 */
fun statisticConfirmClose(entrance: Int) {
        when (entrance) {
            1 -> StatisticsFunc.statisticCamera("弹窗关闭", "一键变老", "", "")
            2 -> StatisticsFunc.statisticCamera("弹窗关闭", "童颜特效", "", "")
            3 -> StatisticsFunc.statisticCamera("弹窗关闭", "漫画滤镜", "", "")
            4 -> StatisticsFunc.statisticCamera("弹窗关闭", "一键抠图", "", "")
            5 -> StatisticsFunc.statisticCamera("弹窗关闭", "心形拼图", "", "")
            6 -> StatisticsFunc.statisticCamera("弹窗关闭", "形状拼图", "", "")
            7 -> StatisticsFunc.statisticCamera("弹窗关闭", "超级变脸", "", "")
            8 -> StatisticsFunc.statisticCamera("弹窗关闭", "百变造型", "", "")
            9 -> StatisticsFunc.statisticCamera("弹窗关闭", "宝宝预测", "", "")
            10 -> StatisticsFunc.statisticCamera("弹窗关闭", "动物预测", "", "")
            11 -> StatisticsFunc.statisticCamera("弹窗关闭", "年龄预测", "", "")
            12 -> StatisticsFunc.statisticCamera("弹窗关闭", "比比谁美", "", "")
            13 -> StatisticsFunc.statisticCamera("弹窗关闭", "一键换装", "", "")
            14 -> StatisticsFunc.statisticCamera("弹窗关闭", "前世今生", "", "")
            15 -> StatisticsFunc.statisticCamera("弹窗关闭", "民族风情", "", "")
            16 -> StatisticsFunc.statisticCamera("弹窗关闭", "动物人脸", "", "")
            17 -> StatisticsFunc.statisticCamera("弹窗关闭", "性别转换", "", "")
            18 -> StatisticsFunc.statisticCamera("弹窗关闭", "图片编辑", "", "")
        }
    }

        /**
         * Uses the same entrance-to-label table as the close helper, with the action "立即解锁". When
         * a feature is added, all three tables must gain the same number and label so events line
         * up.
         */
        fun statisticConfirmOk(entrance: Int) {
            when (entrance) {
                1 -> StatisticsFunc.statisticCamera("立即解锁", "一键变老", "", "")
                2 -> StatisticsFunc.statisticCamera("立即解锁", "童颜特效", "", "")
                3 -> StatisticsFunc.statisticCamera("立即解锁", "漫画滤镜", "", "")
                4 -> StatisticsFunc.statisticCamera("立即解锁", "一键抠图", "", "")
                5 -> StatisticsFunc.statisticCamera("立即解锁", "心形拼图", "", "")
                6 -> StatisticsFunc.statisticCamera("立即解锁", "形状拼图", "", "")
                7 -> StatisticsFunc.statisticCamera("立即解锁", "超级变脸", "", "")
                8 -> StatisticsFunc.statisticCamera("立即解锁", "百变造型", "", "")
                9 -> StatisticsFunc.statisticCamera("立即解锁", "宝宝预测", "", "")
                10 -> StatisticsFunc.statisticCamera("立即解锁", "动物预测", "", "")
                11 -> StatisticsFunc.statisticCamera("立即解锁", "年龄预测", "", "")
                12 -> StatisticsFunc.statisticCamera("立即解锁", "比比谁美", "", "")
                13 -> StatisticsFunc.statisticCamera("立即解锁", "一键换装", "", "")
                14 -> StatisticsFunc.statisticCamera("立即解锁", "前世今生", "", "")
                15 -> StatisticsFunc.statisticCamera("立即解锁", "民族风情", "", "")
                16 -> StatisticsFunc.statisticCamera("立即解锁", "动物人脸", "", "")
                17 -> StatisticsFunc.statisticCamera("立即解锁", "性别转换", "", "")
                18 -> StatisticsFunc.statisticCamera("立即解锁", "图片编辑", "", "")
            }
        }


         /**
          * This is private, so it can be called only from this file. It uses the same 1 to 18
          * mapping with the action "解锁弹窗展示" and ignores numbers outside that range.
          */
         private fun statisticConfirmShow(entrance: Int) {
            when (entrance) {
                1 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "一键变老", "", "")
                2 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "童颜特效", "", "")
                3 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "漫画滤镜", "", "")
                4 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "一键抠图", "", "")
                5 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "心形拼图", "", "")
                6 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "形状拼图", "", "")
                7 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "超级变脸", "", "")
                8 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "百变造型", "", "")
                9 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "宝宝预测", "", "")
                10 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "动物预测", "", "")
                11 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "年龄预测", "", "")
                12 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "比比谁美", "", "")
                13 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "一键换装", "", "")
                14 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "前世今生", "", "")
                15 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "民族风情", "", "")
                16 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "动物人脸", "", "")
                17 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "性别转换", "", "")
                18 -> StatisticsFunc.statisticCamera("解锁弹窗展示", "图片编辑", "", "")
            }
        }
