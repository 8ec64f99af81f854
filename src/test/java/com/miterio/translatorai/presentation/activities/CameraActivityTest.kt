package com.miterio.translatorai.presentation.activities

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraFrames
import androidx.navigation.fragment.NavHostFragment
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.analyzer.DrawnCanvas
import com.miterio.translatorai.core.utils.PreferencesManager
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The camera screen as a user opens it from the started app: the stand-in camera sees a picture with
 * a line of English, the shutter takes it, and the image screen shows it with the Spanish translation
 * painted over the line.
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

    @Test
    fun photoOfATextOpensTheImageScreenWithItsTranslationPaintedOver() {
        System.setProperty(CameraFrames.PROPERTY, picture("GOOD MORNING").path)
        PreferencesManager(RuntimeEnvironment.getApplication()).apply {
            sourceLanguage = "en"
            targetLanguage = "es"
        }
        app.start()
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        app.idle()
        val navigation = (camera.supportFragmentManager.fragments.first() as NavHostFragment).navController
        assertEquals(R.id.cameraFragment, navigation.currentDestination?.id)

        camera.findViewById<View>(R.id.fcCameraButton).performClick()
        val overlay = paintedOverShownPicture(camera)

        assertEquals(R.id.imageFragment, navigation.currentDestination?.id)
        assertEquals(listOf("BUENOS DÍAS"), (0 until overlay.textHistoryCount).map { overlay.getDrawnTextEvent(it).text.trim() })
    }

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
    private fun picture(text: String): File {
        val image = BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = java.awt.Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = java.awt.Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
            drawString(text, 40, 200)
            dispose()
        }
        return File.createTempFile("camera", ".png").apply {
            deleteOnExit()
            ImageIO.write(image, "png", this)
        }
    }
}
