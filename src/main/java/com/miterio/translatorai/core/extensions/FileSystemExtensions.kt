package com.miterio.translatorai.core.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Creates the folder at path, with its missing parents, unless it exists already.
 */
fun createFolderIfNeed(path: String) {
    val folder = File(path)
    if (!folder.exists()) folder.mkdirs()
}

/**
 * The name a picked document is shown under: the provider's display name for a content URI, the
 * last path segment for any other; null for a null URI or when the provider has no name.
 */
fun Uri?.getFileName(context: Context): String? {
    if (this == null) return null
    if (scheme != ContentResolver.SCHEME_CONTENT) return lastPathSegment
    return context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}

/**
 * Drops hidden files (names starting with a dot) unless showHidden.
 */
fun List<File>.filterConsideringHiddenFiles(showHidden: Boolean): List<File> =
    filter { showHidden || !it.isHidden }

/**
 * How many entries a folder listing holds, hidden ones counted only if showHidden; 0 for no
 * listing.
 */
fun Array<File>?.getSizeConsideringHiddenFiles(showHidden: Boolean): Int =
    this?.count { showHidden || !it.isHidden } ?: 0
