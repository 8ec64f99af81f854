/*
 * Builds the settings view model over a real repository, preferences, resource provider and
 * trial-limit manager inside a Robolectric application, then checks the list it publishes for a
 * free and for a premium user. Each test first changes shared state (the trial counter or the
 * premium flag), then sends LoadData and reads the published state synchronously through load().
 * Rows are found by type with row(). Both tests compare against the same expected row order, so
 * only the items around the rows and their texts differ between free and premium.
 */
package com.miterio.translatorai.presentation.fragments.settings

import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.premium.trialLimitsManager
import com.miterio.translatorai.presentation.fragments.settings.models.SettingPremiumItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsItemType
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsRVHeaderItemModel
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIEvent
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIState
import com.miterio.translatorai.presentation.fragments.settings.viewmodel.SettingsViewModel_Factory
import com.miterio.translatorai.repository.SettingsRepository_Factory
import com.miterio.translatorai.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings list as the settings screen loads it through its view model from SettingsRepository,
 * for a free and for a premium user.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {

    /**
     * JUnit creates a new instance for each test method, so these fields build a fresh object
     * graph per test. The repository and the view model share the same preferences and limits
     * objects that the tests change before loading.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(app)
    private val resources = ResourceProvider(app)
    private val limits = trialLimitsManager(app, preferences)
    private val viewModel = SettingsViewModel_Factory.newInstance(
        SettingsRepository_Factory.newInstance(app, limits, preferences, resources),
        resources,
        preferences
    )

    /**
     * Reads the state straight after sending LoadData, with no waiting, so the view model must
     * have published it by the time obtainEvent returns. A null value fails here with a
     * NullPointerException.
     */
    private fun load(): SettingsUIState {
        viewModel.obtainEvent(SettingsUIEvent.LoadData)
        return viewModel.viewStates().value!!
    }

    /**
     * single() also checks that the list has exactly one row of that type. Promo and header items
     * are dropped first by filterIsInstance.
     */
    private fun SettingsUIState.row(type: SettingsItemType) =
        items.filterIsInstance<SettingsItemModel>().single { it.type == type }

    /**
     * The expected order of the plain rows is the same for free and premium users, since both
     * tests compare against it after the promo and the headers are dropped.
     */
    private val rowOrder = listOf(
        SettingsItemType.LICENSE,
        SettingsItemType.TRANSLATIONS_LIMITS,
        SettingsItemType.AUTOPLAY,
        SettingsItemType.VOICE_SPEED,
        SettingsItemType.SUBSCRIPTION,
        SettingsItemType.CONTACT_SUPPORT,
        SettingsItemType.REVIEW,
        SettingsItemType.SHARE_OUR_APP,
        SettingsItemType.PRIVACY_POLICY,
        SettingsItemType.TERMS_OF_USAGE,
    )

    @Test
    fun freeUsersSeeThePromoTheirAccountAndTheTranslationsLeft() {
        // Two increments lead to an expected count of 3 in the translations subtitle below, so the
        // number shown is one above the increments made here.
        repeat(2) { limits.increaseTranslationsTrialAttempts() }

        val state = load()

        assertTrue(state.shouldShowPremiumLabel)
        assertEquals(
            SettingPremiumItemModel(
                resources.getString(R.string.fragment_settings_get_premium_title),
                resources.getString(R.string.fragment_settings_get_premium_description)
            ),
            state.items.first()
        )
        assertEquals(SettingsRVHeaderItemModel(resources.getString(R.string.settings_fragment_account)), state.items[1])
        assertEquals(rowOrder, state.items.filterIsInstance<SettingsItemModel>().map { it.type })
        assertEquals(resources.getString(R.string.settings_fragment_free), state.row(SettingsItemType.LICENSE).subtitle)
        val preposition = resources.getString(R.string.fragment_settings_preposition)
        assertEquals("3 $preposition ${TrialLimitsManager.TRANSLATIONS_TRIAL_ATTEMPTS}", state.row(SettingsItemType.TRANSLATIONS_LIMITS).subtitle)
        // The cast fails the test with a ClassCastException if the last item is not a header.
        val footer = state.items.last() as SettingsRVHeaderItemModel
        assertTrue(footer.shouldBeAlignmentToRight)
        assertEquals(resources.getString(R.string.fragment_settings_app_version) + ": 1.0 (238)", footer.text)

        // The autoplay row shows the stored setting, and its switch stores the new one.
        assertTrue(state.row(SettingsItemType.AUTOPLAY).isSwitchShown)
        // This is checked before any switch click, so autoplay is expected to start on with the
        // preferences of a new test.
        assertTrue(state.row(SettingsItemType.AUTOPLAY).isSwitchChecked)
        viewModel.obtainEvent(SettingsUIEvent.OnSwitchItemClicked(SettingsItemType.AUTOPLAY, false))
        assertFalse(preferences.autoplay)
        assertFalse(load().row(SettingsItemType.AUTOPLAY).isSwitchChecked)
    }

    @Test
    fun premiumUsersSeeNoPromoAndUnlimitedTranslations() {
        // Uses up every trial attempt, yet the translations row below expects the unlimited text,
        // so the premium flag takes precedence over the counter.
        repeat(TrialLimitsManager.TRANSLATIONS_TRIAL_ATTEMPTS) { limits.increaseTranslationsTrialAttempts() }
        // Only the billing client sets this in the app, from a verified purchase.
        preferences.hasPremium = true

        val state = load()

        assertFalse(state.shouldShowPremiumLabel)
        assertTrue(state.items.none { it is SettingPremiumItemModel })
        assertEquals(SettingsRVHeaderItemModel(resources.getString(R.string.settings_fragment_premium)), state.items.first())
        assertEquals(rowOrder, state.items.filterIsInstance<SettingsItemModel>().map { it.type })
        assertEquals(resources.getString(R.string.settings_fragment_membership), state.row(SettingsItemType.LICENSE).title)
        assertEquals(resources.getString(R.string.settings_fragment_premium), state.row(SettingsItemType.LICENSE).subtitle)
        assertEquals(
            resources.getString(R.string.settings_fragment_unlimited),
            state.row(SettingsItemType.TRANSLATIONS_LIMITS).subtitle
        )
    }
}
