/*
 * Recognizes text in a stored bitmap with ML Kit, translates all of it in one request and paints
 * the translation over the original lines. setImageForRecording must be called before
 * recognizeText, which picks a recognizer for the source language and starts recognition. On
 * success it launches overlayTextOnImage on its own IO scope. That method joins the blocks with a
 * separator, translates them, splits the result back into blocks and paints each line over a white
 * box. The outcome is reported through the result callback. rotateBitmap is a separate helper that
 * returns a rotated copy.
 */
package com.miterio.translatorai.analyzer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.repository.TranslatorRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class TextAnalyzer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val translatorRepository: TranslatorRepository,
    private val preferencesManager: PreferencesManager,
    private val appDispatchers: AppDispatchers
) {
    companion object {
        private const val TAG = "TextAnalyzer"
    }

    /**
     * SupervisorJob means one failed overlay job does not cancel later ones; a scope is needed
     * because the ML Kit listeners are plain callbacks, not coroutines.
     */
    private var scope = CoroutineScope(SupervisorJob() + appDispatchers.io)
    /**
     * Holds the last bitmap given to setImageForRecording; each call replaces it, and
     * recognizeText reads whatever is set at that moment.
     */
    private var imageBitmap: Bitmap? = null

    fun setImageForRecording(bitmap: Bitmap) {
        imageBitmap = bitmap
    }

    /**
     * Although suspend, this returns as soon as recognition is started; the outcome arrives later
     * through result. The language default is read from preferences on each call.
     */
    suspend fun recognizeText(
        result: ((bitmap: Bitmap, status: Boolean, error: String?) -> Unit)? = null,
        language: String = preferencesManager.sourceLanguage.toString()
    ) {
        // If no image has been set, this returns without ever invoking the callback.
        val imageBitmap = this.imageBitmap ?: return
        // Rotation 0 tells ML Kit the bitmap is already upright, so a tilted image should first go
        // through rotateBitmap.
        val image = InputImage.fromBitmap(imageBitmap, 0)
        // Pick the ML Kit recognizer matching the script of the source language
        val options: TextRecognizerOptionsInterface = when (language) {
            "zh-CN", "zh-TW" -> ChineseTextRecognizerOptions.Builder().build()
            "ko" -> KoreanTextRecognizerOptions.Builder().build()
            "ja" -> JapaneseTextRecognizerOptions.Builder().build()
            "hi", "mr", "ne", "sa", "gom" ->
                DevanagariTextRecognizerOptions.Builder().build()
            else -> TextRecognizerOptions.DEFAULT_OPTIONS
        }
        val recognizer = TextRecognition.getClient(options)

        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                if (visionText.textBlocks.isNotEmpty()) scope.launch {
                    overlayTextOnImage(imageBitmap, visionText.textBlocks, result)
                } else {
                    result?.invoke(imageBitmap, false, "Text not founded")
                }
            }.addOnFailureListener {
                it.printStackTrace()
                result?.invoke(imageBitmap, false, it.message)
            }.addOnCompleteListener {
                // The complete listener runs after success and after failure, so the client is
                // closed on both paths; the launched overlay job does not use it.
                recognizer.close()
            }
    }

    private suspend fun overlayTextOnImage(
        bitmap: Bitmap,
        textBlocks: List<Text.TextBlock>,
        result: ((bitmapModified: Bitmap, status: Boolean, error: String?) -> Unit)? = null
    ) {
        // Canvas needs a mutable bitmap, so painting goes to an ARGB_8888 copy and the caller's
        // bitmap stays unchanged.
        val bitmapMutable = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmapMutable)

        val paint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
        }

        val paintBetweenBlocks = Paint().apply {
            color = Color.WHITE
        }

        // Blocks are joined with a separator so they can be translated in one request and split back
        val textBlocksToTranslate = StringBuilder()
        // Blocks "Hello" and "World" become "Hello || World", with no separator after the last
        // block.
        textBlocks.forEachIndexed { index, block ->
            if (index == (textBlocks.size - 1)) textBlocksToTranslate.append(block.text)
            else textBlocksToTranslate.append(block.text).append(" || ")
        }

        translatorRepository.getTranslate(
            textBlocksToTranslate.toString().trim(),
            preferencesManager.targetLanguage.toString(),
            preferencesManager.sourceLanguage.toString()
        ) { text, isError ->
            if (isError) {
                result?.invoke(bitmapMutable, false, text)
            } else {
                // A "FAIL" reply falls back to the untranslated joined text, so the original words
                // are painted back.
                val translated = if (text != "FAIL") text else textBlocksToTranslate.toString().trim()

                // The split uses "||" without spaces, so "Hola || Mundo" gives "Hola " and "
                // Mundo", with the spaces kept.
                val translatedTextBlocks = translated.splitToSequence("||").toList()

                // If the translation adds or drops a separator, blocks can't be matched to boxes
                // and the whole image is rejected.
                if (translatedTextBlocks.size != textBlocks.size) {
                    result?.invoke(bitmapMutable, false, "Text has not been recognized correctly")
                    return@getTranslate
                }

                // A block's text is its lines joined by line breaks, which the translation keeps, so
                // each line of a block is painted with the translated line at its position.
                textBlocks.forEachIndexed { index, block ->
                    val translatedLines = translatedTextBlocks[index].lines()
                    block.lines.forEachIndexed { lineIndex, line ->
                        line.boundingBox?.also { rect ->
                            paint.textSize = rect.height().toFloat()

                            // A line with no translated counterpart gets an empty string, which
                            // measures zero width, so nothing is drawn over it.
                            val translatedText = translatedLines.getOrElse(lineIndex) { "" }

                            // The white box starts at the line's left edge and is as wide as the
                            // translated text, not as wide as the original line.
                            val rectF = RectF(
                                rect.left.toFloat(),
                                rect.top.toFloat(),
                                rect.left + paint.measureText(translatedText),
                                rect.bottom.toFloat()
                            )
                            canvas.drawRect(rectF, paintBetweenBlocks)
                            // drawText takes the baseline as y, so the text sits on the bottom
                            // edge of the line's box.
                            canvas.drawText(
                                translatedText,
                                rect.left.toFloat(),
                                rect.bottom.toFloat(),
                                paint
                            )
                        }
                    }
                }

                // Success is reported only after every block with a bounding box has been painted.
                result?.invoke(bitmapMutable, true, null)
            }
        }
    }

    /**
     * Returns a rotated copy, or null if memory runs out; rotating by 90 swaps width and height,
     * and filtering smooths the result.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            null
        }
    }

}
