/*
 * Tests CameraViewModel, built from CameraTestGraph parts plus a real FileManager, on imported
 * files, taken photos and language setup. Events go in through obtainEvent. Collected gathers the
 * view's actions from construction on, and awaitMain waits for them. analysedSize asks the graph's
 * text analyzer for the bitmap it was last given, which shows how the picture was turned before
 * analysis.
 */
package com.miterio.translatorai.presentation.fragments.camera

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.miterio.translatorai.analyzer.CameraTestGraph
import com.miterio.translatorai.analyzer.Collected
import com.miterio.translatorai.core.utils.FileManager_Factory
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.premium.trialLimitsManager
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraActions
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraEvents
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraViewModel_Factory
import com.miterio.translatorai.repository.awaitMain
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * Pictures taken or imported on the camera screen, through CameraViewModel as the app's factory
 * builds it: they reach the text analyzer upright and open the image screen.
 */
@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {

    /**
     * The graph supplies the app, preferences, dispatchers, translators and the text analyzer
     * shared by the view model and the assertions.
     */
    private val graph = CameraTestGraph(RuntimeEnvironment.getApplication())
    private val app = graph.app
    private val viewModel = CameraViewModel_Factory.newInstance(
        graph.textAnalyzer,
        graph.preferences,
        graph.translator,
        FileManager_Factory.newInstance(app, graph.dispatchers, ResourceProvider(app)),
        trialLimitsManager(app, graph.preferences),
        graph.localTranslator,
        app,
    )
    /**
     * Collecting starts when the test instance is built, so the first event's action is not
     * missed. It is stopped after each test.
     */
    private val collected = Collected(viewModel.viewActions())
    private val actions = collected.items

    @After
    fun stopCollecting() = collected.stop()

    @Test
    fun importedPictureIsCopiedTurnedByItsExifOrientationAndOpened() {
        // The JPEG is 80x40 and tagged as rotated by 90 degrees.
        viewModel.obtainEvent(CameraEvents.OpenFileImported(Uri.fromFile(jpeg("turned.jpg", ExifInterface.ORIENTATION_ROTATE_90))))
        awaitMain(30_000) { actions.isNotEmpty() }
        assertEquals(listOf(CameraActions.OpenImageFragment), actions)
        // The imported file is copied into the cache under its own name.
        assertTrue("copied into the cache", File(app.cacheDir, "turned.jpg").isFile)
        // The EXIF rotation swaps width and height: 80x40 is analysed as 40x80.
        assertEquals(40 to 80, analysedSize())

        // Without an orientation tag the picture is taken as it is.
        viewModel.obtainEvent(CameraEvents.OpenFileImported(Uri.fromFile(jpeg("plain.jpg", null))))
        awaitMain(30_000) { actions.size == 2 }
        // With no orientation tag, the picture keeps its 80x40 size.
        assertEquals(80 to 40, analysedSize())
    }

    @Test
    fun anImportedFileThatIsNoPictureOpensNothing() {
        // Decoding fails on what is not a picture, as on a device (Robolectric would make a picture of any file).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val failures = mutableListOf<Throwable>()
        // Errors thrown on other threads are recorded instead of being passed to the usual
        // handler, which is restored in finally.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> failures += error }
        try {
            val text = File(app.filesDir, "note.png").apply { writeText("not a picture") }
            viewModel.obtainEvent(CameraEvents.OpenFileImported(Uri.fromFile(text)))
            // A valid picture follows the bad file, so its action shows that processing continues
            // after the failure.
            viewModel.obtainEvent(CameraEvents.OpenFileImported(Uri.fromFile(jpeg("after.jpg", null))))
            awaitMain(30_000) { actions.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // No thread ended with an uncaught error.
        assertEquals(listOf<Throwable>(), failures)
        // Only the valid picture opened the image screen; the text file produced no action.
        assertEquals(listOf(CameraActions.OpenImageFragment), actions)
    }

    @Test
    fun photoCountsAScanAndALandscapeOneIsTurnedUpright() {
        // An 80x40 landscape photo is taken, with rotation 0.
        viewModel.obtainEvent(CameraEvents.TakePictures(Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888), 0f))
        awaitMain(30_000) { actions.isNotEmpty() }
        assertEquals(listOf(CameraActions.OpenImageFragment), actions)
        // Taking a photo counts one scan attempt.
        assertEquals(1, graph.preferences.trialScanAttempts)
        // The landscape photo is analysed upright, as 40x80.
        assertEquals(40 to 80, analysedSize())

        viewModel.obtainEvent(CameraEvents.TakePictures(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), 0f))
        awaitMain(30_000) { actions.size == 2 }
        // A portrait photo, 40 by 60, is analysed at its own size.
        assertEquals(40 to 60, analysedSize())
    }

    @Test
    fun eachLanguageGetsItsOwnDownloadState() {
        // English is on the device; German has no offline model here.
        graph.preferences.targetLanguage = "de"
        // The source language is left at its default, which this test expects to be English.
        viewModel.obtainEvent(CameraEvents.SetupLanguages)
        awaitMain(30_000) { actions.isNotEmpty() }
        val setup = actions.single() as CameraActions.SetupUiLanguages
        // The pair is read as source downloaded to target downloaded: English true, German false.
        assertEquals(true to false, setup.isSourceDownload to setup.isTargetDownload)
    }

    /** An 80x40 JPEG in the app's files, with the EXIF orientation given. */
    private fun jpeg(name: String, orientation: Int?): File {
        // The file goes in filesDir, so an import has to copy it into the cache.
        val file = File(app.filesDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // When orientation is null, no EXIF tag is written.
        if (orientation != null) {
            ExifInterface(file.path).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
                saveAttributes()
            }
        }
        return file
    }

    /** The size of the picture the analyzer holds: a blank picture comes back with "Text not founded". */
    private fun analysedSize(): Pair<Int, Int> {
        var held: Bitmap? = null
        // recognizeText is a suspend call, so it runs in runBlocking. Its callback's first
        // argument is the bitmap the analyzer holds.
        runBlocking { graph.textAnalyzer.recognizeText({ bitmap, _, _ -> held = bitmap }) }
        // The callback may arrive later on the main thread, so the main looper is awaited until it
        // does.
        awaitMain(30_000) { held != null }
        return held!!.width to held!!.height
    }
}
