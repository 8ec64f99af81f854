/*
 * The two states that SearchBarHelper tracks and reports to its listener.
 */
package com.miterio.translatorai.searchbar

enum class SearchBarState {
    COLLAPSED, EXPANDED
}
