/*
 * Shows a live back-camera preview and turns a captured frame or a gallery image into events for
 * CameraViewModel. It renders the actions that come back from the view model, which are navigation
 * and the language labels with their download flags. Those flags decide whether capture or import
 * may run without internet, and both paths also pass through the trial scan limit. The flash state
 * is saved in preferences and is reapplied once the camera is bound and on each resume.
 */
package com.miterio.translatorai.presentation.fragments.camera

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.miterio.translatorai.R
import com.miterio.translatorai.analyzer.TextAnalyzer
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentCameraBinding
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraActions
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraEvents
import com.miterio.translatorai.presentation.fragments.camera.viewmodel.CameraViewModel
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<FragmentCameraBinding>() {

    /**
     * Built once with a 16:9 target; startCamera binds this instance and takePicture uses it, so
     * both work on the same use case.
     */
    private var imageCapture: ImageCapture = ImageCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()

    @Inject
    lateinit var viewModel: CameraViewModel

    @Inject
    lateinit var limitManager: TrialLimitsManager

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var textAnalyzer: TextAnalyzer

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Stays null until bindToLifecycle succeeds; setFlash does nothing while it is null, which is
     * why startCamera calls setFlash right after binding.
     */
    private var camera: Camera? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCameraBinding
        get() = FragmentCameraBinding::inflate

    companion object {
        fun newInstance() = CameraFragment()

        private const val RATIO_4_3_VALUE = 4.0 / 3.0

        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        /**
         * Log tag for camera binding failures and capture errors.
         */
        private const val TAG = "CameraXBasic"
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }


    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * Activity Result API requires. Only a RESULT_OK result sends the URI, which is null when the
     * returned intent has no data, and counts one scan attempt; a cancelled pick counts nothing.
     */
    private val launchImportFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val uri = intent?.data
                    viewModel.obtainEvent(CameraEvents.OpenFileImported(uri))
                    limitManager.increaseScanTrialAttempts()
                }
            }


    /**
     * The language event is sent before setupActions starts collecting, and the camera is started
     * before the toolbar and click listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.obtainEvent(CameraEvents.SetupLanguages)
        setupActions()
        startCamera()
        setupToolbar()
        with(binding) {
            fcPeekLanguageFirstButton.setOnClickListener {
                viewModel.obtainEvent(CameraEvents.SelectSourceLanguage)
            }

            fcPeekLanguageSecondButton.setOnClickListener {
                viewModel.obtainEvent(CameraEvents.SelectTargetLanguage)
            }

            fcGalleryButton.setOnClickListener {
                // Online, the import goes through the scan limit; offline, it is allowed only when
                // both languages are downloaded, and otherwise the permissions dialog opens.
                permissionsManager.handleInternetConnectionWithResult {
                    if (it) {
                        limitManager.handleScanLimit {
                            openImportImage()
                        }
                    } else if (isSourceLoaded && isTargetLoaded) {
                        limitManager.handleScanLimit {
                            openImportImage()
                        }
                    } else {
                        permissionsManager.openDialog()
                    }
                }
            }

            fcCameraButton.setOnClickListener {
                // Same connectivity gate as the gallery button, but the scan limit is checked
                // inside takePicture.
                permissionsManager.handleInternetConnectionWithResult {
                    if (it) {
                        takePicture()
                    } else if (isSourceLoaded && isTargetLoaded) {
                        takePicture()
                    } else {
                        permissionsManager.openDialog()
                    }
                }

            }

            fcFlashlightButton.setOnClickListener {
                changeStateFlash()
            }

            fcSwitchButton.setOnClickListener {
                viewModel.obtainEvent(CameraEvents.SwitchLanguages)
            }

            // The banner shows while firstLaunchCamera is false; closing it sets the flag, so
            // later views keep it hidden.
            fcInfoBanner.beVisibleIf(!preferencesManager.firstLaunchCamera)
            fcInfoBannerClose.setOnClickListener {
                fcInfoBanner.beGone()
                preferencesManager.firstLaunchCamera = true
            }
        }
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner { event ->
            if (event == ToolbarEvents.OnBackCameraButtonClicked) {
                activity?.finish()
            }
        }
    }

    /**
     * Both flags start false, so offline actions open the dialog until a SetupUiLanguages action
     * reports downloaded languages.
     */
    private var isSourceLoaded = false
    private var isTargetLoaded = false

    /**
     * The provider is obtained asynchronously, and the listener runs on the main executor so
     * binding and binding.fcCamera access happen on the UI thread.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                    .build()
            preview.setSurfaceProvider(binding.fcCamera.surfaceProvider)
            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll clears earlier use cases so that another call to startCamera does not
            // stack a second preview and capture. If binding throws, the error is only logged and
            // the torch is not set.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, imageCapture
                )
                setFlash(preferencesManager.flashlight)
            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(requireContext())
        )
    }


    /**
     * Called for each SetupUiLanguages action; it returns the binding from apply and also stores
     * the download flags that the click handlers read.
     */
    fun getLanguage(
            sourceLanguage: String,
            targetLanguage: String,
            isTargetDownload: Boolean,
            isSourceDownload: Boolean
    ) = binding.apply {
        fcPeekLanguageFirstText.setText(sourceLanguage)
        fcPeekLanguageSecondText.setText(targetLanguage)
        isTargetLoaded = isTargetDownload
        isSourceLoaded = isSourceDownload
    }

    private fun openImportImage() {
        intentManager.startImportImageIntent(launchImportFileResult)
    }

    /**
     * The capture starts only inside the handleScanLimit callback, and its result is delivered on
     * the main executor.
     */
    private fun takePicture() = with(binding) {
        limitManager.handleScanLimit {
            imageCapture.takePicture(ContextCompat.getMainExecutor(requireContext()),
                    object : ImageCapture.OnImageCapturedCallback() {

                        override fun onCaptureSuccess(image: ImageProxy) {
                            // The ImageProxy is closed after it is turned into a bitmap, which
                            // frees the buffer for the next capture. fcCamera.rotation is the
                            // view's rotation in degrees.
                            val bitmap = image.toBitmap()
                            viewModel.obtainEvent(
                                    CameraEvents.TakePictures(
                                            bitmap,
                                            fcCamera.rotation
                                    )
                            )
                            image.close()
                        }


                        // A failed capture is only logged, and no event reaches the view model.
                        override fun onError(exception: ImageCaptureException) {
                            Log.e(TAG, "Photo capture failed: ${exception.message}", exception)
                        }
                    })
        }
    }

    /**
     * Runs in the view lifecycle scope, so collection stops when the view is destroyed and starts
     * again on the next onViewCreated. Action types not matched below are ignored.
     */
    private fun setupActions() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.viewActions().collect { action ->
            when (action) {
                is CameraActions.OpenImageFragment -> {
                    navigate(R.id.imageFragment)
                }
                is CameraActions.SetupUiLanguages -> {
                    // Установить вид
                    getLanguage(
                            action.source,
                            action.target,
                            action.isTargetDownload,
                            action.isSourceDownload
                    )
                }
                is CameraActions.OpenSelectLanguage -> {
                    navigate(R.id.selectLanguageFragmentCamera)
                }
                else -> {}
            }

        }
    }

    /**
     * The saved value is flipped first and the new state is then applied; for example, a saved
     * true becomes false and turns the torch off.
     */
    private fun changeStateFlash() {
        if (preferencesManager.flashlight) {
            preferencesManager.flashlight = false
            setFlash(false)
        } else {
            preferencesManager.flashlight = true
            setFlash(true)
        }
    }

    /**
     * When no camera is bound, neither the icon nor the torch changes, so the button keeps its old
     * icon even though the preference has already flipped.
     */
    private fun setFlash(flash: Boolean) = with(binding) {
        if (camera != null) {
            setupUIFlash(flash)
            camera?.cameraControl?.enableTorch(flash)
        }
    }

    private fun setupUIFlash(isFlash: Boolean) = with(binding) {
        if (isFlash) {
            fcFlashlightButton.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            com.miterio.translatorai.features.camera.R.drawable.ic_flashlight_on
                    )
            )
        } else {
            fcFlashlightButton.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            com.miterio.translatorai.features.camera.R.drawable.ic_flashlight
                    )
            )
        }
    }

    /**
     * Reapplies the saved flash setting each time the fragment resumes, for example after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        setFlash(preferencesManager.flashlight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
