/*
 * Converts Android bitmaps to and from Base64 strings and shrinks them to fit pixel and byte
 * limits. convertBitmapToBase64 encodes lossless PNG, which getFormattedImageStr can wrap as a PNG
 * data URI. compressBitMap scales the image down, re-encodes it as JPEG at falling quality until
 * it fits, and decodes the bytes back into a bitmap. Each public method returns null for null
 * input.
 */
package com.miterio.translatorai.core.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageConverter @Inject constructor(@ApplicationContext private val context: Context) {

    fun convertBitmapToBase64(image: Bitmap?): String? {
        val imageStr = image?.let { imageBit ->
            ByteArrayOutputStream().run {
                imageBit.compress(Bitmap.CompressFormat.PNG, 100, this)
                Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
            }
        }
        return imageStr
    }

    fun convertFromBase64ToBitmap(base64: String?): Bitmap? {
        return base64?.let {
            val imageByteArray = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
        }
    }

    fun getFormattedImageStr(imageStr: String?): String? {
        return imageStr?.let {
            "data:image/png;base64,${imageStr}"
        }
    }

    /**
     * The returned bitmap keeps the JPEG artifacts of whatever quality was chosen, and
     * decodeByteArray returns null if the bytes cannot be decoded.
     */
    fun compressBitMap(bitmap: Bitmap?, maxWidth: Int, maxHeight: Int, maxSizeKB: Int): Bitmap? {
        return bitmap?.let {
            val byteArray = compressBitmapToSize(
                resizeBitmap(
                    bitmap,
                    maxWidthDp = maxWidth,
                    maxHeightDp = maxHeight
                ),
                maxSizeDp = maxSizeKB
            )
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }
    }

    private fun resizeBitmap(
        bitmap: Bitmap,
        maxWidthDp: Int,
        maxHeightDp: Int
    ): Bitmap {
        // Original dimensions
        val originalWidth = bitmap.width.toFloat()
        val originalHeight = bitmap.height.toFloat()

        // Calculate the scaling factor based on the larger side
        val widthRatio = maxWidthDp / originalWidth
        val heightRatio = maxHeightDp / originalHeight
        // The smaller ratio fits both limits while keeping the aspect ratio: a 4000x3000 image
        // with limits 1000x1000 gives ratios 0.25 and 0.333, so it becomes 1000x750.
        val scaleFactor = minOf(widthRatio, heightRatio)

        // Only scale down; images within the limits keep their size
        var newWidth = bitmap.width
        var newHeight = bitmap.height
        if (scaleFactor < 1f) {
            newWidth = (originalWidth * scaleFactor).toInt()
            newHeight = (originalHeight * scaleFactor).toInt()
        }

        // Create a scaled bitmap with the new dimensions
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun compressBitmapToSize(bitmap: Bitmap, maxSizeDp: Int): ByteArray {
        val outputStream = ByteArrayOutputStream()
        var quality = 100

        // Quality starts at 100 and drops by 5 each pass. The loop ends once the size in whole
        // kilobytes is at most maxSizeDp, or after the pass at quality 5, so the result can still
        // exceed the limit.
        do {
            outputStream.reset() // Clear the output stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 5 // Reduce quality for the next iteration

        } while (outputStream.size() / 1024 > maxSizeDp && quality > 0)

        // Return the compressed byte array
        return outputStream.toByteArray()

    }

}
