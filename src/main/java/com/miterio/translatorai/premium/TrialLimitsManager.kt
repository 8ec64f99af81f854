/*
 * Enforces free-trial usage limits for translations, chats, voice recording and scans, and sends
 * the user to a premium or ad-offer dialog once a limit is reached. Counters live in
 * PreferencesManager. Each increase method adds one only while its limit check is false, and every
 * limit check is false for premium users. The handle methods check a limit and then either run the
 * caller's callback or show a dialog on the activity captured by the lifecycle callbacks, so init
 * must register those callbacks before any dialog can appear.
 */
package com.miterio.translatorai.premium

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.core.utils.AppInitializer
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.limit.LimitDialogFragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrialLimitsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val admobAdManager: AdmobAdManager
): Application.ActivityLifecycleCallbacks, AppInitializer {

    /**
     * Casts the injected context to Application; currentActivity stays null until this
     * registration runs and a later lifecycle callback fires.
     */
    override fun init() {
        (context as Application).registerActivityLifecycleCallbacks(this)
    }

    /**
     * Set by the created, started and resumed callbacks, and null when that activity is not a
     * FragmentActivity; the empty pause, stop and destroy callbacks never clear it.
     */
    private var currentActivity: FragmentActivity? = null

    companion object {
        const val TRANSLATIONS_TRIAL_ATTEMPTS = 5
        const val TRIAL_CHATS_ATTEMPTS = 6
        const val VOICE_RECORDING_TRIAL_ATTEMPTS = 5
        const val SCAN_TRIAL_ATTEMPTS = 2
        /**
         * 24 × 60 × 60 × 1000 ms, compared in handleScanLimit with the time elapsed since the
         * stored twentyFourHours timestamp.
         */
        const val TWENTY_FOUR_HOURS = 86400000L
    }

    fun hasPremium(): Boolean {
        return preferencesManager.hasPremium
    }

    val currentTranslationsTrialAttempts get() = preferencesManager.trialTranslationsAttempts

    val currentScanTrialAttempts get() = preferencesManager.trialScanAttempts

    val currentTrialChatsAttempts get() = preferencesManager.trialChatsAttempts

    /**
     * With 4 chats used, 6 - 4 = 2 are left; the increase guard does not stop premium users, so
     * their counter can pass 6 and this result can go negative.
     */
    fun howManyChatsAttemptsLeft(): Int {
        return TRIAL_CHATS_ATTEMPTS - currentTrialChatsAttempts
    }

    fun increaseTrialChatsAttempts() {
        if (!isTrialChatsAttemptsCameOut()) {
            preferencesManager.trialChatsAttempts += 1
        }
    }

    fun isTrialChatsAttemptsCameOut(): Boolean {
        return !hasPremium() && preferencesManager.trialChatsAttempts >= TRIAL_CHATS_ATTEMPTS
    }

    fun increaseTranslationsTrialAttempts() {
        if (!isTranslationsTrialAttemptsCameOut()) {
            preferencesManager.trialTranslationsAttempts += 1
        }
    }

    fun increaseScanTrialAttempts() {
        if (!isScanTrialAttemptsCameOut()) {
            preferencesManager.trialScanAttempts += 1
        }
    }

    fun increaseVoiceRecordingTrialAttempts() {
        if (!isVoiceRecordingTrialAttemptsCameOut()) {
            preferencesManager.trialVoiceRecording += 1
        }
    }

    fun reductionScanTrialAttempts() {
        // Takes SCAN_TRIAL_ATTEMPTS off the stored count, so a count at the limit of 2 drops to 0
        // and both free scans open again.
        preferencesManager.trialScanAttempts -= SCAN_TRIAL_ATTEMPTS
    }

    private fun isScanTrialAttemptsCameOut(): Boolean {
        return !hasPremium() && preferencesManager.trialScanAttempts >= SCAN_TRIAL_ATTEMPTS
    }

    private fun isVoiceRecordingTrialAttemptsCameOut(): Boolean {
        return !hasPremium() && preferencesManager.trialVoiceRecording >= VOICE_RECORDING_TRIAL_ATTEMPTS
    }

    fun isTranslationsTrialAttemptsCameOut(): Boolean {
        return !hasPremium() && preferencesManager.trialTranslationsAttempts >= TRANSLATIONS_TRIAL_ATTEMPTS
    }

    fun handleVoiceRecordingLimit(result: (() -> Unit)? = null) {
        // With no current activity nothing runs, neither the premium dialog nor result.
        currentActivity?.let { activity ->
            when {
                isVoiceRecordingTrialAttemptsCameOut() -> {
                    PremiumFragment.newInstance(emptyArray()).show(activity.supportFragmentManager, "PremiumFragment")
                }

                else -> {
                    result?.invoke()
                }
            }
        }
    }

    fun handleTranslatorLimit(result: (() -> Unit)? = null, limitResult: (() -> Unit)? = null) {
        when {
            isTranslationsTrialAttemptsCameOut() -> {
                // limitResult runs before the activity check, so it still fires when no premium
                // dialog can be shown.
                limitResult?.invoke()
                currentActivity?.let { activity ->
                    PremiumFragment.newInstance(emptyArray()).show(activity.supportFragmentManager, "PremiumFragment")
                }
            }

            else -> {
                result?.invoke()
            }
        }
    }

    fun handlePremium(result: (() -> Unit)? = null, limitResult: (() -> Unit)? = null) {
        when {
            hasPremium() -> {
                result?.invoke()
            }

            else -> {
                // limitResult is handed to the dialog as its dismiss callback rather than invoked
                // here.
                currentActivity?.let { activity ->
                    PremiumFragment.newInstance(emptyArray(), dismissCallback = limitResult).show(activity.supportFragmentManager, "PremiumFragment")
                }
            }
        }
    }

    fun handleScanLimit(result: (() -> Unit)? = null) {
        currentActivity?.let { activity ->
            when {
                isScanTrialAttemptsCameOut() -> {
                    // The ad-offer dialog is chosen only when at least 24 hours have passed since
                    // the stored timestamp and an interstitial is loaded; for example, a timestamp
                    // 10 hours old leads to PremiumFragment.
                    when {
                        (System.currentTimeMillis() - preferencesManager.twentyFourHours >= TWENTY_FOUR_HOURS) && admobAdManager.interstitialIsLoaded() -> {
                            LimitDialogFragment.newInstance().show(activity.supportFragmentManager, "LimitDialogFragment")
                        }

                        else -> {
                            PremiumFragment.newInstance(emptyArray()).show(activity.supportFragmentManager, "PremiumFragment")
                        }
                    }
                }

                else -> {
                    result?.invoke()
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = (activity as? FragmentActivity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = (activity as? FragmentActivity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = (activity as? FragmentActivity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
