package com.miterio.translatorai.analyzer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.miterio.translatorai.repository.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * OCR with the translated overlay, through TextAnalyzer as the app's factory builds it: tesseract
 * reads the picture, the blocks go through the offline translator (apertium, English to Spanish),
 * and each line's box is painted white with its block's translation over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DrawnCanvas::class])
class TextAnalyzerTest {

    private val graph = CameraTestGraph(RuntimeEnvironment.getApplication())

    @Test
    fun recognisedBlocksArePaintedOverWithTheirTranslations() {
        val picture = picture("GOOD MORNING" to 60, "THE HOUSE" to 360)

        val (painted, success, error) = recognize(picture)

        assertEquals(true to null, success to error)
        assertNotSame("the overlay is painted on a copy", picture, painted)
        val canvas = DrawnCanvas.onBitmap.getValue(painted)
        val texts = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it) }
        assertEquals(listOf("BUENOS DÍAS", "La CASA"), texts.map { it.text.trim() })
        // Each translation starts at its line's left edge, on the line's bottom.
        texts.zip(listOf(60f, 360f)).forEach { (text, baseline) ->
            assertEquals(40f, text.x, 4f)
            assertEquals(baseline, text.y, 4f)
        }
    }

    @Test
    fun eachLineOfABlockIsPaintedOverWithItsOwnTranslatedLine() {
        val (painted, success) = recognize(picture("GOOD MORNING" to 60, "THE HOUSE" to 110))

        assertEquals(true, success)
        val canvas = DrawnCanvas.onBitmap.getValue(painted)
        val texts = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text.trim() }
        assertEquals(listOf("BUENOS DÍAS", "La CASA"), texts)
    }

    @Test
    fun aPictureWithoutTextOrAnUntranslatableLanguageGivesAnError() {
        val blank = picture()
        assertEquals(Triple(blank, false, "Text not founded"), recognize(blank))

        // German has no offline model here, so the translator's error is shown and nothing is painted.
        graph.preferences.targetLanguage = "de"
        val (painted, success, error) = recognize(picture("GOOD MORNING" to 60))
        assertFalse(success)
        assertNotNull(error)
        assertEquals(0, DrawnCanvas.onBitmap.getValue(painted).textHistoryCount)
    }

    private fun recognize(picture: Bitmap): Triple<Bitmap, Boolean, String?> {
        var result: Triple<Bitmap, Boolean, String?>? = null
        graph.textAnalyzer.setImageForRecording(picture)
        runBlocking { graph.textAnalyzer.recognizeText({ bitmap, status, error -> result = Triple(bitmap, status, error) }) }
        awaitMain(30_000) { result != null }
        return result!!
    }

    /** A white 640x480 picture with each text written in black at the given height. */
    private fun picture(vararg lines: Pair<String, Int>): Bitmap =
        BitmapFactory.decodeFile(writtenPicture(640, 480, *lines).path)
}
