/*
 * Gson maps the JSON language field onto one non-null string.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("language")
    val language: String
)
