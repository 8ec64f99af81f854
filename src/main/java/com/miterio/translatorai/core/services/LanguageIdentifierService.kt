package com.miterio.translatorai.core.services

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class LanguageIdentifierService @Inject constructor() {
    private val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()

    suspend fun identifyLanguage(text: String): String {
        // The isActive checks stop a late ML Kit callback from resuming a continuation that was
        // already cancelled or resumed.
        return suspendCancellableCoroutine { continuation ->
            languageIdentifier.identifyLanguage(text)
                .addOnSuccessListener { languageCode ->
                    if (continuation.isActive) {
                        // "und" means the language could not be determined
                        if (languageCode == "und") {
                            // Turning "und" into an exception means callers only ever receive a
                            // real language code.
                            continuation.resumeWithException(Exception("Language could not be identified"))
                        } else {
                            continuation.resume(languageCode)
                        }
                    }
                }
                .addOnFailureListener { e ->
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                }

            // Cancelling a single call leaves the identifier held by this singleton open; a late
            // ML Kit callback is ignored by the isActive checks above.
        }
    }

    /**
     * No code here creates a new identifier after closing.
     */
    fun close() {
        languageIdentifier.close()
    }
}
