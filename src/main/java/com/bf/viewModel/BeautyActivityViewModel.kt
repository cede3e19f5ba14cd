/*
 * Picks four different scores from a fixed list of ten and shows each one's beauty_<score>
 * drawable in four LiveData slots. The scores are returned and also appended to the list that
 * scoreList exposes.
 */
package com.bf.viewModel

import androidx.lifecycle.MutableLiveData
import com.bf.MhCameraApp
import com.camera.funfun.R
import kotlin.random.Random

class BeautyActivityViewModel : BaseConfigViewMode() {

    /**
     * Backs scoreList. Each getAndSetImage call appends four more entries, and nothing here clears
     * it.
     */
    private val mScoreList = arrayListOf<Int>()
    val scoreList: List<Int>
        get() {
            return mScoreList
        }

    val imageOne = MutableLiveData(R.drawable.base_loadding)
    val imageTwo = MutableLiveData(R.drawable.base_loadding)
    val imageThree = MutableLiveData(R.drawable.base_loadding)
    val imageFour = MutableLiveData(R.drawable.base_loadding)

    /**
     * 获取并设置美女图片
     * 从分数列表中随机取4个不重复的分数，设置对应的4张图片，并记录这4个分数
     */
    fun getAndSetImage():List<Int>{
        val array = arrayListOf<Int>(80,84,85,86,87,88,89,90,91,92)

        val realScoreArray = arrayListOf<Int>()

        //随机取四张图
        while (realScoreArray.size<4){
            // A new generator seeded with the current time is built on every pass. Passes within
            // the same millisecond therefore draw the same index, and the contains check rejects
            // them until the clock moves on.
            val ran = Random(System.currentTimeMillis())
            val rInt = Math.abs(ran.nextInt()) % array.size
            // Repeats are skipped, so the four scores always differ.
            if (realScoreArray.contains(array[rInt])) continue
            else realScoreArray.add(array[rInt])
        }

        // For example, score 87 looks up beauty_87; getIdentifier returns 0 when no drawable has
        // that name.
        imageOne.value = MhCameraApp.application.resources.getIdentifier("beauty_${realScoreArray[0]}","drawable"
            ,MhCameraApp.application.applicationContext.packageName)

        imageTwo.value = MhCameraApp.application.resources.getIdentifier("beauty_${realScoreArray[1]}","drawable"
            ,MhCameraApp.application.applicationContext.packageName)

        imageThree.value = MhCameraApp.application.resources.getIdentifier("beauty_${realScoreArray[2]}","drawable"
            ,MhCameraApp.application.applicationContext.packageName)

        imageFour.value = MhCameraApp.application.resources.getIdentifier("beauty_${realScoreArray[3]}","drawable"
            ,MhCameraApp.application.applicationContext.packageName)

        mScoreList.addAll(realScoreArray)
        return realScoreArray
    }
}
