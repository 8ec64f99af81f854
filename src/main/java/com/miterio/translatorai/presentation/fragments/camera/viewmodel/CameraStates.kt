/*
 * Sealed camera state type whose body declares no subtypes.
 */
package com.miterio.translatorai.presentation.fragments.camera.viewmodel

sealed class CameraStates
{
}
