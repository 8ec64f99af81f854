// Stand-in for play-services-ads (not served at a version with these classes): AdError, the
// members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {

    /** The domain of errors that the ads SDK itself reports. */
    public static final String UNDEFINED_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }
}
