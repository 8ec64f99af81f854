/*
 * Caches the current subscription's start time, expiry time and product id in default shared
 * preferences, so that status can be answered without a server call. It also sets when the next
 * server check is due. That due time is computed at construction and after each save, from the
 * stored period: a period longer than one hour gives a one-day interval, and anything shorter
 * gives five minutes.
 */
package com.miterio.translatorai.billing

import android.content.Context

import androidx.preference.PreferenceManager

import com.miterio.translatorai.billing.model.BillingServerModel
import com.miterio.translatorai.core.extensions.saveLong
import com.miterio.translatorai.core.extensions.saveString

class BillingLocalHelper(
    private val context: Context
) {

    private val preferencesManager = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Stays -1 while no start or expiry time is stored, so isLocalTimeMoreThanServerCheckInterval
     * then returns true.
     */
    var checkServerTimestamp = -1L
        private set

    companion object {
        private const val PREFERENCES_START_TIME = "PREFERENCES_START_TIME"
        private const val PREFERENCES_EXPIRE_TIME = "PREFERENCES_EXPIRE_TIME"
        private const val PREFERENCES_PRODUCT_ID = "PREFERENCES_PRODUCT_ID"
        private const val DEFAULT_EMPTY_VALUE = -1L
        private const val HOUR_IN_MILLISECONDS = 60L * 60L * 1000L
        private const val DAY_IN_MILLISECONDS = 24L * HOUR_IN_MILLISECONDS
        private const val FIVE_IN_MILLISECONDS = 5L * 60L * 1000L
    }

    init {
        setupServerCheckInterval()
    }

    /**
     * Clearing the stored data leaves checkServerTimestamp unchanged.
     */
    fun clearSavedSubInfo() {
        preferencesManager.edit()
            .remove(PREFERENCES_START_TIME)
            .remove(PREFERENCES_EXPIRE_TIME)
            .remove(PREFERENCES_PRODUCT_ID)
            .apply()
    }

    fun saveSubInfo(
        subscriptionId: String,
        purchase: BillingServerModel
    ) {
        // A null time leaves any previously saved value in place.
        purchase.data.expiryTimeMillis?.let {
            preferencesManager.saveLong(PREFERENCES_EXPIRE_TIME, it.toLong())
        }
        purchase.data.startTimeMillis?.let {
            preferencesManager.saveLong(PREFERENCES_START_TIME, it.toLong())
        }
        preferencesManager.saveString(PREFERENCES_PRODUCT_ID, subscriptionId)
        // Recomputes the next check time from the values just saved.
        setupServerCheckInterval()
    }

    // False on default
    fun checkSubStatusLocally(): Boolean {
        val expireTimeMillis =
            preferencesManager.getLong(PREFERENCES_EXPIRE_TIME, DEFAULT_EMPTY_VALUE)
        // No stored expiry time is treated as not subscribed.
        if (expireTimeMillis == DEFAULT_EMPTY_VALUE) return false
        return System.currentTimeMillis() < expireTimeMillis
    }

    fun isLocalTimeMoreThanServerCheckInterval(): Boolean {
        return System.currentTimeMillis() > checkServerTimestamp
    }

    private fun setupServerCheckInterval() {
        val expireTimeMillis =
            preferencesManager.getLong(PREFERENCES_EXPIRE_TIME, DEFAULT_EMPTY_VALUE)
        val startTimeMillis =
            preferencesManager.getLong(PREFERENCES_START_TIME, DEFAULT_EMPTY_VALUE)
        if (expireTimeMillis == DEFAULT_EMPTY_VALUE || startTimeMillis == DEFAULT_EMPTY_VALUE) {
            return
        }
        val subPeriodInMillis = expireTimeMillis - startTimeMillis
        // For example, a 30-day subscription's period is far above 3,600,000 ms, so the next check
        // is now + 86,400,000 ms. A 5-minute test subscription gives now + 300,000 ms.
        checkServerTimestamp = if (subPeriodInMillis > HOUR_IN_MILLISECONDS) {
            System.currentTimeMillis() + DAY_IN_MILLISECONDS
        } else {
            System.currentTimeMillis() + FIVE_IN_MILLISECONDS
        }
    }
}
