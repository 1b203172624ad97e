/*
 * Passes token uploads straight to FcmNetworkSource unchanged, with Dagger supplying the source
 * through the injected constructor.
 */
package ru.zenrenix.www.fcm.data

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.fcm.data.network.FcmNetworkSource

class FcmRepositoryImpl @Inject constructor(

    private val networkSource: FcmNetworkSource

) : FcmRepository {

    override fun sendToken(deviceId: String, data: String): Completable = networkSource.sendToken(deviceId, data)
}
