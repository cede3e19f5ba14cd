package com.bf.greeting

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bf.commonlib.util.postOnBackGround
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.camera.funfun.R
import java.util.Calendar

/**
 * The day's card: a picture from the greeting templates (GreetingUtil) and a title from greeting_titles,
 * both starting at the day of the year; each load ("change") moves on to the next pair (past VIP templates for
 * a user who is not VIP), and a template picked from the grid (pick) shows its pair.
 */
class GreetingViewModel : ViewModel() {

    val bitmap = MutableLiveData<Bitmap>()
    val title = MutableLiveData<String>()

    private var templates: List<GreetingTemplateData> = emptyList()
    private var titles: Array<String> = emptyArray()
    private var index = 0

    fun onCreate(activity: Activity) {
        templates = GreetingUtil.loadTemplate(activity)
        titles = activity.resources.getStringArray(R.array.greeting_titles)
        index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1
    }

    fun load(activity: Activity) {
        val vip = VIPMgr.isVip()
        if (templates.none { vip || !it.isVip }) return
        while (!vip && templates[index % templates.size].isVip) index++
        val template = templates[index % templates.size]
        title.value = titles[index % titles.size]
        index++
        val context = activity.applicationContext
        postOnBackGround {
            bitmap.postValue(Glide.with(context).asBitmap().load(template.url).submit().get())
        }
    }

    fun pick(activity: Activity, position: Int) {
        index = position
        load(activity)
    }
}
