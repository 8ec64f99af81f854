package com.miterio.translatorai

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.miterio.translatorai.core.network.BackendServer
import com.miterio.translatorai.presentation.activities.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.miterio.translatorai.features.onboarding.R as OnboardingR

/**
 * The app started as a user starts it, for the tests of its jobs: the stand-in backend runs (the setting points
 * the app at it), the device has an id, the process has started, and MainActivity is launched; a user who has
 * seen the onboarding gets the premium offer on every start, which [start] closes, leaving the translator screen.
 * Use it as a JUnit rule and call [start] in the test.
 */
class StartedApp : BackendServer() {

    lateinit var controller: ActivityController<MainActivity>
        private set

    val activity: MainActivity get() = controller.get()

    val navigation: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.amFragmentContainer) as NavHostFragment).navController

    /** The fragment the navigation shows now. */
    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.amFragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Launches MainActivity and goes on past the onboarding (Continue on each page) and the premium offer (Close), as
     * a user does; [seen] is told of each dialog on the way. Then the translator screen shows.
     */
    fun start(seen: (DialogFragment) -> Unit = {}): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        while (true) {
            val dialog = topDialog() ?: break
            seen(dialog)
            val view = dialog.requireView()
            view.findViewById<View>(OnboardingR.id.foContinue)?.performClick()
                ?: view.findViewById<View>(OnboardingR.id.fpClose)?.performClick()
                ?: break
            idle()
        }
        // Without the Play Store the premium offer also says that subscriptions could not be loaded: closed too.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
        return activity
    }

    /** The dialog fragment shown on top, if any. */
    fun topDialog(): DialogFragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /** Navigates as the app does and lets the screen settle. */
    fun navigate(destination: Int, arguments: Bundle? = null) {
        navigation.navigate(destination, arguments)
        idle()
    }

    /** Runs what the main looper has due, and what falls due within [seconds]. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Lets the main looper run, the device clock moving [step] while 100 ms of real time pass (the app's IO threads,
     * the stand-in server and the player run in real time), until [condition] gives a value; fails after 30 s.
     */
    fun <T : Any> until(step: Duration = Duration.ofMillis(100), condition: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            condition()?.let { return it }
            Thread.sleep(100)
        }
        return checkNotNull(condition()) { "not reached in 30 s" }
    }

    /** [until] for a yes-or-no [done]. */
    fun waitFor(step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
        until(step) { true.takeIf { done() } }
    }
}
