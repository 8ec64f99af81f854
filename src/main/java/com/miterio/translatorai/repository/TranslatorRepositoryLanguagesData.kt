/*
 * Builds the list for the language-selection screen by turning each entry of the repository's
 * listLanguages into a select-language item model keyed by its index in that list. isSource picks
 * whether each language is compared with the stored source or target language, and isConverting
 * picks whether the mapped list goes through getPositions or addAllItems. The return type is
 * List<Any>, so callers get whatever those helpers produce.
 */
package com.miterio.translatorai.repository

import com.miterio.translatorai.presentation.fragments.selectlanguage.models.getPositions
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.toSelectLanguageItemModel

/**
 * Reads listLanguages as it stands, so if loadLanguages has not filled it yet, both helpers
 * receive an empty mapped list.
 */
internal suspend fun TranslatorRepository.getLanguagesData(
    isSource: Boolean,
    isConverting: Boolean
): List<Any> {
    return if (isSource){
        // With isConverting true the mapped models go to getPositions rather than addAllItems.
        if (isConverting){
            (
                listLanguages.mapIndexed { index, language ->
                    if (language.language == preferencesManager.sourceLanguage){
                        // The index is the language's position in listLanguages, e.g. the third
                        // language gets index 2.
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }else{
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }
                }
            ).getPositions()
        }else{
            // Without converting, the mapped models are handed to addAllItems and its result is
            // returned.
            addAllItems(
                listLanguages.mapIndexed { index, language ->
                    if (language.language == preferencesManager.sourceLanguage){
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }else{
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }
                }
            )
        }
    } else {
        // Target side: same flow as the source side above, except the comparison uses
        // preferencesManager.targetLanguage.
        if (isConverting){
            (
                listLanguages.mapIndexed { index, language ->
                    if (language.language == preferencesManager.targetLanguage){
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }else{
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }
                }
            ).getPositions()
        }else{
            // Target side without converting: the mapped models are handed to addAllItems.
            addAllItems(
                listLanguages.mapIndexed { index, language ->
                    if (language.language == preferencesManager.targetLanguage){
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }else{
                        language.toSelectLanguageItemModel(
                            index
                        )
                    }
                }
            )
        }
    }
}
