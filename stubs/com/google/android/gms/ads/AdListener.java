// Stand-in for play-services-ads (not served at a version with these classes): AdListener, the
// members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Told how a banner or native ad load ended. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError error) {
    }
}
