package com.miterio.translatorai.premium

import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.core.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The free allowances (translations 5, AI chats 6, voice recordings 5, scans 2) as the trial limits
 * manager counts them, and premium passing every one of them.
 */
@RunWith(RobolectricTestRunner::class)
class TrialLimitsManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(app)
    private val limits = trialLimitsManager(app, preferences).also {
        // As at app start: the manager follows the activity in front from now on.
        it.init()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    /** True when the voice handler lets a recording start. */
    private fun recordingAllowed(): Boolean {
        var allowed = false
        limits.handleVoiceRecordingLimit { allowed = true }
        return allowed
    }

    /** True when the scan handler lets a scan start. */
    private fun scanAllowed(): Boolean {
        var allowed = false
        limits.handleScanLimit { allowed = true }
        return allowed
    }

    private fun useEveryFreeAllowance() {
        repeat(TrialLimitsManager.TRANSLATIONS_TRIAL_ATTEMPTS) { limits.increaseTranslationsTrialAttempts() }
        repeat(TrialLimitsManager.TRIAL_CHATS_ATTEMPTS) { limits.increaseTrialChatsAttempts() }
        repeat(TrialLimitsManager.VOICE_RECORDING_TRIAL_ATTEMPTS) { limits.increaseVoiceRecordingTrialAttempts() }
        repeat(TrialLimitsManager.SCAN_TRIAL_ATTEMPTS) { limits.increaseScanTrialAttempts() }
    }

    @Test
    fun freeUsersGetFiveTranslationsSixChatsFiveRecordingsAndTwoScans() {
        repeat(5) {
            assertFalse(limits.isTranslationsTrialAttemptsCameOut())
            limits.increaseTranslationsTrialAttempts()
        }
        assertTrue(limits.isTranslationsTrialAttemptsCameOut())
        limits.increaseTranslationsTrialAttempts()
        assertEquals(5, limits.currentTranslationsTrialAttempts)
        var translated = false
        limits.handleTranslatorLimit(result = { translated = true })
        assertFalse(translated)

        assertEquals(6, limits.howManyChatsAttemptsLeft())
        repeat(6) {
            assertFalse(limits.isTrialChatsAttemptsCameOut())
            limits.increaseTrialChatsAttempts()
        }
        assertTrue(limits.isTrialChatsAttemptsCameOut())
        assertEquals(0, limits.howManyChatsAttemptsLeft())

        repeat(5) {
            assertTrue(recordingAllowed())
            limits.increaseVoiceRecordingTrialAttempts()
        }
        assertFalse(recordingAllowed())

        repeat(2) {
            assertTrue(scanAllowed())
            limits.increaseScanTrialAttempts()
        }
        assertFalse(scanAllowed())
    }

    @Test
    fun premiumPassesEveryLimit() {
        useEveryFreeAllowance()
        // Only the billing client sets this in the app, from a verified purchase.
        preferences.hasPremium = true

        assertFalse(limits.isTranslationsTrialAttemptsCameOut())
        assertFalse(limits.isTrialChatsAttemptsCameOut())
        var translated = false
        limits.handleTranslatorLimit(result = { translated = true })
        assertTrue(translated)
        assertTrue(recordingAllowed())
        assertTrue(scanAllowed())
    }
}
