/*
 * Keeps the app's persisted settings in the default SharedPreferences file and exposes each one as
 * a typed property, so callers read and assign plain Kotlin values instead of handling keys. Every
 * getter queries SharedPreferences again with a fallback default, which is returned when the key
 * was never written. Every setter hands the value to one of the imported save extensions. Hilt
 * builds one instance from the application context, so all injected callers share the same store.
 * The key strings in the companion object are the only link between a property and its stored
 * data.
 */
package com.miterio.translatorai.core.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.miterio.translatorai.core.extensions.saveBoolean
import com.miterio.translatorai.core.extensions.saveFloat
import com.miterio.translatorai.core.extensions.saveInt
import com.miterio.translatorai.core.extensions.saveLong
import com.miterio.translatorai.core.extensions.saveString

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesManager @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * Obtained once at construction from the application context; this default file is the same
     * one that androidx preference screens read and write.
     */
    private var preferenceManager: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads false until a value is stored, like most of the Boolean flags below.
     */
    var reviewIsCompleted: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_REVIEW_IS_COMPLETED, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_REVIEW_IS_COMPLETED, value)

    var paddingBottomForSnackbar: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_PADDING_BOTTOM, 0)
        set(value) = preferenceManager.saveInt(PREFERENCES_KEY_PADDING_BOTTOM, value)

    var isTimePurchase: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_IS_TIME_PURCHASE, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_IS_TIME_PURCHASE, value)

    var firstLaunchWelcome: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FIRST_LAUNCH_WELCOME, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FIRST_LAUNCH_WELCOME, value)

    var showcaseForNewUser: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_SHOWCASE_FOR_NEW_USER, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_SHOWCASE_FOR_NEW_USER, value)

    /**
     * Returns 0L until first written, so an elapsed-time check against it treats a fresh install
     * as long past. The stored data is tied to the key string, not to the property name.
     */
    var openAdLastLoadedTime: Long
        get() = preferenceManager.getLong(PREFERENCES_KEY_OPEN_AD_LAST_SHOWED_TIME, 0L)
        set(value) = preferenceManager.saveLong(PREFERENCES_KEY_OPEN_AD_LAST_SHOWED_TIME, value)

    var firstLaunchCamera: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FIRST_LAUNCH_CAMERA, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FIRST_LAUNCH_CAMERA, value)

    /**
     * Defaults to true, unlike firstLaunchWelcome, firstLaunchCamera and firstLaunchDialogue,
     * which default to false, so an untouched install reads true here.
     */
    var firstLaunchMicroPermission: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FIRST_MICRO_PERMISSION, true)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FIRST_MICRO_PERMISSION, value)

    /**
     * Also reads true before any write.
     */
    var firstTranslate: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FIRST_TRANSLATE, true)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FIRST_TRANSLATE, value)

    var flashlight: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FLASHLIGHT, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FLASHLIGHT, value)

    /**
     * A Long that reads 0L until written, stored under its own key.
     */
    var twentyFourHours: Long
        get() = preferenceManager.getLong(PREFERENCES_KEY_TWENTY_FOUR_HOURS, 0L)
        set(value) = preferenceManager.saveLong(PREFERENCES_KEY_TWENTY_FOUR_HOURS, value)

    /**
     * A counter starting at 0. The setter stores whatever it is given with no bounds check, and an
     * increment such as trialScanAttempts++ runs as a separate read and write.
     */
    var trialScanAttempts: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_TRIAL_LIMIT_SCAN, 0)
        set(value) = preferenceManager.saveInt(PREFERENCES_KEY_TRIAL_LIMIT_SCAN, value)

    /**
     * Defaults to 0 and follows the same counter pattern as trialScanAttempts,
     * trialTranslationsAttempts and trialChatsAttempts.
     */
    var trialVoiceRecording: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_VOICE_RECORDING, 0)
        set(value) {
            preferenceManager.saveInt(PREFERENCES_KEY_VOICE_RECORDING, value)
        }

    /**
     * Unlike the counters, reads 1 when nothing is stored.
     */
    var recordingValue: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_RECORDING_VALUE, 1)
        set(value) {
            preferenceManager.saveInt(PREFERENCES_KEY_RECORDING_VALUE, value)
        }

    var trialTranslationsAttempts: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_TRIAL_LIMIT_TRANSLATIONS, 0)
        set(value) = preferenceManager.saveInt(PREFERENCES_KEY_TRIAL_LIMIT_TRANSLATIONS, value)

    var autoplay: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_AUTOPLAY, true)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_AUTOPLAY, value)

    var inOrderAudio: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_IN_ORDER_AUDIO, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_IN_ORDER_AUDIO, value)

    var isOnboardingWasShown: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_ONBOARDING_WAS_SHOWN, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_ONBOARDING_WAS_SHOWN, value)

    /**
     * Typed nullable because SharedPreferences.getString is declared nullable. Because the default
     * is "", an unset key reads as an empty string rather than null.
     */
    var subscriptionPayNow: String?
        get() = preferenceManager.getString(PREFERENCES_SUB_PAY_NOW, "")
        set(value) = preferenceManager.saveString(PREFERENCES_SUB_PAY_NOW, value)

    var promptTopicType: String?
        get() = preferenceManager.getString(PREFERENCES_SUB_PAY_NOW, "INTRODUCTION")
        set(value) = preferenceManager.saveString(PREFERENCES_SUB_PAY_NOW, value)

    var wasUserRatedApp: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_WAS_USER_RATED_APP, false)
        set(value) {
            preferenceManager.saveBoolean(PREFERENCES_KEY_WAS_USER_RATED_APP, value)
        }

    var whenUserRatedApp: Long
        get() = preferenceManager.getLong(PREFERENCES_KEY_WHEN_USER_RATED_APP, 0L)
        set(value) = preferenceManager.saveLong(PREFERENCES_KEY_WHEN_USER_RATED_APP, value)

    var firstLaunchDialogue: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_FIRST_LAUNCH_DIALOGUE, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_FIRST_LAUNCH_DIALOGUE, value)

    /**
     * Reads false until a value is stored, so nothing is treated as premium on a fresh install.
     */
    var hasPremium: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_HAS_PREMIUM, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_HAS_PREMIUM, value)

    var shouldInterstitialAd: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_SHOULD_INTERSTITIAL_AD, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_SHOULD_INTERSTITIAL_AD, value)

    /**
     * Reads "en" here and "de" for targetLanguage until a choice is saved.
     */
    var sourceLanguage: String?
        get() = preferenceManager.getString(PREFERENCES_SOURCE_LANGUAGE, "en")
        set(value) = preferenceManager.saveString(PREFERENCES_SOURCE_LANGUAGE, value)

    var targetLanguage: String?
        get() = preferenceManager.getString(PREFERENCES_TARGET_LANGUAGE, "de")
        set(value) = preferenceManager.saveString(PREFERENCES_TARGET_LANGUAGE, value)

    /**
     * Stored under PREFERENCES_KEY_SOURCE_LANGUAGE, a different key from the String
     * sourceLanguage. SharedPreferences throws ClassCastException when a key is read as a type
     * other than the one stored, so these two keys must stay distinct.
     */
    var isSourceLanguage: Boolean
        get() = preferenceManager.getBoolean(PREFERENCES_KEY_SOURCE_LANGUAGE, false)
        set(value) = preferenceManager.saveBoolean(PREFERENCES_KEY_SOURCE_LANGUAGE, value)

    /**
     * A Float that reads 1F when unset.
     */
    var voiceSpeedValue: Float
        get() = preferenceManager.getFloat(PREFERENCES_VOICE_SPEED_VALUE, 1F)
        set(value) = preferenceManager.saveFloat(PREFERENCES_VOICE_SPEED_VALUE, value)

    var trialChatsAttempts: Int
        get() = preferenceManager.getInt(PREFERENCES_KEY_TRIAL_LIMIT_CHATS, 0)
        set(value) {
            preferenceManager.saveInt(PREFERENCES_KEY_TRIAL_LIMIT_CHATS, value)
        }

    /**
     * Each value equals its constant's own name, and these strings are the actual keys in the
     * preferences file. Changing one leaves previously saved data unreachable, and the matching
     * property falls back to its default.
     */
    companion object {
        private const val PREFERENCES_KEY_REVIEW_IS_COMPLETED = "PREFERENCES_KEY_REVIEW_IS_COMPLETED"
        private const val PREFERENCES_KEY_PADDING_BOTTOM = "PREFERENCES_KEY_PADDING_BOTTOM"
        private const val PREFERENCES_KEY_IS_TIME_PURCHASE = "PREFERENCES_KEY_IS_TIME_PURCHASE"
        private const val PREFERENCES_KEY_FIRST_LAUNCH_WELCOME = "PREFERENCES_KEY_FIRST_LAUNCH_WELCOME"
        private const val PREFERENCES_KEY_SHOWCASE_FOR_NEW_USER = "PREFERENCES_KEY_SHOWCASE_FOR_NEW_USER"
        private const val PREFERENCES_KEY_OPEN_AD_LAST_SHOWED_TIME = "PREFERENCES_KEY_OPEN_AD_LAST_SHOWED_TIME"
        private const val PREFERENCES_KEY_FIRST_LAUNCH_CAMERA = "PREFERENCES_KEY_FIRST_LAUNCH_CAMERA"
        private const val PREFERENCES_KEY_FIRST_MICRO_PERMISSION = "PREFERENCES_KEY_FIRST_MICRO_PERMISSION"
        private const val PREFERENCES_KEY_FIRST_TRANSLATE = "PREFERENCES_KEY_FIRST_TRANSLATE"
        private const val PREFERENCES_KEY_FLASHLIGHT = "PREFERENCES_KEY_FLASHLIGHT"
        private const val PREFERENCES_KEY_TWENTY_FOUR_HOURS = "PREFERENCES_KEY_TWENTY_FOUR_HOURS"
        private const val PREFERENCES_KEY_TRIAL_LIMIT_SCAN = "PREFERENCES_KEY_TRIAL_LIMIT_SCAN"
        private const val PREFERENCES_KEY_TRIAL_LIMIT_CHATS = "PREFERENCES_KEY_TRIAL_LIMIT_CHATS"
        private const val PREFERENCES_KEY_VOICE_RECORDING = "PREFERENCES_KEY_VOICE_RECORDING"
        private const val PREFERENCES_KEY_RECORDING_VALUE = "PREFERENCES_KEY_RECORDING_VALUE"

        private const val PREFERENCES_KEY_TRIAL_LIMIT_TRANSLATIONS = "PREFERENCES_KEY_TRIAL_LIMIT_TRANSLATIONS"
        private const val PREFERENCES_AUTOPLAY = "PREFERENCES_AUTOPLAY"
        private const val PREFERENCES_KEY_IN_ORDER_AUDIO = "PREFERENCES_KEY_IN_ORDER_AUDIO"
        private const val PREFERENCES_KEY_ONBOARDING_WAS_SHOWN = "PREFERENCES_KEY_ONBOARDING_WAS_SHOWN"
        private const val PREFERENCES_SUB_PAY_NOW = "PREFERENCES_SUB_PAY_NOW"
        private const val PREFERENCES_KEY_WAS_USER_RATED_APP = "PREFERENCES_KEY_WAS_USER_RATED_APP"
        private const val PREFERENCES_KEY_WHEN_USER_RATED_APP = "PREFERENCES_KEY_WHEN_USER_RATED_APP"
        private const val PREFERENCES_KEY_FIRST_LAUNCH_DIALOGUE = "PREFERENCES_KEY_FIRST_LAUNCH_DIALOGUE"
        private const val PREFERENCES_HAS_PREMIUM = "PREFERENCES_HAS_PREMIUM"
        private const val PREFERENCES_KEY_SHOULD_INTERSTITIAL_AD = "PREFERENCES_KEY_SHOULD_INTERSTITIAL_AD"
        private const val PREFERENCES_KEY_SOURCE_LANGUAGE = "PREFERENCES_KEY_SOURCE_LANGUAGE"
        /**
         * Differs from PREFERENCES_KEY_SOURCE_LANGUAGE only by "KEY_", and the two keys hold
         * different types.
         */
        private const val PREFERENCES_SOURCE_LANGUAGE = "PREFERENCES_SOURCE_LANGUAGE"
        private const val PREFERENCES_TARGET_LANGUAGE = "PREFERENCES_TARGET_LANGUAGE"
        private const val PREFERENCES_VOICE_SPEED_VALUE = "PREFERENCES_VOICE_SPEED_VALUE"
    }
}
