/*
 * Runs ML Kit object detection on camera frames and overlays each detected object's label,
 * translated from English into the saved target language, inside a RelativeLayout. initDetector
 * must run before frames arrive, because detectInImage dereferences the detector with !!. stop
 * cancels the coroutine scope and closes the detector, and a later initDetector builds a fresh
 * scope. The base processor hands results to onSuccess, which keeps the last label and its
 * translation in shared fields so that an unchanged label is redrawn without translating again.
 */
package com.miterio.translatorai.presentation.fragments.ar.objectdetector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.ObjectDetector
import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.repository.TranslatorRepository
import com.lannorex.translatorai.camera.objectdetector.VisionProcessor
import com.lannorex.translatorai.camera.views.DrawObjective
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ObjectDetectorProcessor @Inject constructor(@ApplicationContext private val context: Context, private val translatorRepository: TranslatorRepository, private val preferencesManager: PreferencesManager, private val appDispatchers: AppDispatchers) :
    VisionProcessor<List<DetectedObject>>(context) {

    /**
     * A SupervisorJob keeps one failed translation coroutine from cancelling the others;
     * initDetector replaces this scope after stop cancels it.
     */
    private var scope = CoroutineScope(SupervisorJob() + appDispatchers.io)

    private var containerView : RelativeLayout? = null

    /**
     * The last label seen and its translation; onSuccess uses them to skip translating when the
     * label has not changed.
     */
    private var text = ""
    private var translatedText = ""

    private var detector: ObjectDetector? = null

    fun initDetector(options: ObjectDetectorOptionsBase) {
        init()
        // stop cancels the scope, and coroutines launched in a cancelled scope do not run, so a
        // new scope is built on restart.
        if (!scope.isActive) {
            scope = CoroutineScope(SupervisorJob() + appDispatchers.io)
        }
        detector = ObjectDetection.getClient(options)
    }

    override fun stop() {
        super.stop()
        scope.cancel()
        try {
            detector?.close()
            containerView?.let { clearContainer(it) }
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close object detector!", e)
        }
    }

    override fun detectInImage(image: InputImage): Task<List<DetectedObject>> {
        // Throws NullPointerException if initDetector has not been called.
        return detector!!.process(image)
    }

    override fun onSuccess(
        results: List<DetectedObject>,
        containerView : RelativeLayout
    ) {
        for (detectedObject in results) {
            val label = detectedObject.labels.firstOrNull()
            // Only the first label is used; an object with no labels shows Undefined.
            val newText = label?.text ?: "Undefined"
            this.containerView = containerView
            if(text == newText){
                clearContainer(containerView)
                text = newText
                val drawObjective = DrawObjective(containerView.context, detectedObject.boundingBox, translatedText, containerView.width, containerView.height)
                containerView.addView(drawObjective, 1)
            }else{
                text = newText
                scope.launch(appDispatchers.main){
                    translatorRepository.getTranslate(newText, preferencesManager.targetLanguage.toString(), "en") { translated, _ ->
                        translatedText = translated
                    }
                    // A FAIL result from the repository falls back to showing the untranslated
                    // label.
                    if(translatedText == "FAIL"){
                        translatedText = newText
                    }
                    val drawObjective = DrawObjective(containerView.context, detectedObject.boundingBox, translatedText, containerView.width, containerView.height)
                    clearContainer(containerView)
                    containerView.addView(drawObjective, 1)
                }
            }
        }
    }

    private fun clearContainer(containerView : RelativeLayout){
        // Index 0 is kept and overlays sit at index 1. With three children, indices 1 and 2 are
        // removed, leaving one; with two, or four or more, only index 1 is removed.
        if(containerView.childCount > 1){
            if(containerView.childCount == 3){
                (containerView.removeViews(1,2))
            }else{
                containerView.removeViewAt(1)
            }
        }
    }

    override fun processBitmap(bitmap: Bitmap?, containerView: RelativeLayout) {
        // No-op
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Object detection failed!", e)
    }

    fun getVisionProcessor() = this

    companion object {
        private const val TAG = "ObjectDetectorProcessor"
    }
}
