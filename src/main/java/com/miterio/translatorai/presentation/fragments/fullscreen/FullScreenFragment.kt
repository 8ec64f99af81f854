/*
 * Shows a piece of text in a full-screen dialog that forces landscape orientation while it is
 * started. Once the view exists, it asks the injected view model to load data, then copies each
 * non-null state's text into the output view. A separate collector closes the screen through
 * popBackStack when the view model emits the close action. The close button and back press both
 * call dismiss directly. Portrait orientation is set again when the view is destroyed.
 */
package com.miterio.translatorai.presentation.fragments.fullscreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miterio.translatorai.core.extensions.popBackStack
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.databinding.FragmentFullScreenBinding
import com.miterio.translatorai.presentation.fragments.fullscreen.models.FullScreenUIAction
import com.miterio.translatorai.presentation.fragments.fullscreen.models.FullScreenUIEvent
import com.miterio.translatorai.presentation.fragments.fullscreen.viewmodel.FullScreenViewModel
import com.miterio.translatorai.resources.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FullScreenFragment : Hilt_FullScreenFragment<FragmentFullScreenBinding>() {


    companion object {
        fun newInstance(
            dismissCallback: (() -> Unit)? = null
        ): FullScreenFragment {
            // Builds the fragment through its no-argument constructor. Because the callback lives
            // in a shared companion field, each call replaces the callback for every dialog of the
            // base type.
            return FullScreenFragment::class.java.newInstance().apply {
                // The dismiss callback is held by the base dialog's companion
                ViewBindingBaseDialogFragment.dismissCallback = dismissCallback
                arguments = bundleOf()
            }
        }
    }

    @Inject
    lateinit var viewModel: FullScreenViewModel

    override fun getTheme(): Int {
        return R.style.FullScreenDialogWithoutStatusBarTheme
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than at creation, so the orientation is applied again whenever the
        // dialog restarts.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFullScreenBinding
        get() = FragmentFullScreenBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupState()
        setupActions()
    }

    private fun setupState() = binding.apply {
        repeatOnStarted {
            // The load request sits inside the repeatOnStarted block, so it is sent each time that
            // block runs, before state collection begins.
            viewModel.obtainEvent(FullScreenUIEvent.LoadData)
            viewModel.viewStates().collect { state ->
                state ?: return@collect
                fsTextOutput.text = state.text
            }
        }
    }

    private fun setupActions() = binding.apply {
        fsDisableFullScreenButton.setOnClickListener {
            dismiss()
        }
        repeatOnStarted {
            viewModel.viewActions().collect { action ->
                if (action is FullScreenUIAction.closeFullScreenMode) {
                    // Closing here goes through the back stack helper, while the close button uses
                    // dismiss.
                    popBackStack()
                }
            }
        }
    }

    override fun onDestroyView() {
        // This always sets portrait, not whatever orientation the activity had before opening.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    override val backPressedCallback = { dismiss() }

}
