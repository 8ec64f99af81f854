/*
 * Builds the settings screen's content: a state object with a flag for showing premium promotion,
 * and an ordered list of mixed row models made of section headers, setting items, a footer and,
 * for free users, a premium banner. getSettingsUIState calls getSettingsData, which checks premium
 * status through the trial limits manager, fills titles from the resource provider and icons from
 * the application context, and takes the autoplay switch state from preferences.
 * getTrialAttemptsForSettings turns the trial attempt count into the translation-limit subtitle.
 * The repository keeps no state of its own, so every call reads premium status, preferences and
 * counts again.
 */
package com.miterio.translatorai.repository

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.miterio.translatorai.core.extensions.getVersionFull
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.settings.models.SettingPremiumItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemType
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsRVHeaderItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIState
import com.miterio.translatorai.resources.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt provides a single instance per its component, and the injected context is the application
 * context, which supplies the drawables, the footer strings and the version.
 */
@Singleton
class SettingsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val limitsManager: TrialLimitsManager,
    private val preferencesManager: PreferencesManager,
    private val resourceProvider: ResourceProvider
) {

    fun getSettingsUIState(): SettingsUIState {
        // The first argument is the negation of premium status, so a free user gets true here and
        // a premium user gets false.
        return SettingsUIState(limitsManager.hasPremium().not(), getSettingsData())
    }

    /**
     * The list is typed as Any because it mixes header, item and premium models, so callers must
     * check each element's runtime type; its order is the display order.
     */
    private fun getSettingsData(): MutableList<Any> {

        // The same premium check picks this header and the license row's title and subtitle, so
        // the whole section switches wording together.
        val subscriptionItemLabel = SettingsRVHeaderItemModel(
            resourceProvider.getString(if (limitsManager.hasPremium()) R.string.settings_fragment_premium else R.string.settings_fragment_account)
        )

        val subscriptionItem = SettingsItemModel(
            type = SettingsItemType.LICENSE,
            title = resourceProvider.getString(if (limitsManager.hasPremium()) R.string.settings_fragment_membership else R.string.settings_fragment_licence),
            subtitle = resourceProvider.getString(if (limitsManager.hasPremium()) R.string.settings_fragment_premium else R.string.settings_fragment_free),
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_profile) as Drawable,
            isClickable = true
        )

        // isBottomItem is set only here and on termsOfUsage, the last rows before the next header
        // and before the footer.
        val translationsLimits = SettingsItemModel(
            type = SettingsItemType.TRANSLATIONS_LIMITS,
            title = resourceProvider.getString(R.string.settings_fragment_translation_limit),
            subtitle = getTrialAttemptsForSettings(),
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_translations_limits) as Drawable,
            isBottomItem = true
        )

        val generalItemLabel = SettingsRVHeaderItemModel(
            resourceProvider.getString(R.string.settings_fragment_general)
        )

        // The switch state is read from preferences when the list is built, so a later preference
        // change shows only after the list is built again.
        val autoplaySwitch = SettingsItemModel(
            type = SettingsItemType.AUTOPLAY,
            title = resourceProvider.getString(R.string.settings_fragment_autoplay),
            subtitle = null,
            image = ContextCompat.getDrawable(
                context, R.drawable.ic_settings_autoplay
            ) as Drawable,
            isSwitchShown = true,
            isSwitchChecked = preferencesManager.autoplay,
            isClickable = true
        )

        val voiceSpeed = SettingsItemModel(
            type = SettingsItemType.VOICE_SPEED,
            title = resourceProvider.getString(R.string.settings_fragment_voice_speed),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_voice_speed) as Drawable,
            isImageShown = true
        )

        val subscriptions = SettingsItemModel(
            type = SettingsItemType.SUBSCRIPTION,
            title = resourceProvider.getString(R.string.settings_fragment_subscriptions),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_refresh) as Drawable,
            isImageShown = true
        )

        // Contact Support
        val contactSupport = SettingsItemModel(
            type = SettingsItemType.CONTACT_SUPPORT,
            title = resourceProvider.getString(R.string.settings_fragment_contact_support),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_contact_support) as Drawable,
            isImageShown = true
        )

        // Review
        val review = SettingsItemModel(
            type = SettingsItemType.REVIEW,
            title = resourceProvider.getString(R.string.settings_fragment_review),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_review) as Drawable,
            isImageShown = true
        )

        // Share our App
        val shareOurApp = SettingsItemModel(
            type = SettingsItemType.SHARE_OUR_APP,
            title = resourceProvider.getString(R.string.settings_fragment_share_our_app),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_share) as Drawable,
            isImageShown = true
        )

        // Privacy Policy
        val privacyPolicy = SettingsItemModel(
            type = SettingsItemType.PRIVACY_POLICY,
            title = resourceProvider.getString(R.string.settings_fragment_privacy_policy),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_privacy) as Drawable,
            isImageShown = true
        )

        val termsOfUsage = SettingsItemModel(
            type = SettingsItemType.TERMS_OF_USAGE,
            title = resourceProvider.getString(R.string.settings_fragment_terms_of_usage),
            subtitle = null,
            image = ContextCompat.getDrawable(context, R.drawable.ic_settings_terms) as Drawable,
            isImageShown = true,
            isBottomItem = true
        )

        // The true argument sets this header model apart from the section headers, which pass only
        // text; the result reads as the version label, a colon and a space, then the full version.
        val footerInfoTextLabel =
            SettingsRVHeaderItemModel(
                context.getString(R.string.fragment_settings_app_version)
                        + ": "
                        + context.getVersionFull(),
                true
            )

        val data = mutableListOf(
            subscriptionItemLabel,
            subscriptionItem,
            translationsLimits,
            generalItemLabel,
            autoplaySwitch,
            voiceSpeed,
            subscriptions,
            contactSupport,
            review,
            shareOurApp,
            privacyPolicy,
            termsOfUsage,
            footerInfoTextLabel
        )

        // The banner goes in at index 0, above the first header, so free users get 14 rows and
        // premium users get 13.
        if (!limitsManager.hasPremium()) {
            data.add(0, SettingPremiumItemModel(
                resourceProvider.getString(R.string.fragment_settings_get_premium_title),
                resourceProvider.getString(R.string.fragment_settings_get_premium_description))
            )
        }

        return data
    }

    private fun getTrialAttemptsForSettings(): String {
        // The limit of 5 is fixed here and is not read from the limits manager, so the subtitle's
        // total stays 5 whatever the manager enforces.
        val translationLimit = 5
        val translationCount =
            translationLimit - limitsManager.currentTranslationsTrialAttempts

        // Premium users get the unlimited label, and the attempt count is ignored.
        val label = if (limitsManager.hasPremium()) {
            resourceProvider.getString(R.string.settings_fragment_unlimited)
        } else {
            // Negative remainders are clamped to "0": with 2 attempts used the label reads 3, the
            // preposition, then 5, while 7 used gives a remainder of -2 and shows 0 of 5. hmCount
            // is either a String or an Int, and both interpolate the same way.
            val hmCount = if (translationCount <= 0) "0" else translationCount
            "$hmCount ${context.getString(R.string.fragment_settings_preposition)} $translationLimit"
        }

        return label
    }
}
