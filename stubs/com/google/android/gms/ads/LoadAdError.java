// Stand-in for play-services-ads (not served at a version with these classes): LoadAdError, the
// members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /**
     * The stand-in's own (not the SDK's): its answer to every load, no fill, delivered later on the
     * main thread as the SDK delivers its load results.
     */
    public static void postNoFill(@NonNull NoFillReceiver receiver) {
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", UNDEFINED_DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> receiver.onNoFill(noFill));
    }

    /** Whoever is told that a load came back empty. */
    public interface NoFillReceiver {
        void onNoFill(@NonNull LoadAdError error);
    }
}
