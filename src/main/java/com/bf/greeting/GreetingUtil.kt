/*
 * Parses the raw animal_face_template resource as a JSON array of GreetingTemplateData using Gson.
 */
package com.bf.greeting

import android.content.Context

import com.camera.funfun.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.InputStreamReader

object GreetingUtil {

    fun loadTemplate(context: Context): List<GreetingTemplateData> {
        val instream = context.resources.openRawResource(R.raw.animal_face_template)
        // The anonymous TypeToken subclass keeps the generic List element type, which Gson needs
        // to build GreetingTemplateData objects.
        val list: List<GreetingTemplateData> = Gson().fromJson(
            InputStreamReader(instream),
            object : TypeToken<List<GreetingTemplateData>>() {}.type
        )
        instream.close()
        return list
    }


}
