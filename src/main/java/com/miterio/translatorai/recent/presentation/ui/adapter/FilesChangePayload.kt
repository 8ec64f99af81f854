/*
 * Defines payloads for partial rebinds, so a file row can redraw only its background or favourite
 * mark instead of binding in full.
 */
package com.miterio.translatorai.recent.presentation.ui.adapter

import com.miterio.translatorai.core.repository.RecyclerItemPosition
import java.io.File

sealed interface FilesChangePayload {
    data class ChangeBG(val position: RecyclerItemPosition) : FilesChangePayload
    data class IsFavourite(val newFavourite: Boolean): FilesChangePayload
    data class PreviewChanged(val iconRes: Any?, val file: File, val isPreviewIcon: Boolean, val previewFilePath: String)
}
