/*
 * Network-layer contract that takes the payload as a String, not a RequestBody.
 */
package ru.zenrenix.www.fcm.data.network

import io.reactivex.Completable

interface FcmNetworkSource {
    fun sendToken(deviceId: String, data: String): Completable
}
