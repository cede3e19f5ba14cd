package com.bf.net

import com.bf.age.AgeForecastBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AgeInfoSuccessConsumerTest {
    @Test
    fun successGetsTheFacesList() {
        var got: Any? = "unset"
        AgeInfoSuccessConsumer<AgeForecastBean> { got = it }.accept(AgeForecastBean(emptyList()))
        assertEquals(emptyList<Any>(), got)
    }
}
