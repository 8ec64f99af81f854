/*
 * Kinds of card; the adapter maps each kind to its own row layout.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.model

enum class TypeCard {
    TITLE,
    IMAGE,
    ACTION,
    SEARCH
}
