/*
 * Closed set of camera events; data-free objects name language operations, while data classes
 * carry a captured bitmap with its rotation, a possibly null Uri, a bitmap to share, or a source
 * flag.
 */
package com.miterio.translatorai.presentation.fragments.camera.viewmodel

import android.graphics.Bitmap
import android.net.Uri

sealed class CameraEvents
{
	object SetupLanguages : CameraEvents()
	object SelectTargetLanguage : CameraEvents()
	object SelectTargetLanguageFromAr : CameraEvents()
	object SelectSourceLanguage : CameraEvents()
	object SwitchLanguages : CameraEvents()
	data class GetTextLanguage(val isSource : Boolean) : CameraEvents()
	data class TakePictures(val image : Bitmap, val rotation : Float) : CameraEvents()
	data class OpenFileImported(val uri: Uri?) : CameraEvents()
	data class ShareCurrentState(val bitmap : Bitmap) : CameraEvents()
}
