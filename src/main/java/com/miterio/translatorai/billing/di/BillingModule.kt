/*
 * Hilt module that provides the billing objects as app-wide singletons: the listener manager, and
 * a BillingClientLifecycle built from the application context and the injected manager.
 */
package com.miterio.translatorai.billing.di

import android.content.Context
import com.miterio.translatorai.billing.BillingClientLifecycle
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class BillingModule {

    /**
     * The application context is used because the client lives as long as the singleton scope,
     * beyond any single screen.
     */
    @Provides
    @Singleton
    fun provideBillingClient(
        @ApplicationContext applicationContext: Context,
        billingUpdateListenersManager: BillingUpdateListenersManager
    ): BillingClientLifecycle {
        // The second constructor parameter keeps its default value.
        return BillingClientLifecycle(
            applicationContext,
            billingUpdateListenersManager = billingUpdateListenersManager
        )
    }


    @Provides
    @Singleton
    fun provideBillingUpdateListenersManager(): BillingUpdateListenersManager {
        return BillingUpdateListenersManager()
    }
}
