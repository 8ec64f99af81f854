// Stand-in for firebase-appcheck (not served at a version with these classes): AppCheckProviderFactory,
// the type that FirebaseAppCheck.installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

/** A source of App Check tokens; installing one lets FirebaseAppCheck hand out tokens. */
public interface AppCheckProviderFactory {
}
