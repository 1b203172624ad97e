/*
 * Dagger graph built from the application Context and a caller-supplied Retrofit.Builder;
 * FcmDataModule's bindings turn those into the single FcmRepository it exposes.
 */
package ru.zenrenix.www

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.zenrenix.www.fcm.data.FcmDataModule
import ru.zenrenix.www.fcm.data.FcmRepository

@Singleton
@Component(modules = [FcmDataModule::class])
interface AppComponent {

    fun fcmRepository(): FcmRepository

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance @ApplicationContext context: Context, @BindsInstance retrofitBuilder: Retrofit.Builder): AppComponent
    }
}
