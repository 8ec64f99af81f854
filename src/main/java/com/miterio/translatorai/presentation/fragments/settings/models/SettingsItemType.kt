/*
 * Identifies each ordinary settings row; the adapter's click and switch callbacks receive one of
 * these values.
 */
package com.miterio.translatorai.presentation.fragments.settings.models

enum class SettingsItemType {
    LICENSE,
    TRANSLATIONS_LIMITS,
    AUTOPLAY,
    VOICE_SPEED,
    SUBSCRIPTION,
    SCANNING_SOUND,
    CONTACT_SUPPORT,
    REVIEW,
    SHARE_OUR_APP,
    PRIVACY_POLICY,
    TERMS_OF_USAGE,
    GET_OUR_PDF_SCANNER_APP,
}
