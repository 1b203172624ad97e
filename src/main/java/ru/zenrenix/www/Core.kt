/*
 * Application subclass that builds the Dagger graph once at startup and keeps process-wide static
 * handles to itself and to the currently live MainActivity.
 */
package ru.zenrenix.www

import android.app.Application
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class Core : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Calling getApplication before this line runs throws, because the lateinit field is still
        // unset.
        application = this
        val retrofitBuilder = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        appComponent = DaggerAppComponent.factory().create(this, retrofitBuilder)
    }

    companion object {
        private lateinit var application: Core
        private var mainActivity: MainActivity? = null

        fun getApplication(): Core = application

        fun getMainActivity(): MainActivity? = mainActivity

        fun setMainActivity(activity: MainActivity?) {
            mainActivity = activity
        }
    }
}
