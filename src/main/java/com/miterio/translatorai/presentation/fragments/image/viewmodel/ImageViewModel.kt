/*
 * Turns image-screen events into repository calls, view state and one-shot actions. obtainEvent
 * dispatches every event. Recognition results become ImageStates. Language selection first records
 * in the translator repository whether source or target is being chosen. Language lookups chain
 * two model checks before reporting. The AI-check path writes a JPEG to app files storage before
 * sending navigation.
 */
package com.miterio.translatorai.presentation.fragments.image.viewmodel

import android.content.Context
import android.graphics.Bitmap

import com.miterio.translatorai.analyzer.TextAnalyzer
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.helper.ImageConverter
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.launch

class ImageViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val textAnalyzer: TextAnalyzer,
    private val preferencesManager: PreferencesManager,
    private val translatorRepository: TranslatorRepository,
    private val imageConverter: ImageConverter,
    private val permissionsManager: PermissionsManager,
    private val dialogHelper: DialogHelper,
    private val localTranslatorRepository: LocalTranslatorRepository
) : BaseSharedViewModel<ImageStates, ImageActions, ImageEvents>() {

    override fun obtainEvent(event: ImageEvents) = when (event) {
        is ImageEvents.StartRecording -> setupRecognizeText()
        is ImageEvents.SelectSourceLanguage -> {
            // true marks the upcoming selection as the source language; the target branch below
            // sets false before sending the same action.
            translatorRepository.setSourceState(true)
            sendViewAction(ImageActions.OpenSelectLanguageFromImage)
        }
        is ImageEvents.SelectTargetLanguage -> {
            translatorRepository.setSourceState(false)
            sendViewAction(ImageActions.OpenSelectLanguageFromImage)
        }
        is ImageEvents.GetLanguage -> setupLanguages()
        is ImageEvents.SwitchLanguages -> switchLanguage()
        is ImageEvents.NavigateToAICheck -> navigateToAICheck(event.image)
    }

    private fun switchLanguage() {
        // The swap runs first so setupLanguages reads and reports the pair after swapping.
        translatorRepository.swapLanguagesState()
        setupLanguages()
    }

    private fun setupLanguages() {
        // The target model is checked first and the source check runs inside its callback, so
        // GetLanguages is sent only once both flags are known. The checks use the preference
        // values, while the names sent come from translatorRepository.
        localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isTargetDownload ->
            localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isSourceDownload ->
                sendViewAction(
                    ImageActions.GetLanguages(
                        translatorRepository.sourceLanguage,
                        translatorRepository.targetLanguage,
                        isTargetDownload,
                        isSourceDownload
                    )
                )
            }
        }
    }


    private fun setupRecognizeText() {
        viewModelScope.launch {
            // The outer launch only starts recognition. Each result the analyzer reports becomes a
            // new ImageStates, set from its own viewModelScope coroutine.
            textAnalyzer.recognizeText({ bitmap, isStateSuccess, textErrorMessage ->
                viewModelScope.launch {
                    setViewState(
                        ImageStates(
                            bitmap,
                            isStateSuccess,
                            textErrorMessage
                        )
                    )
                }
            })
        }

    }

    // Saves a compressed copy of the image to app storage before opening the AI check screen
    private fun navigateToAICheck(image: Bitmap?) {
        // The converter's result may be null; then compress below is skipped and the file is left
        // empty.
        val mCustomScaledBitmap = imageConverter.compressBitMap(image, 1280, 1024, 128)
        val mPath = context.filesDir.path
        val file = File(mPath)
        // mkdirs handles a missing files directory before a stream is opened there.
        if (!file.exists()) file.mkdirs()
        val savePath = File(mPath, "tempImage.jpeg")
        // Any earlier tempImage.jpeg is removed so each navigation writes at the same fixed path.
        if (savePath.exists()) savePath.delete()
        // use closes the stream even if compress throws; quality 100 is the highest JPEG setting.
        FileOutputStream(savePath).use { fileOutputStream ->
            mCustomScaledBitmap?.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fileOutputStream
            )
        }
        // Sent only after the stream has closed, so the file is fully written when the action goes
        // out.
        sendViewAction(ImageActions.NavigateToAICheck)
    }

}
