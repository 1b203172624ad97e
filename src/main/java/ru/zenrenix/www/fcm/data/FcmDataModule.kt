/*
 * Wires the FCM data layer for Hilt: the repository and network source interfaces are bound to
 * their implementations, and a singleton Retrofit, built from a Retrofit.Builder supplied
 * elsewhere in the graph, backs a singleton FcmNetworkApi. With install checks disabled, this
 * module only takes effect where another module or component includes it.
 */
package ru.zenrenix.www.fcm.data

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.zenrenix.www.fcm.data.network.FcmNetworkApi
import ru.zenrenix.www.fcm.data.network.FcmNetworkSource
import ru.zenrenix.www.fcm.data.network.FcmNetworkSourceImpl

@Module
@DisableInstallInCheck
interface FcmDataModule {

    @Binds
    fun bindFcmRepository(fcmRepositoryImpl: FcmRepositoryImpl): FcmRepository

    @Binds
    fun bindFcmNetworkSource(fcmNetworkSourceImpl: FcmNetworkSourceImpl): FcmNetworkSource

    companion object {
        @Singleton
        @Provides
        fun provideRetrofit(
            @ApplicationContext context: Context,
            retrofitBuilder: Retrofit.Builder
        ): Retrofit = retrofitBuilder
            .baseUrl(FcmNetworkSourceImpl.getPushServerURL(context))
            .build()


        @Singleton
        @Provides
        fun provideFcmNetworkApi(retrofit: Retrofit): FcmNetworkApi = retrofit.create(FcmNetworkApi::class.java)
    }
}
