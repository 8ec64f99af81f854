/*
 * Sealed marker for voice speed actions, with no subtypes declared alongside it.
 */
package com.miterio.translatorai.presentation.fragments.voicespeed.model

internal sealed interface VoiceSpeedUIAction
