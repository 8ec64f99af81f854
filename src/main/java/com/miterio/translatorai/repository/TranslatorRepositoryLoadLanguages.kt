/*
 * Fetches the supported-language list from the remote service only while the repository's
 * listLanguages is empty, then reports the target and source language names and download states
 * through the result callback. The network path first gets App Check tokens from firebaseUtil and
 * calls getSupportedLanguages only with a non-empty token plus the device id. Failures reach the
 * caller as text through languageLoadingFailedMessage. Token failures return early and skip
 * result, while HTTP and IO errors fall through so result still runs.
 */
package com.miterio.translatorai.repository

import android.util.Log
import java.io.IOException
import retrofit2.HttpException

internal suspend fun TranslatorRepository.loadLanguages(
    languageDownloading: () -> Unit,
    internetConnect: Boolean,
    languageLoadingFailedMessage: (String) -> Unit,
    result: (
        targetLanguage: String,
        sourceLanguage: String,
        isDownloadedTargetLanguage: Boolean,
        isDownloadedSourceLanguage: Boolean,
        isDownloadingTargetNow: Boolean,
        isDownloadingSourceNow: Boolean
    ) -> Unit,
    isDownloadedTargetLanguage: Boolean,
    isDownloadedSourceLanguage: Boolean
) {
    // A filled listLanguages is reused, so the network is hit only until one load succeeds.
    if (listLanguages.isEmpty()) {
        // Runs before the connectivity check, so it fires even when no fetch follows.
        languageDownloading.invoke()
        if (internetConnect) {
            try {
                val firebaseTokens = firebaseUtil.getAppCheckTokens()

                if (firebaseTokens.exception != null) {
                    languageLoadingFailedMessage.invoke("Firebase Error: ${firebaseTokens.exception}")
                    // Returning here means result is not invoked for this call.
                    return
                } else {
                    if (firebaseTokens.firebaseToken.isNotEmpty()){
                        // If the call throws, listLanguages stays empty and the next call tries
                        // again.
                        listLanguages = translatorService.getSupportedLanguages(
                            firebaseTokens.firebaseToken,
                            loginDeviceIdManager.getDeviceId()
                        ).data.languages
                    }else{
                        languageLoadingFailedMessage.invoke("Error: Empty Firebase Token")
                        return
                    }
                }
            }catch (e: HttpException) {
                Log.e("TranslatorRepository", "Error: ${e.code()} - ${e.message()}")
                languageLoadingFailedMessage.invoke("Error: ${e.code()} - ${e.message()}")
            }catch (e: IOException) {
                Log.e("TranslatorRepository", "Error: ${e.message}")
                languageLoadingFailedMessage.invoke("Error: ${e.message}")
            }
        }
    }
    // The two downloaded flags are passed back unchanged from the parameters, while the
    // downloading-now flags are asked of localTranslatorRepository for each stored code.
    result.invoke(
        getNameLanguageFromCode(preferencesManager.targetLanguage.toString()),
        getNameLanguageFromCode(preferencesManager.sourceLanguage.toString()),
        isDownloadedTargetLanguage,
        isDownloadedSourceLanguage,
        localTranslatorRepository.checkDownloadingLanguageNow(preferencesManager.targetLanguage.toString()),
        localTranslatorRepository.checkDownloadingLanguageNow(preferencesManager.sourceLanguage.toString())
    )
}
