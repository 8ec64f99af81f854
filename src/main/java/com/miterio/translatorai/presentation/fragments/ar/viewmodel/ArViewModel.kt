/*
 * Turns AR screen events into view actions, reading language codes from PreferencesManager and
 * language data from the translator repositories. Opening language selection also sets the
 * repository's source state to false. The language label event converts the chosen source or
 * target code into a display name. The offline camera action is sent only when both the target
 * language model and the English model are downloaded.
 */
package com.miterio.translatorai.presentation.fragments.ar.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArViewModel @Inject constructor(private val preferencesManager: PreferencesManager, private val translatorRepository: TranslatorRepository, private val localTranslatorRepository: LocalTranslatorRepository) : BaseSharedViewModel<ArStates, ArActions,ArEvents>() {
    override fun obtainEvent(viewEvent: ArEvents) {
        when(viewEvent){
            is ArEvents.SelectTargetLanguageFromAr-> {
                sendViewAction(ArActions.OpenSelectLanguageFromAr)
                translatorRepository.setSourceState(false)
            }
            is ArEvents.GetTextLanguage-> {
                val code = if(viewEvent.isSource){
                    preferencesManager.sourceLanguage.toString()
                }else{
                    preferencesManager.targetLanguage.toString()
                }
                val languageName = translatorRepository.getNameLanguageFromCode(code)
                sendViewAction(ArActions.SetLanguageText(languageName))
            }

            is ArEvents.SetupOfflineCamera -> {
                // The flags are set in nested callbacks, so the English check starts only after
                // the target check reports back, and the action is sent only if both are true.
                var isTargetLangIsLoaded = false
                var isEnLangIsLoaded = false
                localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { downloaded ->
                    isTargetLangIsLoaded = downloaded
                    localTranslatorRepository.checkLanguageModel("en") {downloaded ->
                        isEnLangIsLoaded = downloaded
                        if(isTargetLangIsLoaded && isEnLangIsLoaded)
                            sendViewAction(ArActions.SetupOfflineCamera)
                    }
                }
            }
        }
    }
}
