/*
 * Holds the translations array from a reply as Translation items.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class TranslationData(
    @SerializedName("translations")
    val translations: List<Translation>
)
