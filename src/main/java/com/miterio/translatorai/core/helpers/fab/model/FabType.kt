/*
 * Actions that the floating button overlay reports to its click callback.
 */
package com.miterio.translatorai.core.helpers.fab.model

enum class FabType {
    VOICE_NOTE,
    TEXT_NOTE,
    IMPORT
}
