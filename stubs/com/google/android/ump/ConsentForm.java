// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served):
// ConsentForm, the members the app calls.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    /** Told when the form has closed, or was not needed (error null), or failed (its error). */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
