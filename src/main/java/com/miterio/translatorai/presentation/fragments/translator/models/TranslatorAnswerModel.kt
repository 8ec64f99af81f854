/*
 * Translation result; only sourceLanguage may be null.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

data class TranslatorAnswerModel(
	val sourceLanguage: String?,
	val translatedText: String,
	val internetStatus: InternetType
)
