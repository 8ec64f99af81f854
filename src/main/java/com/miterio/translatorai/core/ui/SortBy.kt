package com.miterio.translatorai.core.ui

/**
 * The orders a file list can be sorted in: newest first, by name, largest first.
 */
enum class SortBy {
    FILTER_DATE,
    FILTER_NAME,
    FILTER_SIZE,
}
