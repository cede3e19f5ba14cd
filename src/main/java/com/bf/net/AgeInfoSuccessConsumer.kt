package com.bf.net

import com.bf.age.AgeForecastBean
import kotlin.collections.CollectionsKt___CollectionsKt
import unnamed.lq

internal class AgeInfoSuccessConsumer<in T : AgeForecastBean?>(private val success: (Any?) -> Unit) : lq<AgeForecastBean> {
    override fun accept(t: AgeForecastBean) {
        // Passes only the result of Y applied to faces, not the whole bean.
        success.invoke(CollectionsKt___CollectionsKt.Y(t.faces))
    }
}
