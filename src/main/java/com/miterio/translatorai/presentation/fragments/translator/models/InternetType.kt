/*
 * Two-state outcome carried by TranslatorAnswerModel's internetStatus field.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

enum class InternetType {
	SUCCESS,
	FAIL
}
