/*
 * Shows camera scan results in a two-column grid and turns a tapped action or a search into a
 * chatbot question. On view creation it sets up the list, asks ResultCameraViewModel to load, and
 * collects the view model's states into the adapter and its actions into navigation. A
 * NavigateToChatBot action starts MainActivity on the AI assistant destination with the question,
 * then finishes the current activity.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.databinding.FragmentResultCameraBinding
import com.miterio.translatorai.presentation.activities.MainActivity
import com.miterio.translatorai.presentation.fragments.resultcamera.adapter.ResultCameraAdapter
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraUIAction
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraUIEvent
import com.miterio.translatorai.presentation.fragments.resultcamera.viewmodel.ResultCameraViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ResultCameraFragment :
    Hilt_ResultCameraFragment<FragmentResultCameraBinding>() {

    companion object {
        /**
         * Intent extra keys used by navigateToChatBot for the destination id and the question
         * text.
         */
        const val EXTRA_OPEN_FRAGMENT = "EXTRA_OPEN_FRAGMENT"
        const val QUESTION_WITH_IMAGE = "QUESTION_WITH_IMAGE"
    }

    @Inject
    lateinit var viewModel: ResultCameraViewModel
    val adapter = ResultCameraAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResultCameraBinding
        get() = FragmentResultCameraBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before the first state is collected into the
        // adapter.
        setupRV()
        setupStates()
        setupActions()
    }

    private fun setupRV() {
        with(binding) {
            // With two spans, a header fills one row, then two action items share the next row and
            // a third starts another row.
            val layoutManager = GridLayoutManager(context, 2).apply {
                // Header, image and search rows take the full width; action rows take half
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter.getItemViewType(position)) {
                            R.layout.item_header_result_layout -> 2
                            R.layout.item_image_result_layout -> 2
                            R.layout.item_search_result_layout -> 2
                            R.layout.item_action_result_layout -> 1
                            else -> 0
                        }
                    }
                }
            }
            frRVScanResult.layoutManager = layoutManager
            adapter.apply {
                // A null click value becomes an empty question, so the event always gets a String.
                clickCallback = {
                    viewModel.obtainEvent(ResultCameraUIEvent.ActionToChatBot(it ?: ""))
                }
                searchCallback = {
                    viewModel.obtainEvent(ResultCameraUIEvent.ActionToChatBot(it))
                }
            }
            frRVScanResult.adapter = adapter
        }
    }

    private fun setupStates() = with(binding) {
        // Sent on every view creation, so coming back to this screen with a new view asks for the
        // data again.
        viewModel.obtainEvent(ResultCameraUIEvent.LoadInfo)
        repeatOnStarted {
            viewModel.viewStates().collect {
                it?.let {
                    adapter.submitList(it.listResult)
                } ?: return@collect
            }
        }
    }

    private fun setupActions() = with(binding) {
        repeatOnStarted {
            viewModel.viewActions().collect {
                // Only NavigateToChatBot has an effect, and every other action is ignored.
                when (it) {
                    is ResultCameraUIAction.NavigateToChatBot -> {
                        navigateToChatBot(it.question)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun navigateToChatBot(
        question: String
    ) {
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity in
            // the task. That instance then receives this intent through onNewIntent instead of a
            // new one being created.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(EXTRA_OPEN_FRAGMENT, R.id.ai_assistant)
            putExtra(QUESTION_WITH_IMAGE, question)
        }
        startActivity(intent)
        requireActivity().finish()
    }

}
