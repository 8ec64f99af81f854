/*
 * Five constants: two language slots, swap, camera and dialogue.
 */
package com.miterio.translatorai.presentation.fragments.translator.models

enum class TranslatorItemType {
    SOURCE_TEXT_LANGUAGE,
    TARGET_TEXT_LANGUAGE,
    SWAP_LANGUAGE,
    CAMERA_BUTTON,
    DIALOGUE_BUTTON
}
