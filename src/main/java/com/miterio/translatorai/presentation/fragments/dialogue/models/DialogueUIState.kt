package com.miterio.translatorai.presentation.fragments.dialogue.models

/**
 * The dialogue screen's state type. The screen is driven by DialogueUIAction alone, so no state is
 * declared and none is ever set.
 */
sealed interface DialogueUIState
