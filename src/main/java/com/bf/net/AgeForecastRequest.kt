/*
 * Turns an image URL string into the age-forecast request: FaceApiUtil builds the RequestBody map
 * from the URL, and ApiRetrofit's ageForecast returns the observable that emits the result.
 */
package com.bf.net

import com.bf.age.AgeForecastBean
import com.bf.merge.FaceApiUtil
import okhttp3.RequestBody
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object AgeForecastRequest : Function<String, ObservableSource<out AgeForecastBean>> {
    override fun apply(strUrl: String): ObservableSource<out AgeForecastBean> {
        val parameter: Map<String, RequestBody> =
            FaceApiUtil.generateAgeForecastParams(strUrl)
        return ApiRetrofit.get().ageForecast(parameter)
    }
}
