/*
 * Holds one chat entry for display: its sender type, its text or image, and mutable flags for the
 * UI's showing, generation, waiting and speaking states.
 */
package com.miterio.translatorai.presentation.fragments.aiassistant.model

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.lannorex.translatorai.utils.IntRef

/**
 * Only type, message and image carry explicit Gson names, and the state flags stay var so they can
 * change after creation.
 */
data class ChatUIModel(
		@SerializedName("type")
		val type: TypeMessage,
		@SerializedName("message")
		val message: String = "",
		@SerializedName("image")
		val image: Bitmap? = null,
		var isShow: Boolean = false,
		var isGenerated: Boolean = false,
		var isWaiting: Boolean = false,
		var isSpeaking: Boolean = false,
		var indexShow: IntRef = IntRef(0),
		val position: Int = 0,
		val isFirstMessage: Boolean = false
)
