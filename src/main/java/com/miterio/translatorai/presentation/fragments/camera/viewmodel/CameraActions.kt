/*
 * Closed set of camera actions, so a `when` over it can be exhaustive; singleton objects signal
 * bare commands, while data classes carry language text, language names with download flags, or a
 * file.
 */
package com.miterio.translatorai.presentation.fragments.camera.viewmodel

import java.io.File

sealed class CameraActions
{
	object OpenSelectLanguage : CameraActions()
	object OpenSelectLanguageFromAr : CameraActions()
	data class SetLanguageText(val languageText : String) : CameraActions()
	data class SetupUiLanguages(val source : String, val target : String, val isTargetDownload : Boolean, val isSourceDownload : Boolean) : CameraActions()
	data class ShareImage(val file: File) : CameraActions()
	object OpenImageFragment : CameraActions()
}
