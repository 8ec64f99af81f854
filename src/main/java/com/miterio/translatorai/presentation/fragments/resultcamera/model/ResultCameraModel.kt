/*
 * Describes one row: typeCard picks its layout, and fields the row does not use stay null.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

import android.graphics.Bitmap

data class ResultCameraModel(
    val typeCard: TypeCard,
    val title: String? = null,
    val image: Bitmap? = null,
    val cardInfo: CardModel? = null,
)
