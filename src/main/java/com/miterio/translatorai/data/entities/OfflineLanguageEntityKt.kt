/*
 * Maps stored offline languages into selection-list row models, copying each entity's fields and
 * marking the row as offline. Each row also gets a position from its index, so the list can style
 * its first, last, middle or only item. An empty list yields an empty result.
 */
@file:JvmName("OfflineLanguageEntityKt")

package com.miterio.translatorai.data.entities

import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel

fun List<OfflineLanguageEntity>.toSelectLanguageItemModel(): List<SelectLanguageItemModel> {
    val resultList: MutableList<SelectLanguageItemModel> = mutableListOf()
    forEachIndexed { index, offlineLanguageEntity ->
        resultList.add(
            offlineLanguageEntity.let {
                // Every item is an offline language, whatever its position, so its row shows the
                // model's download state.
                SelectLanguageItemModel(
                    id = it.id,
                    shortName = it.shortName,
                    fullName = it.fullName,
                    isLoaded = it.isLoaded,
                    isLoading = it.isLoading,
                    position = if (size == 1) {
                        RecyclerItemPosition.ALONE
                    } else {
                        // With three items, indexes 0, 1 and 2 map to START, MIDDLE and END. With
                        // two items there is no MIDDLE.
                        if (index == 0) {
                            RecyclerItemPosition.START
                        } else if (index == size - 1) {
                            RecyclerItemPosition.END
                        } else {
                            RecyclerItemPosition.MIDDLE
                        }
                    },
                    isOfflineLanguage = true,
                )
            }
        )
    }
    return resultList
}
