/*
 * Runs the real Dagger graph against a MockWebServer: an interceptor checks the absolute URL the
 * graph builds, then reroutes the call to the local server, and each test enqueues one response
 * before calling sendToken.
 */
package ru.zenrenix.www.fcm.data

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.zenrenix.www.DaggerAppComponent

@RunWith(RobolectricTestRunner::class)
class FcmRepositoryTest {

    @get:Rule
    val server = MockWebServer()

    private fun repository(): FcmRepository {
        // The URL check runs inside the interceptor, so a wrong host or path fails within the
        // request call itself.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url()
            assertEquals("https://pushapi.platform.example/token/device1", url.toString())
            // Only the encoded path is kept, so the mock server sees the same path the API
            // produced, e.g. /token/device1.
            chain.proceed(chain.request().newBuilder().url(server.url(url.encodedPath())).build())
        }.build()
        val builder = Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return DaggerAppComponent.factory().create(RuntimeEnvironment.getApplication(), builder).fcmRepository()
    }

    @Test
    fun sendsTokenToPushServer() {
        server.enqueue(MockResponse())
        repository().sendToken("device1", "{\"token\":\"abc\"}").blockingAwait()
        val request = server.takeRequest()
        assertEquals("POST /token/device1 HTTP/1.1", request.requestLine)
        assertEquals("{\"token\":\"abc\"}", request.body.readUtf8())
        // sendToken receives only a String, so this JSON media type is applied when that String
        // becomes the request body.
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
    }

    @Test
    fun refusalFailsCompletable() {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 reply must arrive as Retrofit's HttpException on the Completable, not as a thrown
        // exception.
        repository().sendToken("device1", "{}").test().assertError(HttpException::class.java)
    }
}
