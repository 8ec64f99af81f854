/*
 * Wraps the candidate answers; an empty list holds no answer.
 */
package com.miterio.mathai.data.api.model.response

data class Data(
    val choices: List<Choices>
)
