// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not served):
// ConsentRequestParameters, the members the app calls.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
