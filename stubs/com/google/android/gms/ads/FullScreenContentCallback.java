// Stand-in for play-services-ads (not served at a version with these classes):
// FullScreenContentCallback, the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Told when a shown full-screen ad closes or could not be shown. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
    }
}
