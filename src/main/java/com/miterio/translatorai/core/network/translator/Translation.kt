/*
 * Wraps one translated string read from the JSON translatedText field.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("translatedText")
    val translatedText: String
)
