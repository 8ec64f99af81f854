/*
 * Three display phases a screen can be in: loading, content, error.
 */
package com.miterio.translatorai.core.ui.viewmodel.model

enum class ScreenState {
    LOADING,
    CONTENT,
    ERROR
}
