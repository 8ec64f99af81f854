package com.miterio.translatorai.recent.presentation.ui.state

import java.io.File

/**
 * One-shot actions of the multi-select screen for the view to carry out.
 */
sealed interface FileEditUIAction {
    /**
     * text may be null when the failure carried no message.
     */
    data class ShowToast(val text: String?) : FileEditUIAction
    data object CloseScreen : FileEditUIAction
    data class ShareFiles(val files: List<File>) : FileEditUIAction
}
