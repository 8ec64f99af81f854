/*
 * Middle layer of the languages reply: the JSON languages array as Language items.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class LanguageData(
    @SerializedName("languages")
    val languages: List<Language>
)
