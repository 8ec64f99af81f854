package com.miterio.translatorai.presentation.fragments.recent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.features.recent.databinding.FragmentFilesEditBinding
import com.miterio.translatorai.recent.presentation.ui.adapter.FilesEditRVAdapter
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesEditViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Extends the Hilt-generated base directly, so the injected fields below are set when the fragment
 * attaches and must not be read before then.
 */
@AndroidEntryPoint
class FilesEditFragment :
    Hilt_FilesEditFragment<FragmentFilesEditBinding>() {

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var viewModel: FilesEditViewModel
    private val adapter = FilesEditRVAdapter()

    /**
     * Handed to the base class, which inflates the binding with it.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilesEditBinding
        get() = FragmentFilesEditBinding::inflate

}
