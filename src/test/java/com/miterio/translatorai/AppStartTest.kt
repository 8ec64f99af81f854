package com.miterio.translatorai

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miterio.translatorai.core.network.BackendServer
import com.miterio.translatorai.onboarding.OnboardingFragment
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.presentation.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.miterio.translatorai.features.onboarding.R as OnboardingR

/** The app as it starts: TranslatorApp injected and initialised, MainActivity with onboarding, then the tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val backend = BackendServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStartShowsOnboardingThenTheTranslatorAndEachTabOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication() as TranslatorApp
        assertNotNull(app.appInitializers)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragments = activity.supportFragmentManager
        val onboarding = fragments.findFragmentByTag(OnboardingFragment::class.java.simpleName) as OnboardingFragment
        repeat(3) {
            onboarding.requireView().findViewById<View>(OnboardingR.id.foContinue).performClick()
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val premium = fragments.findFragmentByTag(PremiumFragment::class.java.simpleName) as PremiumFragment
        assertTrue(onboarding.isRemoving || onboarding.dialog == null || !onboarding.dialog!!.isShowing)
        premium.requireView().findViewById<View>(OnboardingR.id.fpClose).performClick()
        idle()

        val navigation = (fragments.findFragmentById(R.id.amFragmentContainer) as NavHostFragment).navController
        assertEquals(R.id.translatorFragment, navigation.currentDestination?.id)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.amBottomNavigationView)
        listOf(
            R.id.voice to R.id.voiceFragment,
            R.id.recent to R.id.filesFragment,
            R.id.ai_assistant to R.id.aiAssistantFragment,
            R.id.settings to R.id.settingsFragment,
            R.id.translator to R.id.translatorFragment
        ).forEach { (tab, screen) ->
            tabs.selectedItemId = tab
            idle()
            assertEquals(screen, navigation.currentDestination?.id)
        }
    }
}
