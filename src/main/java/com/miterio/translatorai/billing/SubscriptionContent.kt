/*
 * Holds optional title, subtitle and description text. Because the constructor is internal,
 * callers outside the module build instances with the nested Builder's chained setters and then
 * build().
 */
package com.miterio.translatorai.billing

class SubscriptionContent internal constructor(
    val title: String?,
    val subtitle: String?,
    val description: String? = null,
) {
    class Builder {
        private var title: String? = null
        private var subtitle: String? = null
        /**
         * Any field that is never set stays null in the built object.
         */
        private var desc: String? = null

        fun title(title: String) = apply {
            this.title = title
        }

        fun subtitle(subtitle: String) = apply {
            this.subtitle = subtitle
        }

        /**
         * Accepts null, unlike title and subtitle, so a description set earlier can be cleared.
         */
        fun description(description: String?) = apply {
            this.desc = description
        }

        fun build() = SubscriptionContent(
            title = title,
            subtitle = subtitle,
            description = desc
        )
    }
}
