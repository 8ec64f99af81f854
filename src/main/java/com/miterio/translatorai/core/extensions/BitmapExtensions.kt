package com.miterio.translatorai.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Decodes the image file at full size; null when the file is not a picture.
 */
fun File.toBitmap(): Bitmap? = BitmapFactory.decodeFile(path)

/**
 * Turns the bitmap upright for an EXIF orientation (ROTATE_90/180/270); any other orientation
 * returns it as it is.
 */
fun Bitmap.adjustRotation(exifOrientation: Int): Bitmap {
    val degrees = when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return this
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Writes the bitmap into file as a JPEG of full quality, replacing what the file held.
 */
fun Bitmap.writeInFile(file: File) {
    file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
