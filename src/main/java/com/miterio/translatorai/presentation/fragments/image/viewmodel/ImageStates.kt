/*
 * State set on each recognition callback: bitmap, success flag and optional error text.
 */
package com.miterio.translatorai.presentation.fragments.image.viewmodel

import android.graphics.Bitmap

data class ImageStates(
    val bitmap: Bitmap,
    val isSuccessRecording: Boolean,
    val error: String?
)
