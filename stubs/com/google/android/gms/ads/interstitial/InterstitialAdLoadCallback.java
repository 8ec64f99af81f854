// Stand-in for play-services-ads (not served at a version with these classes):
// InterstitialAdLoadCallback, the members the app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
