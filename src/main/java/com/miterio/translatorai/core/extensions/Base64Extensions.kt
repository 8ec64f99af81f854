package com.miterio.translatorai.core.extensions

import java.util.Base64

/**
 * Extension function to encode ByteArray to Base64 String
 * @return Base64 encoded string or null if encoding fails
 */
fun ByteArray.encodeToString(): String? {
    // The basic encoder adds padding and no line breaks. java.util.Base64 is available on Android
    // only from API 26.
    return runCatching {
        Base64.getEncoder().encodeToString(this)
    }.getOrNull()
}

/**
 * Extension function to decode Base64 String to ByteArray
 * @return ByteArray decoded from Base64 string or null if decoding fails
 */
fun String.decodeToByteArray(): ByteArray? {
    // Malformed input throws IllegalArgumentException, which becomes null here.
    return runCatching {
        Base64.getDecoder().decode(this)
    }.getOrNull()
}
