/*
 * Body sent to check-status-recognize, naming the operation whose progress is queried.
 */
package com.lannorex.translatorai.voice.network

data class CheckStatusRequest(
    val operation_name: String,
)
