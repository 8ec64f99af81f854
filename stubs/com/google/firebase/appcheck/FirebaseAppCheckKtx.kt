// Stand-in for firebase-appcheck (not served at a version with these classes): the Kotlin
// extension `Firebase.appCheck` that the app calls.
@file:JvmName("FirebaseAppCheckKt")

package com.google.firebase.appcheck

import com.google.firebase.Firebase

/** The App Check instance of the default Firebase app. */
val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
