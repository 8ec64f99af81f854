/*
 * Routes camera-screen events to handlers that prepare images for text recognition, share
 * snapshots and report language state back to the view. obtainEvent dispatches each event:
 * captured or imported bitmaps are rotated as needed, stored in the text analyzer, and then
 * OpenImageFragment is sent. Language events change state in the translator repository and answer
 * with actions built from it and from stored preferences. Sharing and file import run in
 * coroutines launched in viewModelScope.
 */
package com.miterio.translatorai.presentation.fragments.camera.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.miterio.translatorai.analyzer.TextAnalyzer
import com.miterio.translatorai.core.extensions.adjustRotation
import com.miterio.translatorai.core.extensions.toBitmap
import com.miterio.translatorai.core.extensions.writeInFile
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Singleton scope makes every injection point share this one instance and its state.
 */
@Singleton
class CameraViewModel @Inject constructor(
    private val textAnalyzer: TextAnalyzer,
    private val preferencesManager: PreferencesManager,
    private val translatorRepository: TranslatorRepository,
    private val fileManager: FileManager,
    private val limitManager: TrialLimitsManager,
    private val localTranslatorRepository: LocalTranslatorRepository,
    @ApplicationContext private val context: Context
) : BaseSharedViewModel<CameraStates, CameraActions, CameraEvents>() {

    /**
     * Event types not listed fall to the else branch and are ignored, and an import event with a
     * null uri does nothing.
     */
    override fun obtainEvent(viewEvent: CameraEvents) {
        when (viewEvent) {
            is CameraEvents.TakePictures -> takePhoto(viewEvent.image)
            is CameraEvents.OpenFileImported -> viewEvent.uri?.let { openFileImage(it) }

            is CameraEvents.ShareCurrentState -> shareCurrentState(viewEvent.bitmap)

            is CameraEvents.SelectSourceLanguage -> {
                sendViewAction(CameraActions.OpenSelectLanguage)
                // Only the source pick passes true here; both target paths pass false and differ
                // just in the action they send.
                translatorRepository.setSourceState(true)
            }

            is CameraEvents.SelectTargetLanguage -> {
                sendViewAction(CameraActions.OpenSelectLanguage)
                translatorRepository.setSourceState(false)
            }


            is CameraEvents.SelectTargetLanguageFromAr -> {
                sendViewAction(CameraActions.OpenSelectLanguageFromAr)
                translatorRepository.setSourceState(false)
            }

            is CameraEvents.GetTextLanguage -> {
                // If the stored language is null, toString turns it into the string "null" before
                // the name lookup.
                if (viewEvent.isSource) {
                    sendViewAction(
                        CameraActions.SetLanguageText(
                            translatorRepository.getNameLanguageFromCode((preferencesManager.sourceLanguage.toString()))
                        )
                    )
                } else {
                    sendViewAction(
                        CameraActions.SetLanguageText(
                            translatorRepository.getNameLanguageFromCode((preferencesManager.targetLanguage.toString()))
                        )
                    )
                }
            }

            is CameraEvents.SetupLanguages -> {
                setupUiLanguages()
            }


            is CameraEvents.SwitchLanguages -> {
                // After the swap, the setup is rebuilt so the model-download flags are checked
                // again for the new source and target.
                translatorRepository.swapLanguagesState()
                setupUiLanguages()
            }

            else -> Unit
        }
    }


    private fun takePhoto(image: Bitmap) {
        // The trial counter goes up on every capture, before the image is inspected.
        limitManager.increaseScanTrialAttempts()
        // A landscape bitmap such as 1920x1080 is rotated by 90 degrees, while a portrait or
        // square one such as 1080x1080 is passed on unchanged.
        if (image.width > image.height) {
            textAnalyzer.setImageForRecording(image.adjustRotation(ExifInterface.ORIENTATION_ROTATE_90))
        } else {
            textAnalyzer.setImageForRecording(image)
        }
        sendViewAction(CameraActions.OpenImageFragment)
    }

    private fun setupUiLanguages() {
        // The target check only starts inside the source callback, so SetupUiLanguages is sent
        // once, after both download flags are known. The action takes the target's flag first.
        localTranslatorRepository.checkLanguageModel(preferencesManager.sourceLanguage.toString()) { isModelDownloaded ->
            localTranslatorRepository.checkLanguageModel(preferencesManager.targetLanguage.toString()) { isTargetModelDownloaded ->
                sendViewAction(
                    CameraActions.SetupUiLanguages(
                        translatorRepository.sourceLanguage,
                        translatorRepository.targetLanguage,
                        isTargetModelDownloaded,
                        isModelDownloaded
                    )
                )
            }
        }
    }

    /**
     * No share action is sent when the temporary file could not be written.
     */
    private fun shareCurrentState(bitmap: Bitmap) = viewModelScope.launch {
        val result = createTempBitmapFile(bitmap)
        if (result != null) {
            sendViewAction(CameraActions.ShareImage(result))
        }
    }

    /**
     * runCatching turns any exception from building the path or writing the bitmap into a null
     * result.
     */
    private suspend fun createTempBitmapFile(bitmap: Bitmap): File? {
        val result =
            runCatching {
                // The file name comes from the current time in milliseconds, and the file is
                // placed in the cache directory.
                File(fileManager.getCachePath() + File.separator + "${System.currentTimeMillis()}.jpg").apply {
                    bitmap.writeInFile(this)
                }
            }
        return result.getOrNull()
    }


    /**
     * Runs on the IO dispatcher and stops early when the uri cannot be copied into a cache file.
     */
    private fun openFileImage(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {

        val file = fileManager.createFile(uri, fileManager.getCachePath()) ?: return@launch

        val exif =
            ExifInterface(file?.path.toString())

        // A missing orientation tag falls back to ORIENTATION_UNDEFINED, and that value is passed
        // to adjustRotation like any other.
        val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        // If the file cannot be decoded into a bitmap, the analyzer is left unchanged and no
        // action is sent.
        file?.toBitmap()?.let { image ->
            textAnalyzer.setImageForRecording(image.adjustRotation(rotation))
            sendViewAction(CameraActions.OpenImageFragment)

        }
    }

}
