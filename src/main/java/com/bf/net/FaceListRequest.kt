/*
 * Follows the same flow as the age-forecast request, but FaceApiUtil builds the parameters from
 * both the URL and the typeName fixed at construction, and the call still goes to ApiRetrofit's
 * ageForecast.
 */
package com.bf.net

import com.bf.age.AgeForecastBean
import com.bf.merge.FaceApiUtil
import okhttp3.RequestBody
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class FaceListRequest<in T, out R : AgeForecastBean?>(private val typeName: String) : Function<String, ObservableSource<out AgeForecastBean>> {
    override fun apply(strUrl: String): ObservableSource<out AgeForecastBean> {
        val parameter: Map<String, RequestBody> =
            FaceApiUtil.generateFaceListParams(strUrl, typeName)
        return ApiRetrofit.get().ageForecast(parameter)
    }
}
