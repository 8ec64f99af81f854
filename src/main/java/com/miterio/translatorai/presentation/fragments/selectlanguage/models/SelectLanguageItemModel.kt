/*
 * Holds one language row's identity and display state, which the diff callback compares field by
 * field to decide how a row changed.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.models

import com.miterio.translatorai.core.repository.RecyclerItemPosition

data class SelectLanguageItemModel(
    val id: Int,
    val shortName: String,
    val fullName: String,
    var isLoaded: Boolean = false,
    var isLoading: Boolean = false,
    var position: RecyclerItemPosition = RecyclerItemPosition.MIDDLE,
    var isSelected: Boolean = false,
    var isOfflineLanguage: Boolean = false,
)
