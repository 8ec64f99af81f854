/*
 * Builds and reshapes lists of language row models: it maps Language values to rows, marks the
 * selected language, and assigns START, MIDDLE, END or ALONE positions by index. Each step builds
 * new models rather than changing the ones passed in.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.models

import com.miterio.translatorai.core.extensions.getLanguageName
import com.miterio.translatorai.core.network.translator.Language
import com.miterio.translatorai.core.repository.RecyclerItemPosition

/**
 * Only the load flags carry over from a previous state; selection, position and offline flag fall
 * back to their defaults.
 */
fun Language.toSelectLanguageItemModel(
    id: Int,
    state: SelectLanguageItemModel? = null,
) = SelectLanguageItemModel(
    id = id,
    shortName = language,
    fullName = language.getLanguageName(),
    isLoaded = state?.isLoaded ?: false,
    isLoading = state?.isLoading ?: false,
)

fun List<Language>.toListSelectLanguage(): List<SelectLanguageItemModel> {
    val list = mutableListOf<SelectLanguageItemModel>()
    forEachIndexed { index, model ->
        list.add(model.toSelectLanguageItemModel(index))
    }

    return list
}

/**
 * Keeps only row models, dropping any other items, and selects every row whose shortName equals
 * language.
 */
fun List<Any>.setSelectLanguage(language: String): List<Any> {
    val list = mutableListOf<Any>()
    forEach { model ->
        if (model is SelectLanguageItemModel) {
            val itemModel = model.copy(isSelected = model.shortName == language)

            list.add(itemModel)
        }
    }
    return list
}

fun List<SelectLanguageItemModel>.getPositions(): List<SelectLanguageItemModel> {
    val list = mutableListOf<SelectLanguageItemModel>()
    forEachIndexed { index, model ->
        val itemModel = model.copy(position = when {
            size == 1 -> RecyclerItemPosition.ALONE
            index == 0 -> RecyclerItemPosition.START
            index == size - 1 -> RecyclerItemPosition.END
            else -> RecyclerItemPosition.MIDDLE
        })

        list.add(itemModel)
    }
    return list
}

/**
 * Index and size count all items, including the non-rows that get dropped, so a list of header, a,
 * b gives a MIDDLE and b END.
 */
fun List<Any>.getPositionsAny(): List<Any> {
    val list = mutableListOf<Any>()
    forEachIndexed { index, model ->
        if (model is SelectLanguageItemModel) {
            val itemModel = model.copy(position = when {
                size == 1 -> RecyclerItemPosition.ALONE
                index == 0 -> RecyclerItemPosition.START
                index == size - 1 -> RecyclerItemPosition.END
                else -> RecyclerItemPosition.MIDDLE
            })

            list.add(itemModel)
        }
    }
    return list
}

/**
 * Copies the names and load flags under a new id; position, selection and offline flag reset to
 * their defaults.
 */
fun SelectLanguageItemModel.convertToStatic(
    id: Int,
) = SelectLanguageItemModel(
    id = id,
    shortName = shortName,
    fullName = fullName,
    isLoaded = isLoaded,
    isLoading = isLoading
)
