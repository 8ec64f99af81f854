/*
 * The places a row can take in a list, as chosen by getItemPosition.
 */
package com.miterio.translatorai.core.repository

enum class RecyclerItemPosition {
    START, MIDDLE, ALONE, END
}
