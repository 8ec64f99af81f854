/*
 * Screen state holding the ordered list of result cards to show.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

data class ResultCameraUIState(
    val listResult: List<ResultCameraModel>,
)
