/*
 * Retrofit endpoint POSTing the body to token/{deviceId}; a non-2xx reply errors the Completable
 * with HttpException.
 */
package ru.zenrenix.www.fcm.data.network

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface FcmNetworkApi {
    @POST("token/{deviceId}")
    fun sendToken(@Path("deviceId") deviceId: String, @Body data: RequestBody): Completable
}
