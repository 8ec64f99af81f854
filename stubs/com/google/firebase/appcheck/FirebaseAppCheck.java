// Stand-in for firebase-appcheck (not served at a version with these classes): FirebaseAppCheck, the
// members the app calls. There is no attestation service here: once a provider factory is
// installed, every request is answered with a token made on the device; before that, with the
// library's error.
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAppCheck {

    /** One instance per Firebase app, as the library keeps it among the app's components. */
    private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

    private AppCheckProviderFactory providerFactory;

    private AppCheckToken cachedToken;

    private FirebaseAppCheck() {
    }

    /** The instance of the default app; throws IllegalStateException if that app is not initialized. */
    @NonNull
    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    @NonNull
    public static synchronized FirebaseAppCheck getInstance(@NonNull FirebaseApp firebaseApp) {
        FirebaseAppCheck instance = INSTANCES.get(firebaseApp.getName());
        if (instance == null) {
            instance = new FirebaseAppCheck();
            INSTANCES.put(firebaseApp.getName(), instance);
        }
        return instance;
    }

    /** Replaces the installed factory; the next token comes from the new one. */
    public synchronized void installAppCheckProviderFactory(@NonNull AppCheckProviderFactory factory) {
        providerFactory = factory;
        cachedToken = null;
    }

    /**
     * A completed task: the cached token (a new one when forceRefresh is true or none is cached yet),
     * or a FirebaseException while no provider factory is installed.
     */
    @NonNull
    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (providerFactory == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        if (cachedToken == null || forceRefresh) {
            final String token = UUID.randomUUID().toString();
            cachedToken = new AppCheckToken() {
                @NonNull
                @Override
                public String getToken() {
                    return token;
                }
            };
        }
        return Tasks.forResult(cachedToken);
    }
}
