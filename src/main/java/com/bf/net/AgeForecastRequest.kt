package com.bf.net

import com.bf.age.AgeForecastBean
import com.bf.merge.FaceApiUtil
import okhttp3.RequestBody
import unnamed.mq
import unnamed.qp

/**
 * Builds parameters from strUrl via FaceApiUtil, then returns the ageForecast call from
 * ApiRetrofit.get().
 */
internal object AgeForecastRequest : mq<String, qp<out AgeForecastBean>> {
    override fun apply(strUrl: String): qp<out AgeForecastBean> {
        val parameter: Map<String, RequestBody> =
            FaceApiUtil.generateAgeForecastParams(strUrl)
        return ApiRetrofit.get().ageForecast(parameter)
    }
}
