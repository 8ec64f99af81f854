// Stand-in for play-services-ads (not served at a version with these classes): AdRequest, the
// members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** A request for one ad; the stand-in's ad loads answer every request with no fill. */
public class AdRequest {

    /** The code of a load that the network answered without an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
