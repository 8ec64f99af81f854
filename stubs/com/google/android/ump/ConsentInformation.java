// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served):
// ConsentInformation, the members the app calls. The user is taken to be where no consent form is
// required: an update succeeds and from then on ads may be requested.
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ConsentInformation {

    void requestConsentInfoUpdate(@NonNull Activity activity,
            @NonNull ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** True once the consent status is known to allow ads. */
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError error);
    }
}
