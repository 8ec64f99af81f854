// Stand-in for play-services-ads (not served at a version with these classes): MobileAds, the
// members the app calls. There is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {

    private MobileAds() {
    }

    /** Starts the SDK; nothing needs starting here. */
    public static void initialize(@NonNull Context context) {
    }
}
