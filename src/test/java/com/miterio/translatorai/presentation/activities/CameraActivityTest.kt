package com.miterio.translatorai.presentation.activities

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.CameraFrames
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannorex.translatorai.camera.views.DrawObjective
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.analyzer.DrawnCanvas
import com.miterio.translatorai.analyzer.writtenPicture
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.aiassistant.AiAssistantFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.miterio.translatorai.features.camera.R as CameraR

/**
 * The camera jobs as a user does them in the started app: the camera screen opened from the translator
 * screen (torch, language swap, offline check, scan limit); a photo of a line of English shown with the Spanish
 * translation painted over it; Ask AI handing the picture and a question to the chat; the AR tab labelling
 * what the object detector sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DrawnCanvas::class])
class CameraActivityTest {

    @get:Rule
    val app = StartedApp()

    @After
    fun forgetPicture() {
        System.clearProperty(CameraFrames.PROPERTY)
    }

    private val preferences = PreferencesManager(RuntimeEnvironment.getApplication()).apply {
        sourceLanguage = "en"
        targetLanguage = "es"
    }

    @Test
    fun photoOfATextOpensTheImageScreenWithItsTranslationPaintedOver() {
        val camera = cameraSeeing("GOOD MORNING")
        val navigation = navigation(camera)
        assertEquals(R.id.cameraFragment, navigation.currentDestination?.id)

        camera.findViewById<View>(R.id.fcCameraButton).performClick()
        val overlay = paintedOverShownPicture(camera)

        assertEquals(R.id.imageFragment, navigation.currentDestination?.id)
        assertEquals(listOf("BUENOS DÍAS"), (0 until overlay.textHistoryCount).map { overlay.getDrawnTextEvent(it).text.trim() })
    }

    @Test
    fun translatorCameraButtonOpensTheCameraWhoseTorchSwapOfflineCheckAndScanLimitWork() {
        app.start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.activity.findViewById<View>(R.id.ftCameraButton).performClick()
        app.idle()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, opened.component?.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, opened).setup().get()
        app.idle()

        val torch = camera.findViewById<ImageView>(R.id.fcFlashlightButton)
        torch.performClick()
        assertTrue(preferences.flashlight)
        assertEquals(CameraR.drawable.ic_flashlight_on, shadowOf(torch.drawable).createdFromResId)
        torch.performClick()
        assertFalse(preferences.flashlight)

        val source = camera.findViewById<TextView>(R.id.fcPeekLanguageFirstText)
        val target = camera.findViewById<TextView>(R.id.fcPeekLanguageSecondText)
        val languages = source.text.toString() to target.text.toString()
        camera.findViewById<View>(R.id.fcSwitchButton).performClick()
        repeatUntilNotNull { (source.text.toString() to target.text.toString()).takeIf { it != languages } }
        assertEquals(languages.second to languages.first, source.text.toString() to target.text.toString())
        assertEquals("es" to "en", preferences.sourceLanguage to preferences.targetLanguage)

        // Offline without the Spanish model on the device: the shutter asks for a connection and takes no photo.
        val connectivity = shadowOf(camera.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        camera.findViewById<View>(R.id.fcCameraButton).performClick()
        app.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.cameraFragment, navigation(camera).currentDestination?.id)
        ShadowDialog.getLatestDialog().dismiss()
        connectivity.setDefaultNetworkActive(true)

        // The free scans used up: the shutter offers premium and takes no photo.
        preferences.trialScanAttempts = TrialLimitsManager.SCAN_TRIAL_ATTEMPTS
        camera.findViewById<View>(R.id.fcCameraButton).performClick()
        app.idle(3)
        assertTrue(camera.supportFragmentManager.findFragmentByTag("PremiumFragment") is PremiumFragment)
        assertEquals(R.id.cameraFragment, navigation(camera).currentDestination?.id)
    }

    @Test
    fun askAiCardAndTypedQuestionOpenTheChatWithThePicture() {
        val camera = cameraSeeing("GOOD MORNING")
        camera.findViewById<View>(R.id.fcCameraButton).performClick()
        paintedOverShownPicture(camera)

        camera.findViewById<View>(R.id.fiAskAIButton).performClick()
        app.idle()
        assertEquals(R.id.resultCameraFragment, navigation(camera).currentDestination?.id)
        val grid = camera.findViewById<RecyclerView>(R.id.frRVScanResult)
        val card = shownItem(grid, 2)
        val question = card.findViewById<TextView>(R.id.arDescriptionText).text.toString()
        card.findViewById<View>(R.id.arActionButton).performClick()
        app.idle()
        val toChat = shadowOf(camera).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toChat.component?.className)
        assertEquals(R.id.ai_assistant, toChat.getIntExtra("EXTRA_OPEN_FRAGMENT", 0))
        assertEquals(question, toChat.getStringExtra("QUESTION_WITH_IMAGE"))
        assertTrue(camera.isFinishing)

        val search = shownItem(grid, grid.adapter!!.itemCount - 1)
        search.findViewById<TextView>(R.id.textInputEditText).text = "What does the sign say?"
        search.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.idle()
        assertEquals("What does the sign say?", shadowOf(camera).nextStartedActivity.getStringExtra("QUESTION_WITH_IMAGE"))

        app.controller.newIntent(toChat)
        app.idle()
        assertTrue(app.screen is AiAssistantFragment)
        assertEquals(question, app.screen.requireArguments().getString("QUESTION_WITH_IMAGE"))
        assertTrue(File(camera.filesDir, "tempImage.jpeg").isFile)
    }

    @Test
    @Config(shadows = [DrawnCanvas::class, OneCupDetection::class], instrumentedPackages = ["com.google.mlkit.vision.objects"])
    fun arTabLabelsEachSeenObjectWithItsTranslationAtItsPlace() {
        app.start()
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        app.idle()
        camera.findViewById<BottomNavigationView>(R.id.acBottomNavigationViewCamera).selectedItemId = R.id.ar
        app.idle()
        assertEquals(R.id.arFragment, navigation(camera).currentDestination?.id)

        val container = camera.findViewById<RelativeLayout>(R.id.farContainerCamera)
        val drawn = repeatUntilNotNull {
            (container.getChildAt(1) as? DrawObjective)?.let { overlay ->
                val canvas = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
                overlay.draw(Canvas(canvas))
                // Until the first translation arrives the overlay's callout is empty.
                DrawnCanvas.onBitmap[canvas]!!.takeIf { c -> (0 until c.textHistoryCount).any { c.getDrawnTextEvent(it).text.isNotBlank() } }
            }
        }
        assertEquals(listOf("Copa"), (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text.trim() })
        // The cup is in the middle of the frame, so its dot is in the middle of the camera view.
        val dot = drawn.getDrawnCircle(0)
        assertTrue(container.width > 0 && container.height > 0)
        assertEquals(container.width / 2f, dot.centerX, 1f)
        assertEquals(container.height / 2f, dot.centerY, 1f)
        assertEquals(2, container.childCount)
    }

    /** The started app's camera screen, its stand-in camera seeing a picture with [text] on it. */
    private fun cameraSeeing(text: String): CameraActivity {
        System.setProperty(CameraFrames.PROPERTY, picture(text).path)
        app.start()
        return Robolectric.buildActivity(CameraActivity::class.java).setup().get().also { app.idle() }
    }

    /** The navigation of the camera screens. */
    private fun navigation(camera: CameraActivity) =
        (camera.supportFragmentManager.fragments.first() as NavHostFragment).navController

    /** The grid's item at [position], scrolled into view. */
    private fun shownItem(grid: RecyclerView, position: Int): View {
        grid.scrollToPosition(position)
        app.idle()
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs the main looper, a second of the device clock at a time, until [value] gives something (at most 30 s). */
    private fun <T : Any> repeatUntilNotNull(value: () -> T?): T = app.until(Duration.ofSeconds(1), value)

    /** What was painted over the picture that the image screen shows, once it shows one. */
    private fun paintedOverShownPicture(camera: CameraActivity): DrawnCanvas {
        repeat(150) {
            app.idle()
            val shown = camera.findViewById<ImageView>(R.id.fiCameraPreview)?.drawable as? BitmapDrawable
            shown?.bitmap?.let { DrawnCanvas.onBitmap[it] }?.let { return it }
            Thread.sleep(100)
        }
        error("the image screen showed no painted picture")
    }

    /** A white 480x640 (portrait) picture with the text written in black. */
    private fun picture(text: String): File = writtenPicture(480, 640, text to 200)
}
