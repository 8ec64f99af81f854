/*
 * Lets the user pick files from a list and delete or share them. Selected paths go from the
 * adapter to FilesEditViewModel as events, and the buttons send events without paths. The view
 * model answers with states that refill the list, and with actions that show a toast, navigate up
 * or start a share intent.
 */
package com.miterio.translatorai.presentation.fragments.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.showToast
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.features.recent.databinding.FragmentFilesEditBinding
import com.miterio.translatorai.recent.presentation.ui.adapter.FilesEditRVAdapter
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileEditUIEvent
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesEditViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FilesEditFragment :
    Hilt_FilesEditFragment<FragmentFilesEditBinding>() {

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var viewModel: FilesEditViewModel
    /**
     * Built with the fragment, not the view, so the same adapter instance is set on each
     * RecyclerView made in onViewCreated.
     */
    private val adapter = FilesEditRVAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilesEditBinding
        get() = FragmentFilesEditBinding::inflate

    /**
     * The list of every file with a check box each; a tap on a row selects or clears it, and the bottom
     * buttons delete (after the user confirms) or share the selected files.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ffeRV.layoutManager = LinearLayoutManager(requireContext())
        binding.ffeRV.adapter = adapter
        // The selection is held in the view model, not here, so DeleteSelected and
        // ShareFilesClicked act on whichever paths it last received.
        adapter.selectionChangedCallback = { paths ->
            viewModel.obtainEvent(FileEditUIEvent.SelectItems(paths))
        }
        binding.ffeBottomDelete.setOnClickListener {
            // DeleteSelected is sent only from the callback handed to the dialog.
            dialogHelper.showDeleteFilesDialog { viewModel.obtainEvent(FileEditUIEvent.DeleteSelected) }
        }
        binding.ffeBottomShare.setOnClickListener { viewModel.obtainEvent(FileEditUIEvent.ShareFilesClicked) }

        // States and actions are collected in separate repeatOnStarted blocks because collect
        // suspends, so code after a collector in the same block would never run. A null state or a
        // null files list leaves the current list unchanged.
        repeatOnStarted {
            viewModel.viewStates().collect { state ->
                state?.files?.let { adapter.submitList(it) }
            }
        }
        repeatOnStarted {
            viewModel.viewActions().collect { action ->
                when (action) {
                    is FileEditUIAction.ShowToast -> showToast(action.text)
                    is FileEditUIAction.CloseScreen -> navigateUp()
                    is FileEditUIAction.ShareFiles -> intentManager.startShareFileIntent(action.files)
                }
            }
        }
    }
}
