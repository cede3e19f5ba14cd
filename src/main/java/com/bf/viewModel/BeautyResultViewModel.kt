/*
 * Ranks four scores for a result screen. Each slot gets its beauty_<score> drawable and its score
 * text in input order. The three highest scores get first, second and third crown drawables, and
 * the chosen slot gets a highlight background. Every update runs inside one doUILaunch block, and
 * ranking removes two entries from the caller's list.
 */
package com.bf.viewModel

import androidx.lifecycle.MutableLiveData
import com.bf.MhCameraApp
import com.camera.funfun.R
import kotlin.math.max
import kotlin.math.min

class BeautyResultViewModel : BaseConfigViewMode(){
    /**
     * Picture slots follow input position and start on the loading drawable.
     */
    val imageValueOne = MutableLiveData<Int>(R.drawable.base_loadding)
    val imageValueTwo = MutableLiveData<Int>(R.drawable.base_loadding)
    val imageValueThree = MutableLiveData<Int>(R.drawable.base_loadding)
    val imageValueFour = MutableLiveData<Int>(R.drawable.base_loadding)

    /**
     * Crown slots default to a transparent drawable, and the lowest score's slot keeps it.
     */
    val imageOneCrown = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageTwoCrown = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageThreeCrown = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageFourCrown = MutableLiveData<Int>(R.drawable.bbx_tran)

    val imageOneScore = MutableLiveData<String>("0")
    val imageTwoScore = MutableLiveData<String>("0")
    val imageThreeScore = MutableLiveData<String>("0")
    val imageFourScore = MutableLiveData<String>("0")

    val imageOneBg = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageTwoBg = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageThreeBg = MutableLiveData<Int>(R.drawable.bbx_tran)
    val imageFourBg = MutableLiveData<Int>(R.drawable.bbx_tran)

    /**
     * The list must be mutable and hold at least four entries: the first four are read by index
     * and two are removed. A selectIndex outside 0..3 highlights nothing.
     */
    fun setCrownIcon(scoreList:MutableList<Int>,selectIndex:Int) {
        doUILaunch({

            // The copy is taken before any removal, so it keeps the original order and each slot
            // shows its own score.
            val showList = scoreList.toIntArray().clone()
            val maxScore = max(max(max(scoreList[0],scoreList[1]),scoreList[2]),scoreList[3])


            showList.indexOf(maxScore)


            // The lowest score is found here but gets no crown; it is only removed below so the
            // two middle scores can be ranked.
            val minScore = min(min(min(scoreList[0],scoreList[1]),scoreList[2]),scoreList[3])

            //去掉最高分和最低分，剩下的两个分数决定第二、第三名
            scoreList.removeAt(scoreList.indexOf(maxScore))
            scoreList.removeAt(scoreList.indexOf(minScore))


            // Example: [85, 91, 80, 88] gives maxScore 91 and minScore 80, leaving [85, 88]. So
            // max 88 ranks second and min 85 ranks third.
            val max = max(scoreList[0], scoreList[1])
            val min = min(scoreList[0], scoreList[1])

            // getIdentifier returns 0 when no drawable named beauty_<score> exists.
            imageValueOne.value = MhCameraApp.application.resources.getIdentifier("beauty_${showList[0]}","drawable"
                ,MhCameraApp.application.applicationContext.packageName)

            imageOneScore.value = showList[0].toString()

            imageValueTwo.value = MhCameraApp.application.resources.getIdentifier("beauty_${showList[1]}","drawable"
                ,MhCameraApp.application.applicationContext.packageName)

            imageTwoScore.value = showList[1].toString()

            imageValueThree.value = MhCameraApp.application.resources.getIdentifier("beauty_${showList[2]}","drawable"
                ,MhCameraApp.application.applicationContext.packageName)

            imageThreeScore.value = showList[2].toString()

            imageValueFour.value = MhCameraApp.application.resources.getIdentifier("beauty_${showList[3]}","drawable"
                ,MhCameraApp.application.applicationContext.packageName)

            imageFourScore.value = showList[3].toString()

            // The checks run from first rank down, so a slot matching more than one rank gets the
            // highest. In the example, slot 1 (91) gets number one, slot 3 (88) gets number two,
            // slot 0 (85) gets number three and slot 2 (80) gets no crown.
            if (maxScore == showList[0]){
                imageOneCrown.value = R.drawable.bbx_number_one
            }else if(max == showList[0]){
                imageOneCrown.value = R.drawable.bbx_number_two
            }else if(min == showList[0]){
                imageOneCrown.value = R.drawable.bbx_number_three
            }

            if (maxScore == showList[1]){
                imageTwoCrown.value = R.drawable.bbx_number_one
            }else if(max == showList[1]){
                imageTwoCrown.value = R.drawable.bbx_number_two
            }else if(min == showList[1]){
                imageTwoCrown.value = R.drawable.bbx_number_three
            }

            if (maxScore == showList[2]){
                imageThreeCrown.value = R.drawable.bbx_number_one
            }else if(max == showList[2]){
                imageThreeCrown.value = R.drawable.bbx_number_two
            }else if(min == showList[2]){
                imageThreeCrown.value = R.drawable.bbx_number_three
            }

            if (maxScore == showList[3]){
                imageFourCrown.value = R.drawable.bbx_number_one
            }else if(max == showList[3]){
                imageFourCrown.value = R.drawable.bbx_number_two
            }else if(min == showList[3]){
                imageFourCrown.value = R.drawable.bbx_number_three
            }

            // Only the chosen slot's background is set; the other slots keep their current value.
            when(selectIndex){
                0->{
                    imageOneBg.value = R.drawable.bbx_beauty_select_bg
                }
                1->{
                    imageTwoBg.value = R.drawable.bbx_beauty_select_bg
                }
                2->{
                    imageThreeBg.value = R.drawable.bbx_beauty_select_bg
                }
                3->{
                    imageFourBg.value = R.drawable.bbx_beauty_select_bg
                }
            }
        })
    }
}
