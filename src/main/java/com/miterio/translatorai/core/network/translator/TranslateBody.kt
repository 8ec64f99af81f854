/*
 * Body posted to translate: q lists texts; source and target name languages; format defaults to
 * text.
 */
package com.miterio.translatorai.core.network.translator

import com.google.gson.annotations.SerializedName

data class TranslateBody(
    @SerializedName("q")
    val q: List<String>,
    @SerializedName("target")
    val target: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("format")
    val format: String = "text"
)
