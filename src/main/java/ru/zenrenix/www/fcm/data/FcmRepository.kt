/*
 * Repository contract: upload a device's push token, signalled by a Completable.
 */
package ru.zenrenix.www.fcm.data

import io.reactivex.Completable

interface FcmRepository {
    fun sendToken(deviceId: String, data: String): Completable
}
