/*
 * Drives the voice tab through StartedApp as a user would, while the MicrophoneRecorder shadow
 * feeds a spoken WAV file in as microphone input. The first test records, adds a tag, pauses and
 * resumes, checks the timer and waveform, stops, and follows the app into the player on the saved
 * MP4; it then goes back and checks that one more Start adds exactly one to the recording count.
 * The second test uses up the free recording allowance and checks that Start opens the premium
 * dialog and leaves the recorder idle.
 */
package com.lannorex.translatorai.voice.jobs

import android.Manifest
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannorex.translatorai.voice.MicrophoneRecorder
import com.lannorex.translatorai.voice.views.WaveformView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.features.voice.R as VoiceR
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment
import com.miterio.translatorai.presentation.fragments.voice.VoiceFragment
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Recording from the voice tab, with the microphone hearing a sentence spoken by espeak-ng. */
@RunWith(RobolectricTestRunner::class)
class RecordJobTest {

    @get:Rule
    val app = StartedApp()

    @After
    fun quiet() {
        // The system property outlives the test; cleared, the microphone in any later test hears
        // silence.
        System.clearProperty(MicrophoneRecorder.SETTING)
    }

    @Test
    fun recordsWithTimerWaveformAndTagsThenThePlayerOpensTheSavedRecording() {
        // Set before the Start click, because the shadow reads the property when the recorder is
        // prepared.
        System.setProperty(MicrophoneRecorder.SETTING, Speech.spoken("hello world, this is a test").path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.start()
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.voice
        app.idle()
        val screen = app.screen.requireView()
        val timer = screen.findViewById<TextView>(VoiceR.id.fvTimer)
        assertEquals("00:00:00", timer.text.toString())

        screen.findViewById<View>(VoiceR.id.fvStartRecordingButton).performClick()
        app.idle(1)
        assertEquals(View.VISIBLE, screen.findViewById<View>(VoiceR.id.fvRecordingContainer).visibility)
        screen.findViewById<View>(VoiceR.id.fvTagButton).performClick()
        screen.findViewById<View>(VoiceR.id.fvPausePlayButton).performClick()
        // The timer stays at one second through the idle(5) while paused, so paused time is left
        // out; one more idle(1) after resuming brings it to 00:00:02.
        app.idle(5)
        assertEquals("00:00:01", timer.text.toString())
        screen.findViewById<View>(VoiceR.id.fvPausePlayButton).performClick()
        app.idle(1)
        assertEquals("00:00:02", timer.text.toString())
        // The waveform's private amplitudes list is read by reflection.
        val heard = WaveformView::class.java.getDeclaredField("amplitudes").apply { isAccessible = true }
            .get(screen.findViewById<WaveformView>(VoiceR.id.fvWaveformView)) as List<WaveformView.AmplitudeModel>
        // The single Tag click gives exactly one tag entry.
        assertEquals(1, heard.count { it.isTag })
        // More than 15 entries, with at least one amplitude above 100, shows that peaks from the
        // spoken file reached the waveform, not silence.
        assertTrue(heard.size > 15 && heard.any { !it.isTag && it.ampl > 100 })

        // Taken while the screen is still the VoiceFragment, because after Stop app.screen becomes
        // the player.
        val docs = File((app.screen as VoiceFragment).fileManager.getDocsPath())
        screen.findViewById<View>(VoiceR.id.fvStopButton).performClick()
        app.idle()
        val player = app.until { app.screen as? PlayerFragment }
        // The docs folder must hold exactly one MP4, and more than 1000 bytes shows the shadow's
        // stop() wrote encoded audio into it.
        val saved = docs.listFiles()!!.single { it.name.endsWith(".mp4") }
        assertTrue(saved.length() > 1000)
        assertEquals(saved, player.viewModel.viewStates().value?.file)

        // Back on the recorder, its new view starts one recorder, not one more for each earlier visit.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        val voice = app.screen as VoiceFragment
        // Read just before the click so the check below counts only this start.
        val count = voice.preferencesManager.recordingValue
        voice.requireView().findViewById<View>(VoiceR.id.fvStartRecordingButton).performClick()
        app.idle()
        assertEquals(count + 1, voice.preferencesManager.recordingValue)
    }

    @Test
    fun aFreeUserWhoseRecordingsRanOutIsOfferedPremiumInsteadOfRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.start()
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.voice
        app.idle()
        (app.screen as VoiceFragment).preferencesManager.trialVoiceRecording = TrialLimitsManager.VOICE_RECORDING_TRIAL_ATTEMPTS
        val screen = app.screen.requireView()
        screen.findViewById<View>(VoiceR.id.fvStartRecordingButton).performClick()
        app.idle()
        assertTrue(app.topDialog() is PremiumFragment)
        // The recording container stays GONE and the timer stays at zero, so no recording began.
        assertEquals(View.GONE, screen.findViewById<View>(VoiceR.id.fvRecordingContainer).visibility)
        assertEquals("00:00:00", screen.findViewById<TextView>(VoiceR.id.fvTimer).text.toString())
    }
}
