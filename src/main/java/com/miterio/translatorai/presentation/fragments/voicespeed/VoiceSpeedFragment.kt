/*
 * Shows the voice speed as a slider backed by VoiceSpeedViewModel. When the view is created, the
 * fragment asks the view model for the stored speed. It copies every emitted state onto the slider
 * and sends the user's drags back as save events.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.miterio.translatorai.databinding.FragmentVoiceSpeedBinding
import com.miterio.translatorai.presentation.fragments.voicespeed.model.VoiceSpeedUIEvent
import com.miterio.translatorai.presentation.fragments.voicespeed.model.VoiceSpeedUIState
import com.miterio.translatorai.presentation.fragments.voicespeed.viewmodel.VoiceSpeedViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class VoiceSpeedFragment : Hilt_VoiceSpeedFragment<FragmentVoiceSpeedBinding>() {

    @Inject
    lateinit var viewModel: VoiceSpeedViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVoiceSpeedBinding =
        FragmentVoiceSpeedBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.obtainEvent(VoiceSpeedUIEvent.GetValueSpeed)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewStates().collect { state ->
                when (state) {
                    is VoiceSpeedUIState.VoiceSpeed -> {
                        binding.vsSlider.value = state.value
                    }
                    // A null state leaves the slider as it is.
                    null -> Unit
                }
            }
        }

        binding.vsSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.obtainEvent(VoiceSpeedUIEvent.SaveVoiceSpeed(value))
            }
        }
    }
}
