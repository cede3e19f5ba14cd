package com.bf.net

import com.bf.age.AgeForecastBean
import com.bf.age.FaceAge
import io.reactivex.functions.Consumer

internal class FaceListSuccessConsumer<in T : AgeForecastBean?>(private val success: (List<FaceAge>) -> Unit) : Consumer<AgeForecastBean> {
    override fun accept(t: AgeForecastBean) {
        // Passes only a copy of the faces to success.
        success.invoke(t.faces.toList())
    }
}
