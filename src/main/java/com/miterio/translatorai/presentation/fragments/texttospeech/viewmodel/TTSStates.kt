/*
 * Immutable screen state; language and file have no defaults, so they must be passed, possibly as
 * null.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel

import java.io.File

data class TTSStates(
    val error: Boolean = false,
    val language: String?,
    val errorText: String? = "",
    val file: File?,
)
