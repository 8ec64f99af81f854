/*
 * Sets up Firebase with a Play Integrity App Check provider and hands out App Check tokens and the
 * device's Android ID. init() must run first, because it stores the App Check instance that the
 * private callback-based fetch reads. getAppCheckTokens() wraps that callback in a suspend call
 * and returns the token and the exception together.
 */
package com.miterio.translatorai.core.utils

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

@Singleton
class FirebaseUtil @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    /**
     * Set only by init(). While it is null, every token request completes with an
     * IllegalStateException instead of reaching App Check.
     */
    private var appCheckInstance: FirebaseAppCheck? = null

    fun init() {
        Firebase.initialize(context)
        // A null app ends init early and leaves appCheckInstance unset.
        val firebaseApp = FirebaseApp.initializeApp(context) ?: return
        val firebaseAppCheck = FirebaseAppCheck.getInstance(firebaseApp)
        val appCheckProvider = PlayIntegrityAppCheckProviderFactory.getInstance()
        Log.e("AppCheck", "Using play integrity")
        // The factory is installed before the instance is stored, so any instance the token path
        // reads already has Play Integrity attached.
        firebaseAppCheck.installAppCheckProviderFactory(appCheckProvider)
        appCheckInstance = firebaseAppCheck
    }

    suspend fun getAppCheckTokens(): AppCheckTokens {
        return withContext(Dispatchers.IO) {
            // The continuation resumes only from the token callback, which reports an exception when
            // init() has not stored an App Check instance. A failed fetch resumes with an empty token and the
            // exception rather than throwing.
            suspendCancellableCoroutine { continuation ->
                getFirebaseAppCheckToken { token, exception ->
                    Log.e("firebase token from init", exception?.message ?: "")
                    continuation.resume(
                        AppCheckTokens(
                            firebaseToken = token ?: "",
                            exception = exception
                        )
                    )
                }
            }
        }
    }

    fun getId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getFirebaseAppCheckToken(result: (token: String?, exception: Exception?) -> Unit) {
        val appCheck = appCheckInstance ?: return result(null, IllegalStateException("App Check is not initialized"))
        // Passing false lets App Check return a still-valid cached token instead of forcing a new
        // one.
        appCheck.getAppCheckToken(false).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result.token
                result(token, null)
            } else {
                result(null, task.exception)
            }
        }
    }

    /**
     * On success exception is null. On failure firebaseToken is "", so callers tell the two apart
     * by checking exception.
     */
    data class AppCheckTokens(
        val firebaseToken: String,
        val exception: Exception?
    )
}
