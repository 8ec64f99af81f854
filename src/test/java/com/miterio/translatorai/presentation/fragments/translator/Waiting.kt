package com.miterio.translatorai.presentation.fragments.translator

import android.os.Looper
import com.miterio.translatorai.StartedApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper and the app's background work (server calls, apertium, the player) run until [done] holds,
 * at most 30 s, the app's clock keeping pace with the real one; the job tests then assert what shows.
 */
fun StartedApp.waitFor(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(100)
    }
}
