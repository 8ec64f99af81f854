/*
 * Runs one recording's tags through two view models that share a single DAO, PlayerRepository and
 * FileManager. The recorder's VoiceViewModel collects tag times during a recording and writes them
 * as one row when the recording finishes; the player's PlayerViewModel then loads that row for the
 * repository's current audio and edits it. Each event is followed by await, which polls a
 * condition until the row or view state has changed. Order matters: the player is built only after
 * the recorder has stored the row and set the repository's audio, and each edit is awaited before
 * the next event is sent.
 */
package com.lannorex.translatorai.voice.fragments

import android.os.Looper
import com.lannorex.translatorai.voice.di.VoiceModule
import com.lannorex.translatorai.voice.di.VoiceModule_ProvideVoiceTagDaoFactory
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerEvents
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerViewModel
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceEvent
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceViewModel
import com.lannorex.translatorai.voice.managers.CacheAnimationManager
import com.lannorex.translatorai.voice.models.PlayerRepository
import com.miterio.translatorai.admob.admob.AdmobAdNativeHelper_Factory
import com.miterio.translatorai.admob.module.AdmobModule
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.repository.FilesRepository
import com.miterio.translatorai.core.repository.TextToSpeechRepository
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.premium.TrialLimitsManager_Factory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A recording's tags as the recorder's view model stores them and the player's view model reads
 * and edits them, both on the DAO that the app's Hilt module builds.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceTagsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(app)
    private val dispatchers = CoreModule().provideAppDispatchers()
    private val resources = ResourceProvider(app)
    private val fileManager = FileManager(app, dispatchers, resources)
    /**
     * One DAO instance serves both view models and the stored helper, so every read in this test
     * sees exactly the rows the view models wrote.
     */
    private val dao = VoiceModule_ProvideVoiceTagDaoFactory.provideVoiceTagDao(VoiceModule(), app)
    /**
     * The recorder sets the finished recording on this shared repository, and the player's
     * UpdateAudioIfNeed reads it back from here.
     */
    private val playerRepository = PlayerRepository(fileManager)

    @Test
    fun tagsSavedWithARecordingAreShownByThePlayerAndRenamed() {
        // Rows are keyed by file name, so the file only has to exist in the docs folder under this
        // name; its eight bytes are not audio.
        val recording = File(fileManager.getDocsPath(), "01.02.2025; 10:00:00.mp4").apply { writeBytes(ByteArray(8)) }
        val recorder = VoiceViewModel(preferences, resources, fileManager, dispatchers, playerRepository, trialLimits(), dao, dispatchers)
        // Two SaveTag events at 1200 and 5400 are held until FinishRecording, which writes tags
        // "[1200, 5400]" with names "[1, 2]", each name being the tag's position.
        recorder.obtainEvent(VoiceEvent.SaveTag(1200))
        recorder.obtainEvent(VoiceEvent.SaveTag(5400))
        recorder.obtainEvent(VoiceEvent.FinishRecording(recording))

        // stored returns null until the IO write lands, which keeps await polling.
        val row = await { stored(recording) }
        assertEquals("[1200, 5400]" to "[1, 2]", row.tags to row.names)
        assertEquals(recording, playerRepository.getAudio())

        // Only the DAO, playerRepository, preferences, resources and dispatchers are shared with
        // the recorder; the two repositories and CacheAnimationManager are new.
        val player = PlayerViewModel(
            FilesRepository(app, preferences, dispatchers, resources, fileManager), dispatchers, TextToSpeechRepository(),
            playerRepository, preferences, dao, CacheAnimationManager(), resources
        )
        player.obtainEvent(PlayerEvents.UpdateAudioIfNeed)
        // The takeIf on file skips any state the player held before it loaded the recording.
        val state = await { player.viewStates().value?.takeIf { it.file == recording } }
        assertEquals(recording.name to listOf(row), state.name to state.tags)

        // The tag is addressed by its time: 5400 is index 1, so names "[1, 2]" become "[1,
        // chorus]" while tags stay "[1200, 5400]".
        player.obtainEvent(PlayerEvents.RenameTag(5400, "chorus"))
        val renamed = await { stored(recording)?.takeIf { it.names != row.names } }
        assertEquals(row.copy(names = "[1, chorus]"), renamed)

        // A second edit starts from the first one's row, so the rename stays.
        player.obtainEvent(PlayerEvents.DeleteTag(1200))
        val deleted = await { stored(recording)?.takeIf { it.tags != row.tags } }
        // Index 0 leaves both lists together: "[1200, 5400]" and "[1, chorus]" become "[5400]" and
        // "[chorus]", and copy keeps the row's id and file name.
        assertEquals(row.copy(tags = "[5400]", names = "[chorus]"), deleted)

        // A recording without tags, opened next, shows none of the previous one's.
        val untagged = File(fileManager.getDocsPath(), "01.02.2025; 11:00:00.mp4").apply { writeBytes(ByteArray(8)) }
        // The next UpdateAudioIfNeed reads this file from the repository.
        playerRepository.setAudio(untagged)
        player.obtainEvent(PlayerEvents.UpdateAudioIfNeed)
        // The untagged file has no row, so its tags must come back empty rather than keep the
        // previous file's list.
        assertEquals(emptyList<Any>(), await { player.viewStates().value?.takeIf { it.file == untagged } }.tags)
    }

    /** Room refuses the main thread, so the row is read on IO as the app reads it. */
    private fun stored(recording: File) = runBlocking(Dispatchers.IO) { dao.getTagByFileName(recording.name) }

    /** The recorder counts each finished recording against the free allowance. */
    private fun trialLimits() = AdmobModule().run {
        // The ad manager is assembled from AdmobModule's provider methods because
        // TrialLimitsManager takes it as a dependency.
        val ads = provideAdmobAdManager(
            app, provideAdmobAdOpenHelper(app, preferences), provideAdmobBannerHelper(app, preferences), provideAdmobAdInterstitialHelper(app, preferences),
            AdmobAdNativeHelper_Factory.newInstance(app, preferences), BillingUpdateListenersManager(), preferences
        )
        TrialLimitsManager_Factory.newInstance(app, preferences, ads)
    }

    /** The view models work on IO and answer on the main thread, so the looper runs while waiting. */
    private fun <T : Any> await(value: () -> T?): T {
        // A ten-second limit; when it passes, check throws IllegalStateException and fails the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Running every queued main-looper task before each poll lets results posted to the
            // main thread reach the value being checked.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "the view model did not get there" }
            // The short sleep gives the IO threads time between polls.
            Thread.sleep(10)
        }
    }
}
