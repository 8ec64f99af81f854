/*
 * One entry of the topic strip: title, checked flag, RecyclerItemPosition and topic-type string.
 */
package com.lannorex.translatorai.prompts.model

import com.miterio.translatorai.core.repository.RecyclerItemPosition

data class PromptTopicModel(
    val title: String,
    val isChecked: Boolean,
    val position: RecyclerItemPosition,
    val type: String
)
