/*
 * Names the actions a file row's popup menu reports back.
 */
package com.miterio.translatorai.recent.presentation.models

enum class FilePopUpOption {
    FAVOURITES, DUPLICATE, EDIT, SHARE, PRINT, RENAME, DELETE
}
