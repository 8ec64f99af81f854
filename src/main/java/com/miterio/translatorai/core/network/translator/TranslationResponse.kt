/*
 * Top of the translate reply, unwrapping the JSON data object into TranslationData.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class TranslationResponse(
    @SerializedName("data")
    val data: TranslationData
)
