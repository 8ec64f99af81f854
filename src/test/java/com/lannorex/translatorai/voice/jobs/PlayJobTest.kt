package com.lannorex.translatorai.voice.jobs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import com.lannorex.translatorai.voice.di.VoiceModule
import com.lannorex.translatorai.voice.di.VoiceModule_ProvideVoiceTagDaoFactory
import com.lannorex.translatorai.voice.views.AudioWaveformView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.features.recent.R as RecentR
import com.miterio.translatorai.features.voice.R as VoiceR
import com.miterio.translatorai.presentation.fragments.player.PlayerFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Playing recordings opened from the files list. */
@RunWith(RobolectricTestRunner::class)
class PlayJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aRecordingFromTheFilesListPlaysWithItsWaveformAndTagsAndTheNextOneFollows() {
        val context = RuntimeEnvironment.getApplication()
        val docs = Speech.docs()
        val first = Speech.spoken("one two three four five six seven eight nine ten eleven twelve").copyTo(File(docs, "Interview.wav"))
        val second = Speech.recorded("good morning, how are you today, my friend", File(docs, "01.02.2025; 11:00:00.mp4"))
        val tags = VoiceTagEntity(fileName = first.name, tags = "[1000, 2000]", names = "[1, 2]")
        runBlocking(Dispatchers.IO) { VoiceModule_ProvideVoiceTagDaoFactory.provideVoiceTagDao(VoiceModule(), context).addTag(tags) }

        app.start()
        app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView).selectedItemId = R.id.recent
        app.idle()
        // The list loads on an IO thread; each tab of the files screen has its own list.
        // The user scrolls down to the recording.
        app.until { app.activity.window.decorView.lists().firstOrNull { (it.adapter?.itemCount ?: 0) > 1 } }
        // Each row tells its file's length, the 3.5 s recording as a device's media framework reads it.
        assertTrue(rowOf(second.nameWithoutExtension).shows("0:03 • MP4"))
        rowOf(first.nameWithoutExtension).performClick()
        val player = app.until { app.screen as? PlayerFragment }
        val view = player.requireView()
        val state = app.until { player.viewModel.viewStates().value?.takeIf { it.tags.isNotEmpty() } }
        assertEquals(first to listOf(first.name), state.file to state.tags.map { it.fileName })
        val waveform = view.findViewById<AudioWaveformView>(VoiceR.id.fpAudioWaveformView)
        val bars = AudioWaveformView::class.java.getDeclaredField("audioData").apply { isAccessible = true }
        val drawn = app.until { (bars.get(waveform) as ShortArray?)?.takeIf { waveform.currentPosition() > 0 } }
        assertTrue(drawn.any { it != 0.toShort() })
        val tagTimes = AudioWaveformView::class.java.getDeclaredField("tagsTimes").apply { isAccessible = true }
        assertEquals(listOf(1000L, 2000L), tagTimes.get(waveform))

        // The list runs newest first, so the other recording is the one that Next or Back (whichever is enabled) opens.
        listOf(VoiceR.id.fpNextPlayerButton, VoiceR.id.fpBackPlayerButton).map { view.findViewById<View>(it) }.single { it.isEnabled }.performClick()
        // It has no tags, so none of the first recording's show on it.
        assertEquals(listOf<VoiceTagEntity>(), app.until { player.viewModel.viewStates().value?.takeIf { it.file == second } }.tags)
        // The recording's bars come from its audio track's samples, and it plays by itself once they are drawn.
        val recorded = app.until { (bars.get(waveform) as ShortArray?)?.takeIf { it !== drawn && waveform.currentPosition() > 0 } }
        assertTrue(recorded.any { it != 0.toShort() })
        assertEquals(listOf<Long>(), tagTimes.get(waveform))
    }

    /** The files list's row that shows [name], scrolled to as a user does; the list loads on an IO thread. */
    private fun rowOf(name: String): View = app.activity.window.decorView.lists().firstNotNullOf { it.rowShowing(name, app) }

    private fun View.lists(): List<RecyclerView> = when {
        this is RecyclerView && id == RecentR.id.ffRV -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }
}
