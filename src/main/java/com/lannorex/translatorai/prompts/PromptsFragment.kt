/*
 * Shows a prompts screen: a horizontal list of topics above a two-column grid of prompt cards,
 * both filled from the viewmodel's state stream. Tapping a topic sends UpdateState with that
 * topic's type, and tapping a card sends StartChat with its question, so the viewmodel decides
 * what happens. The view first sends SetupState, then wires both lists and their callbacks. Only
 * after that does it start collecting states and actions in the view lifecycle scope, which ends
 * collection when the view is destroyed.
 */
package com.lannorex.translatorai.prompts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.features.ai_assistant.databinding.FragmentPromptsBinding
import com.lannorex.translatorai.prompts.adapter.PromptCardAdapter
import com.lannorex.translatorai.prompts.adapter.PromptTopicAdapter
import com.lannorex.translatorai.prompts.viewmodel.PromptsActions
import com.lannorex.translatorai.prompts.viewmodel.PromptsEvents
import com.lannorex.translatorai.prompts.viewmodel.PromptsViewmodel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class PromptsFragment : Hilt_PromptsFragment<FragmentPromptsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromptsBinding =
        FragmentPromptsBinding::inflate

    @Inject
    lateinit var viewmodel: PromptsViewmodel

    private val topicAdapter = PromptTopicAdapter()
    private val cardsAdapter = PromptCardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewmodel.obtainEvent(PromptsEvents.SetupState)

        setupRVTopic()
        setupRVCards()

        setupStates()
        setupActions()
    }

    /**
     * Handles each action the viewmodel emits; NavigateUp is the only branch this fragment reacts
     * to.
     */
    private fun setupActions() = viewLifecycleOwner.lifecycleScope.launch {
        viewmodel.viewActions().collect {
            when (it) {
                is PromptsActions.NavigateUp -> navigateUp()
            }
        }
    }

    private fun setupRVCards() = binding.apply {
        fpRVCards.adapter = cardsAdapter
        fpRVCards.layoutManager = GridLayoutManager(context, 2)

        cardsAdapter.clickCallback = {
            viewmodel.obtainEvent(
                PromptsEvents.StartChat(it.question)
            )
        }
    }

    private fun setupStates() = viewLifecycleOwner.lifecycleScope.launch {
        viewmodel.viewStates().collect {
            // A null state is skipped, so both lists keep showing their previous content.
            it ?: return@collect

            // submitList lets the adapters' DiffUtil callbacks update only the rows that changed
            // between states.
            topicAdapter.submitList(it.topicList)
            cardsAdapter.submitList(it.cardList)
        }
    }

    private fun setupRVTopic() = binding.apply {
        fpRVTopic.adapter = topicAdapter
        fpRVTopic.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        topicAdapter.clickCallback = {
            viewmodel.obtainEvent(
                PromptsEvents.UpdateState(it.type)
            )
        }
    }
}
