/*
 * Outer response object; the subscription record sits under the JSON key data.
 */
package com.miterio.translatorai.billing.model

import com.google.gson.annotations.SerializedName

data class BillingServerModel(
    @SerializedName("data")
    val data: BillingServerData
)
