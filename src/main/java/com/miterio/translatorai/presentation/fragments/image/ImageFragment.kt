/*
 * Displays a captured bitmap, reports whether text recognition on it succeeded, and lets the user
 * choose or swap the source and target languages. On view creation a progress dialog opens, then
 * state collection, action collection and toolbar handling start. Button clicks become ImageEvents
 * sent to the injected ImageViewModel. Its actions come back: GetLanguages fills the language
 * labels and decides whether recognition may start, and the other actions navigate. Each non-null
 * state closes the current dialog, stores and shows the bitmap, and updates the error banner.
 */
package com.miterio.translatorai.presentation.fragments.image

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.miterio.translatorai.analyzer.TextAnalyzer
import com.miterio.translatorai.core.extensions.beGoneIfSmooth
import com.miterio.translatorai.core.extensions.beGoneSmooth
import com.miterio.translatorai.core.extensions.beVisibleSmooth
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentImageBinding
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageActions
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageEvents
import com.miterio.translatorai.presentation.fragments.image.viewmodel.ImageViewModel
import com.miterio.translatorai.presentation.helper.ImageConverter
import com.miterio.translatorai.R
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImageFragment : Hilt_ImageFragment<FragmentImageBinding>() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var imageViewModel: ImageViewModel

    @Inject
    lateinit var textAnalyzer: TextAnalyzer

    @Inject
    lateinit var imageConverter: ImageConverter

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Both flags are copied from the latest GetLanguages action inside setupLanguage.
     */
    private var isSourceLoaded = false
    private var isTargetLoaded = false
    /**
     * Holds the bitmap of the latest non-null state and is passed with NavigateToAICheck. It stays
     * null until that first state arrives.
     */
    var image: Bitmap? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageBinding =
        FragmentImageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog remains open until setupStates collects a non-null state, which calls
        // cancelCurrentDialog.
        dialogHelper.showProgressDialog()

        setupStates()
        setupActions()
        setupToolbar()

        binding.fcInfoBannerClose.setOnClickListener {
            binding.fcInfoBanner.beGoneSmooth()
        }

        binding.fiNewScanButton.setOnClickListener {
            navigateUp()
        }

        binding.fiAskAIButton.setOnClickListener {
            // The AI check event is sent only from inside handleInternetConnection's callback, so
            // a connectivity check always runs first.
            permissionsManager.handleInternetConnection {
                imageViewModel.obtainEvent(ImageEvents.NavigateToAICheck(image))
            }
        }

        binding.fiPeekLanguageFirstButton.setOnClickListener {
            imageViewModel.obtainEvent(ImageEvents.SelectSourceLanguage)
        }

        binding.fiPeekLanguageSecondButton.setOnClickListener {
            imageViewModel.obtainEvent(ImageEvents.SelectTargetLanguage)
        }

        binding.fiSwitchButton.setOnClickListener {
            imageViewModel.obtainEvent(ImageEvents.SwitchLanguages)
        }
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {

                // Only the back camera button is handled here; every other toolbar event is
                // ignored.
                ToolbarEvents.OnBackCameraButtonClicked -> navigateUp()

                else -> {}
            }
        }
    }

    /**
     * Returns the binding because of apply. Recognition starts whenever the device is online.
     * Offline, it needs both languages downloaded; for example, a downloaded source with a missing
     * target opens the permissions dialog instead.
     */
    fun setupLanguage(source: String, target: String, isTargetDownload: Boolean, isSourceDownload: Boolean): FragmentImageBinding = binding.apply {

        fiPeekLanguageFirstText.setText(source)
        fiPeekLanguageSecondText.setText(target)
        isTargetLoaded = isTargetDownload
        isSourceLoaded = isSourceDownload

        permissionsManager.handleInternetConnectionWithResult { isConnected ->
            if (isConnected) {
                textAnalyzed()
            } else {
                // Offline recognition only works when both languages are downloaded
                if (isSourceDownload && isTargetDownload) {
                    textAnalyzed()
                } else permissionsManager.openDialog()
            }
        }

    }

    private fun textAnalyzed() {
        // Recognition is not started directly; it is requested with a StartRecording event, and
        // its outcome comes back as a view state.
        imageViewModel.obtainEvent(ImageEvents.StartRecording)
    }

    private fun setupStates() = binding.apply {
        viewLifecycleOwner.lifecycleScope.launch {
            imageViewModel.viewStates().collect { state ->
                state ?: return@collect
                dialogHelper.cancelCurrentDialog()

                image = state.bitmap
                fiCameraPreview.setImageBitmap(state.bitmap)
                fiCameraPreview.performClick()


                // When recording failed and the state has an error, the banner is shown with that
                // message. A failed recording without an error leaves the banner as beGoneIfSmooth
                // set it.
                fcInfoBanner.beGoneIfSmooth(state.isSuccessRecording)
                if (!state.isSuccessRecording && state.error != null) {
                    fcInfoBanner.beVisibleSmooth()
                    fcInfoBannerMessage.setText(state.error)
                }
            }
        }
    }

    private fun setupActions(): Job = repeatOnStarted {
        // GetLanguage is requested in the same block, before viewActions is collected, and the
        // GetLanguages reply leads to setupLanguage.
        imageViewModel.obtainEvent(ImageEvents.GetLanguage)

        imageViewModel.viewActions().collect { action ->
            when (action) {
                is ImageActions.GetLanguages -> {
                    setupLanguage(
                        action.source,
                        action.target,
                        action.isTargetDownload,
                        action.isSourceDownload
                    )
                }

                ImageActions.OpenSelectLanguageFromImage -> navigate(R.id.selectLanguageFragmentCamera)
                is ImageActions.NavigateToAICheck -> {
                    // The bitmap was already sent with the NavigateToAICheck event, so this branch
                    // only navigates and reads nothing from the action.
                    navigate(R.id.resultCameraFragment)
                }
            }
        }
    }
}
