/*
 * Shows a live back-camera preview and runs each analysis frame through an ML Kit custom object
 * detector, built from a bundled TFLite labeler, which draws into a container view. On resume it
 * checks connectivity. With a connection it starts the camera directly. Otherwise it sends
 * SetupOfflineCamera to the view model, and the matching action it collects later starts the
 * camera. Starting fetches the CameraX provider asynchronously, then binds preview and analysis to
 * this fragment's lifecycle. The onPause flag is shared between the lifecycle callbacks and the
 * analyzer, and onDestroy detaches the analyzer before stopping the processor.
 */
package com.miterio.translatorai.presentation.fragments.ar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.model.LocalModel
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentArCameraBinding
import com.miterio.translatorai.presentation.fragments.ar.objectdetector.ObjectDetectorProcessor
import com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArActions
import com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArEvents
import com.miterio.translatorai.presentation.fragments.ar.viewmodel.ArViewModel
import com.miterio.translatorai.presentation.fragments.camera.CameraFragment
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.camera.objectdetector.VisionImageProcessor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ARFragment : Hilt_ARFragment<FragmentArCameraBinding>() {

    @Inject lateinit var viewModel: ArViewModel
    @Inject lateinit var permissionsManager: PermissionsManager
    @Inject lateinit var objectDetector: ObjectDetectorProcessor
    /**
     * Stays null until setupImageProcessor succeeds, and each camera start replaces it with a
     * freshly built processor.
     */
    private var imageProcessor: VisionImageProcessor? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Set in onPause and cleared after each camera start, on both the online and offline paths.
     * The analyzer reads it on the main executor, so every access happens on the main thread.
     */
    var onPause = false

    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var dialogHelper: DialogHelper

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArCameraBinding
        get() = FragmentArCameraBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fcPeekLanguageFirstButton.setOnClickListener {
            viewModel.obtainEvent(ArEvents.SelectTargetLanguageFromAr)
        }

        setupActions()
        setupToolbar()
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner { event ->
            if (event == ToolbarEvents.OnBackCameraButtonClicked) {
                navigateUp()
            }
        }
    }

    /**
     * Requests the language label first, then handles each action the view model emits for as long
     * as collection runs.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.obtainEvent(ArEvents.GetTextLanguage(false))

        viewModel.viewActions()
            .collect {
                when (it) {
                    is ArActions.OpenSelectLanguageFromAr -> navigate(
                        R.id.selectLanguageFragmentCamera,
                    )
                    is ArActions.SetLanguageText -> {
                        binding.facTargetLanguage.text = it.languageText
                    }
                    is ArActions.SetupOfflineCamera -> {
                        // On the offline path the camera starts here, not from onResume.
                        startCameraAR()
                        onPause = false
                    }
                    else -> {

                    }
                }
            }
    }

    fun startCameraAR() {
        // The listener runs on the main executor, so bindPreview can touch the binding and bind to
        // the lifecycle safely from the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun setupImageProcessor() {

        // Dropping the old reference first means a failed rebuild leaves the field null rather
        // than holding the previous processor.
        if (imageProcessor != null) {
            imageProcessor = null
        }
        try {
            val localModel = LocalModel.Builder()
                .setAssetFilePath("object_labeler.tflite")
                .build()
            val customObjectDetectorOptions =
                CustomObjectDetectorOptions.Builder(localModel)
                    .setDetectorMode(CustomObjectDetectorOptions.STREAM_MODE)
                    .enableClassification()
                    .setMaxPerObjectLabelCount(1)
                    .build()
            objectDetector.initDetector(customObjectDetectorOptions)
            imageProcessor = objectDetector.getVisionProcessor()
        } catch (e: Exception) {
            Log.e(TAG, "Can not create image processor:", e)
            // After a failure, bindPreview still binds preview and analysis, but the analyzer has
            // no processor to call.
            return
        }
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {

        val previewUseCaseFar = Preview.Builder().build()
        previewUseCaseFar.setSurfaceProvider(binding.farCamera.surfaceProvider)
        setupImageProcessor()
        val cameraSelectorFar = CameraSelector.DEFAULT_BACK_CAMERA
        // KEEP_ONLY_LATEST discards frames that arrive while one is still being analyzed, so only
        // the newest waiting frame is delivered next.
        imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                try {
                    // While paused, frames are closed immediately, because ImageAnalysis delivers
                    // no further images until the current one is closed.
                    if (onPause) {
                        imageProxy.close()
                        return@setAnalyzer
                    }
                    imageProcessor?.processImageProxy(imageProxy, binding.farContainerCamera)
                } catch (e: MlKitException) {
                    Log.e(TAG, "Failed to process image. Error: " + e.localizedMessage)
                }
            }
        }
        // Unbinding first lets repeated starts, one per resume, rebind without earlier use cases
        // staying attached to the camera.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            this,
            cameraSelectorFar,
            imageAnalysis,
            previewUseCaseFar
        )
    }

    override fun onResume() {
        super.onResume()
        // The connectivity result chooses between starting the camera now and routing through the
        // view model's offline action.
        permissionsManager.handleInternetConnectionWithResult { hasConnection ->
            if (hasConnection) {
                startCameraAR()
                onPause = false
            } else {
                viewModel.obtainEvent(ArEvents.SetupOfflineCamera)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera stays bound after pause; only frame processing is suppressed, through the
        // flag.
        onPause = true
    }

    companion object {
        private const val TAG = "CameraXBasic"

        fun newInstance(): CameraFragment {
            return CameraFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the analyzer first stops new frames from reaching the processor before it is
        // stopped.
        imageAnalysis?.clearAnalyzer()
        imageProcessor?.stop()
    }

}
