/*
 * Starts the app through the StartedApp rule, which launches MainActivity, clicks Continue or
 * Close on each dialog on top and records each one through the callback. The test then checks that
 * the first dialog is the onboarding and the last is the premium offer. It also checks that the
 * translator destination shows afterwards and that selecting each bottom tab moves the
 * NavController to the matching destination, with that screen's view visible.
 */
package com.miterio.translatorai

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miterio.translatorai.onboarding.OnboardingFragment
import com.miterio.translatorai.premium.PremiumFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app as it starts: TranslatorApp injected and initialised, MainActivity with onboarding, then the tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun firstStartShowsOnboardingThenThePremiumOfferThenTheTranslatorAndEachTabOpensItsScreen() {
        assertNotNull((RuntimeEnvironment.getApplication() as TranslatorApp).appInitializers)
        val shown = mutableListOf<Class<*>>()
        // start calls the callback once for every dialog it finds on top, before it clicks that
        // dialog.
        app.start { shown += it.javaClass }
        assertEquals(OnboardingFragment::class.java, shown.first())
        assertEquals(PremiumFragment::class.java, shown.last())

        assertEquals(R.id.translatorFragment, app.navigation.currentDestination?.id)
        val tabs = app.activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView)
        // The translator tab comes last, so the loop also checks the return from another tab to
        // the first screen.
        listOf(
            R.id.voice to R.id.voiceFragment,
            R.id.recent to R.id.filesFragment,
            R.id.ai_assistant to R.id.aiAssistantFragment,
            R.id.settings to R.id.settingsFragment,
            R.id.translator to R.id.translatorFragment
        ).forEach { (tab, screen) ->
            tabs.selectedItemId = tab
            // Selecting a tab only schedules the navigation on the main looper, so idle has to run
            // it before the destination is read.
            app.idle()
            assertEquals(screen, app.navigation.currentDestination?.id)
            assertEquals(View.VISIBLE, app.screen.requireView().visibility)
        }
    }
}
