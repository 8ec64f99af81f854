package com.miterio.translatorai.core.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The App Check token that the translator, speech and chat backends are called with. */
@RunWith(RobolectricTestRunner::class)
class FirebaseUtilTest {

    @Test
    fun oncePlayIntegrityIsInstalledBackendsGetAToken() {
        val firebase = FirebaseUtil_Factory.newInstance(RuntimeEnvironment.getApplication())
        firebase.init()

        // The token arrives through a task listener on the main thread, as on a device.
        val tokens = CoroutineScope(Dispatchers.IO).async { firebase.getAppCheckTokens() }
        val deadline = System.currentTimeMillis() + 5_000
        while (!tokens.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(tokens.isCompleted)
        val result = runBlocking { tokens.await() }
        assertNull(result.exception)
        assertTrue(result.firebaseToken.isNotEmpty())
    }
}
