/*
 * Adds three classes to a Hilt multibound Set<AppInitializer>, so any code that injects that set
 * receives an instance of each of them.
 */
package com.miterio.translatorai.di

import com.miterio.translatorai.billing.BillingAppManager
import com.miterio.translatorai.core.utils.AppInitializer
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.repository.LocalTranslatorRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class AppInitializersModule {

    @Binds
    @IntoSet
    abstract fun provideLocalTranslatorRepository(
        localTranslatorRepository: LocalTranslatorRepository
    ): AppInitializer

    @Binds
    @IntoSet
    abstract fun provideBillingAppManager(
        billingAppManager: BillingAppManager
    ): AppInitializer

    @Binds
    @IntoSet
    abstract fun provideTrialLimitsManager(
        trialLimitsManager: TrialLimitsManager
    ): AppInitializer
}
