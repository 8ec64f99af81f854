// Stand-in for firebase-appcheck (not served at a version with these classes): AppCheckToken, the
// members the app calls.
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;

/** An App Check token as FirebaseAppCheck.getAppCheckToken hands it out. */
public abstract class AppCheckToken {

    /** The token sent with requests to the app's backends. */
    @NonNull
    public abstract String getToken();
}
