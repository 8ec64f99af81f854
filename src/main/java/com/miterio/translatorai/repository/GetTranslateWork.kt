/*
 * Chooses how a text is translated. It resolves the source and target languages, then checks the
 * local model for each one. Only when both models are available does it translate offline;
 * otherwise it uses the API. Errors reach the caller through result with true as the flag.
 */
package com.miterio.translatorai.repository

import android.util.Log

suspend fun TranslatorRepository.getTranslateWork(
    t: String?,
    result: (String, Boolean) -> Unit,
    source: String,
    target: String
) {
    if (t == null) {
        result.invoke("Error: Text is null", true)
        return  // Exit the function if t is null
    }

    try {
        val languageSource = detectAutoLanguage(source,t) // Determine source language
        val languageTarget = detectAutoLanguage(target,t) // Determine target language

        // Stops before any model check when the target language resolves to "und".
        if(languageTarget == "und")
            return result.invoke("Language could not be identified", true)


        // The target check runs first and the source check runs inside its callback, so `it` is
        // the target result and isModelCheckSource is the source result.
        localTranslatorRepository.checkLanguageModel(languageTarget){
            localTranslatorRepository.checkLanguageModel(languageSource) { isModelCheckSource ->
                if (it && isModelCheckSource) {
                    Log.d("TranslatorRepository","translateOffline")
                    translateOffline(t, languageTarget, languageSource, result) // Offline translation with languages
                } else {
                    Log.d("TranslatorRepository","translateFromApi")
                    translateFromApi(t, languageTarget, languageSource, result) // API-based translation with languages
                }
            }
        }
    } catch (e: Exception) {
        // Reports a thrown exception's message with true, the same as the null-text case.
        result.invoke("Translation error: ${e.message}", true)
    }
}
