/*
 * Sends an FCM token to the push server and picks that server's base URL. sendToken wraps the raw
 * data string in a JSON request body and hands it to FcmNetworkApi with the device id, while
 * getPushServerURL is read by the DI module when Retrofit is built.
 */
package ru.zenrenix.www.fcm.data.network

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import ru.zenrenix.www.R

class FcmNetworkSourceImpl @Inject constructor(

    private val networkApi: FcmNetworkApi

) : FcmNetworkSource {

    override fun sendToken(deviceId: String, data: String): Completable {
        val requestBody = RequestBody.create(MediaType.parse("application/json"), data)
        return networkApi.sendToken(deviceId, requestBody)
    }

    companion object {
        private const val USE_TEST_PUSH_SERVER = false
        private const val PUSH_SERVER_URL = "https://pushapi.platform.example"
        private const val TEST_PUSH_SERVER = "https://pushservice.testing.example"


        fun getPushServerURL(
            @ApplicationContext context: Context
        ): String {
            return if (isUseTestServer(context)) TEST_PUSH_SERVER else PUSH_SERVER_URL
        }

        private fun isUseTestServer(context: Context): Boolean {
            // The test server is used if either the constant or the useTestServer boolean resource
            // is true; with the constant false, only the resource decides.
            return USE_TEST_PUSH_SERVER || context.resources.getBoolean(R.bool.useTestServer)
        }
    }

}
