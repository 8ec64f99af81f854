/*
 * Helpers that classify Files and content Uris as PDF or image by extension, wrap a File in a
 * FileProvider Uri, and decode an image File into a Bitmap rotated to its EXIF orientation. Uri
 * checks take the extension from the ContentResolver's MIME type first.
 */
package com.miterio.translatorai.core.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File

private val imageExtensions = listOf<String>(
    "jpg",
    "jpeg",
    "png",
    "gif",
    "bmp",
    "svg",
    "tiff",
    "psd",
    "raw"
)

fun File.isPdfFile() = extension.lowercase() == "pdf"

/**
 * Unlike the PDF check, the match ignores case directly, so "JPG" counts as an image.
 */
fun File.isImageFile() = imageExtensions.any { it.equals(this.extension, true) }

/**
 * The authority is packageName plus ".fileprovider". getUriForFile throws if no provider with that
 * authority is declared.
 */
fun File.toUriCompat(
    context: Context
): Uri = FileProvider.getUriForFile(
    context,
    "${context.packageName}.fileprovider",
    this
)

fun Uri.extension(
    context: Context
): String {
    val contentResolver: ContentResolver = context.contentResolver
    val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
    val uriString = this.toString()

    // Fall back to the text after the last dot when the MIME type is unknown
    return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(this))
        ?: uriString.substring(uriString.lastIndexOf(".") + 1).lowercase()
}

fun Uri.isPdfFile(context: Context) = this.extension(context) == "pdf"

fun Uri.isImageFile(context: Context) =
    imageExtensions.any { it.equals(this.extension(context), true) }

/**
 * runCatching turns any exception from reading EXIF, decoding or rotating into a null result.
 */
fun File?.toBitmapWithCorrectOrientation(): Bitmap? = kotlin.runCatching {
    if (this == null) return@runCatching null

    val exifInterface = ExifInterface(this)
    val orientation = exifInterface.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )
    val bitmap = this.toBitmap()

    bitmap?.adjustRotation(orientation)
}.getOrNull()
