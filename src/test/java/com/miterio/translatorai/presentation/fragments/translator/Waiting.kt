package com.miterio.translatorai.presentation.fragments.translator

import com.miterio.translatorai.StartedApp

/**
 * Lets the main looper and the app's background work (server calls, apertium, the player) run until [done] holds,
 * at most 30 s; the job tests then assert what shows.
 */
fun StartedApp.waitFor(done: () -> Boolean) {
    repeat(300) {
        idle()
        if (done()) return
        Thread.sleep(100)
    }
}
