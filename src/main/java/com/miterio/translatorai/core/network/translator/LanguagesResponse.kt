/*
 * Top of the languages reply, unwrapping the JSON data object into LanguageData.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class LanguagesResponse(
    @SerializedName("data")
    val data: LanguageData
)
