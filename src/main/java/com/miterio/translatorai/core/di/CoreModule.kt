/*
 * Dagger module that provides one Gson and one AppDispatchers set, each scoped as a singleton.
 */
package com.miterio.translatorai.core.di

import com.google.gson.Gson
import com.miterio.translatorai.core.utils.AppDispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
class CoreModule {
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideAppDispatchers(): AppDispatchers {
        // The dispatchers are passed by position as IO, Main, Default, Unconfined, so this order
        // must follow AppDispatchers' constructor.
        return AppDispatchers(
            Dispatchers.IO,
            Dispatchers.Main,
            Dispatchers.Default,
            Dispatchers.Unconfined
        )
    }
}
