package com.bf.net

import com.bf.age.AgeForecastBean
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * The face API: attribute detection (age, gender, beauty, ...) and face merging, both multipart forms built
 * by FaceApiUtil.
 */
interface ApiRetrofit {
    @Multipart
    @POST("facepp/v3/detect")
    fun ageForecast(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<AgeForecastBean>

    @Multipart
    @POST("imagepp/v1/mergeface")
    fun mergeFace(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<MergeFaceResponse>

    companion object {
        private const val BASE_URL = "https://face-api.example/"
        private var api: ApiRetrofit? = null
        private var apiBase: String? = null

        /** One instance per base URL, so a changed server setting takes effect. */
        @Synchronized
        fun get(): ApiRetrofit {
            val base = NetHost.at(BASE_URL)
            if (api == null || apiBase != base) {
                val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build()
                api = Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiRetrofit::class.java)
                apiBase = base
            }
            return api!!
        }
    }
}
