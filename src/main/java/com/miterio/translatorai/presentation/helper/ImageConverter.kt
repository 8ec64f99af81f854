package com.miterio.translatorai.presentation.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayOutputStream

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageConverter @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Null in gives null out. PNG is lossless, so the quality of 100 is ignored. Base64.DEFAULT
     * wraps the output with line breaks.
     */
    fun convertBitmapToBase64(image: Bitmap?): String? {
        if (image == null) {
            return null
        }

        // Initialize a new ByteArrayOutputStream
        val byteArrayOutputStream  = ByteArrayOutputStream()

        /*
            public boolean compress (Bitmap.CompressFormat format, int quality, OutputStream stream)
            Write a compressed version of the bitmap to the specified outputstream.
            If this returns true, the bitmap can be reconstructed by passing a
            corresponding inputstream to BitmapFactory.decodeStream(). Note: not
            all Formats support all bitmap configs directly, so it is possible that
            the returned bitmap from BitmapFactory could be in a different bitmap config.

            Parameters
            format : The format of the compressed image
            quality : Hint to the compressor, 0-100. 0 meaning compress for
                      small size, 100 meaning compress for max quality. Some
                      formats, like PNG which is lossless, will ignore the
                      quality setting
            stream : The outputstream to write the compressed data.

            Returns
            true if successfully compressed to the specified stream.
         */
        // Compress bitmap
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream).apply {
            // Initialize byte array
            val byteArray = byteArrayOutputStream.toByteArray()

            // Finally encode byte array to base64 string
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    fun convertFromBase64ToBitmap(base64: String?): Bitmap? {
        if (base64 == null) {
            return null
        }
        // Base64.decode throws on malformed input. decodeByteArray returns null when the bytes are
        // not a decodable image.
        val decodedString: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        val decodeByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        return decodeByte
    }

    fun getFormattedImageStr(imageStr: String?): String? {
        if (imageStr == null) {
            return null
        }
        // The prefix says PNG, which matches the format written by convertBitmapToBase64.
        return "data:image/png;base64,$imageStr"
    }

    /**
     * The result is decoded back from the JPEG bytes, so it keeps the JPEG loss but not the byte
     * size.
     */
    fun compressBitMap(bitmap: Bitmap?, maxWidth: Int, maxHeight: Int, maxSizeKB: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        // Resize Bitmap
        val resizedBitmap = resizeBitmap(bitmap, maxWidth, maxHeight)

        // Compresser Bitmap
        val compressedBitmapData = compressBitmapToSize(resizedBitmap, maxSizeKB)

        return BitmapFactory.decodeByteArray(compressedBitmapData, 0, compressedBitmapData.size)
    }

    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // Calculer le ratio de réduction
        val widthRatio = maxWidth.toFloat() / width
        val heightRatio = maxHeight.toFloat() / height
        // Taking the smaller ratio keeps the aspect ratio and fits both bounds. For example,
        // 4000x3000 into 1000x1000 gives ratios 0.25 and 0.333, so the result is 1000x750.
        val ratio = minOf(widthRatio, heightRatio)

        // Si l'image est déjà plus petite, on garde sa taille d'origine
        if (ratio >= 1) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        // toInt truncates toward zero.
        val newWidth = (width * ratio).toInt()
        val newHeight = (height * ratio).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun compressBitmapToSize(bitmap: Bitmap, maxSizeKB: Int): ByteArray {
        var quality = 100
        val outputStream = ByteArrayOutputStream()
        // Quality tries 100, 95, ... down to 5. It stops at the first result that fits, or after
        // quality 5 even if that result is still too large.
        do {
            // The reset means each attempt measures only its own bytes.
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 5
        } while (outputStream.size() / 1024 > maxSizeKB && quality > 0)

        return outputStream.toByteArray()
    }

}
