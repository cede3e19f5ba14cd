package com.bf.net

import com.bf.age.AgeForecastBean
import unnamed.lq

internal class AgeInfoSuccessConsumer<in T : AgeForecastBean?>(private val success: (Any?) -> Unit) : lq<AgeForecastBean> {
    override fun accept(t: AgeForecastBean) {
        // Passes only a copy of the faces list, not the whole bean.
        success.invoke(t.faces.toList())
    }
}
