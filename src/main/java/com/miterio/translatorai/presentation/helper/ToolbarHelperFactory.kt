/*
 * A Dagger assisted factory: callers pass a ToolBarBinding, and Dagger supplies the other
 * constructor arguments.
 */
package com.miterio.translatorai.presentation.helper

import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ToolbarHelperFactory {
    fun create(binding: ToolBarBinding): ToolbarHelper
}
