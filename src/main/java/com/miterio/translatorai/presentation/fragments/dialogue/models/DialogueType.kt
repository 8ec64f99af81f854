/*
 * Says which language side, if any, a dialogue result belongs to.
 */
package com.miterio.translatorai.presentation.fragments.dialogue.models

enum class DialogueType {
    NONE,
    SOURCE_LANGUAGE,
    TARGET_LANGUAGE
}
