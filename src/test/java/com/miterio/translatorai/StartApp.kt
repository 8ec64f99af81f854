package com.miterio.translatorai

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.miterio.translatorai.core.network.BackendServer
import com.miterio.translatorai.presentation.activities.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.miterio.translatorai.features.onboarding.R as OnboardingR

/**
 * Starts the app as its users run it here (README "Start"): Robolectric, the host, creates [TranslatorApp] and
 * launches [MainActivity] with the stand-in backend running. It prints what the window shows (the texts of the
 * visible views, the dialog on top if there is one) and saves it as target/start-1.png; then it goes through the
 * onboarding as a user would (Continue on each page, then closes the premium offer) and does the same for the
 * translator screen (target/start-2.png).
 *
 * Not part of the test suite (its name ends in neither Test nor Tests); run it with
 * `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {

    @get:Rule
    val backend = BackendServer()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun start() {
        // A device has an id; Robolectric's settings don't.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        show(activity, 1)

        val onboarding = topDialog(activity)?.view
        while (onboarding != null && topDialog(activity)?.view === onboarding) {
            onboarding.findViewById<View>(OnboardingR.id.foContinue).performClick()
            idle()
        }
        topDialog(activity)?.view?.findViewById<View>(OnboardingR.id.fpClose)?.performClick()
        idle()
        show(activity, 2)
    }

    private fun topDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    /** Prints the texts of the top window and saves it as target/start-[step].png. */
    private fun show(activity: FragmentActivity, step: Int) {
        val dialog = topDialog(activity)
        val top = dialog?.dialog?.window?.decorView ?: activity.window.decorView
        println("The window shows" + (dialog?.let { " (${it.javaClass.simpleName} on top)" } ?: "") + ":")
        texts(top).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        val file = File("target/start-$step.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    /** The texts of the visible text views below [view], in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
