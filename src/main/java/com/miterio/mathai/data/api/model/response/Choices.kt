/*
 * One candidate answer; the reply is read from the first.
 */
package com.miterio.mathai.data.api.model.response

data class Choices(
    val message: Message?
)
