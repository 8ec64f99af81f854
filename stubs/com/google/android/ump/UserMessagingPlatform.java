// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served):
// UserMessagingPlatform, the members the app calls. No consent form is required here, so none is
// ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {

    /** The consent status of this install, as the library keeps it across sessions. */
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {

        private boolean statusKnown = false;

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity,
                @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            statusKnown = true;
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return statusKnown;
        }
    };

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return CONSENT_INFORMATION;
    }

    /** Reports at once that no form was needed. */
    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
