/*
 * Holds one file row for a list and works out where that row sits in the list.
 */
package com.miterio.translatorai.core.repository

import java.io.File

data class FileItemModel(
    val file: File,
    val iconRes: Int,
    val formattedDate: String,
    val position: RecyclerItemPosition = RecyclerItemPosition.MIDDLE,
    val isVoice: Boolean = true,
)

/**
 * The receiver is the list size; for size 3, index 0 gives START, 1 MIDDLE and 2 END, while size 1
 * always gives ALONE.
 */
fun Int.getItemPosition(index: Int): RecyclerItemPosition {
    return when {
        this == 1 -> RecyclerItemPosition.ALONE
        index == 0 -> RecyclerItemPosition.START
        index == this - 1 -> RecyclerItemPosition.END
        else -> RecyclerItemPosition.MIDDLE
    }
}
