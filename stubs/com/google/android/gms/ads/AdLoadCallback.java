// Stand-in for play-services-ads (not served at a version with these classes): AdLoadCallback,
// the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Told how a full-screen ad load ended. */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
