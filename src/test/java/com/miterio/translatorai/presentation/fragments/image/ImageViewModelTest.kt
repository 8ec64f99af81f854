/*
 * Builds the image screen's view model through its generated factory, from a camera test graph and
 * a Robolectric activity for the dialog and permission helpers, and watches its one-off actions
 * through a Collected list. Each test sends an event with obtainEvent, then polls with awaitMain
 * until an action or state appears. The language test takes actions one at a time with
 * removeAt(0), so each assertion sees only the reply to the event just sent. Collection is stopped
 * after every test.
 */
package com.miterio.translatorai.presentation.fragments.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.miterio.translatorai.analyzer.CameraTestGraph
import com.miterio.translatorai.analyzer.Collected
import com.miterio.translatorai.core.helpers.DialogHelper_Factory
import com.miterio.translatorai.core.managers.IntentManager_Factory
import com.miterio.translatorai.core.managers.PermissionsManager_Factory
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageActions
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageEvents
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageStates
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageViewModel_Factory
import com.miterio.translatorai.presentation.helper.ImageConverter_Factory
import com.miterio.translatorai.repository.awaitMain
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The image screen's view model as the app's factory builds it: the language bar, the recognition
 * result as its state, and "Ask AI" saving the picture for the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class ImageViewModelTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own graph, activity and view
     * model.
     */
    private val graph = CameraTestGraph(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * One dialog helper is passed both to the permissions manager and to the view model, so both
     * work on the same activity.
     */
    private val dialogs = DialogHelper_Factory.newInstance(activity, IntentManager_Factory.newInstance(activity))
    private val viewModel = ImageViewModel_Factory.newInstance(
        graph.app,
        graph.textAnalyzer,
        graph.preferences,
        graph.translator,
        ImageConverter_Factory.newInstance(graph.app),
        PermissionsManager_Factory.newInstance(activity, graph.dispatchers, graph.app, dialogs),
        dialogs,
        graph.localTranslator,
    )
    /**
     * Collecting starts while the test is built, before any event is sent, so no early action is
     * missed.
     */
    private val collected = Collected(viewModel.viewActions())
    private val actions = collected.items

    @After
    fun stopCollecting() = collected.stop()

    @Test
    fun languageBarShowsBothLanguagesAndWhetherEachModelIsOnTheDevice() {
        viewModel.obtainEvent(ImageEvents.GetLanguage)
        awaitMain(30_000) { actions.isNotEmpty() }
        // The values are the source name, the target name and one flag per side; with the graph's
        // defaults both flags are true.
        assertEquals(ImageActions.GetLanguages("English", "Spanish", true, true), actions.removeAt(0))

        // German has no offline model here: the flag of the side it is on turns false.
        graph.preferences.sourceLanguage = "de"
        viewModel.obtainEvent(ImageEvents.GetLanguage)
        awaitMain(30_000) { actions.isNotEmpty() }
        assertEquals(ImageActions.GetLanguages("German", "Spanish", true, false), actions.removeAt(0))

        viewModel.obtainEvent(ImageEvents.SwitchLanguages)
        awaitMain(30_000) { actions.isNotEmpty() }
        // After the swap the two names and the two flags both trade places.
        assertEquals(ImageActions.GetLanguages("Spanish", "German", false, true), actions.removeAt(0))
    }

    @Test
    fun recognitionBecomesTheStateAndAskAiSavesThePictureScaledDown() {
        val blank = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // The analyzer gets a blank 64 by 48 bitmap, so the state is expected to hold that bitmap,
        // false and the not-found message.
        graph.textAnalyzer.setImageForRecording(blank)
        viewModel.obtainEvent(ImageEvents.StartRecording)
        // The state is still null when obtainEvent returns, so its value is polled until set.
        awaitMain(30_000) { viewModel.viewStates().value != null }
        assertEquals(ImageStates(blank, false, "Text not founded"), viewModel.viewStates().value)

        // A 2000 by 1500 picture shows the scaling: the saved JPEG is 1280 by 960, the same 4:3
        // shape with the longer side at 1280.
        viewModel.obtainEvent(ImageEvents.NavigateToAICheck(Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888)))
        awaitMain(30_000) { actions.isNotEmpty() }
        // Comparing the whole list also checks that no other action was emitted.
        assertEquals(listOf(ImageActions.NavigateToAICheck), actions)
        // The picture is read back from tempImage.jpeg in the app's files directory, the same file
        // the result grid's repository test writes before reading its items.
        val saved = BitmapFactory.decodeFile(File(graph.app.filesDir, "tempImage.jpeg").path)
        assertEquals(1280 to 960, saved.width to saved.height)
    }
}
