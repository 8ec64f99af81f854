// Stand-in for firebase-appcheck-playintegrity (not served at a version with these classes):
// PlayIntegrityAppCheckProviderFactory, the members the app calls. Play Integrity needs the Play
// Store, which is absent here; installing this factory is what lets FirebaseAppCheck hand out
// tokens.
package com.google.firebase.appcheck.playintegrity;

import androidx.annotation.NonNull;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final PlayIntegrityAppCheckProviderFactory INSTANCE =
            new PlayIntegrityAppCheckProviderFactory();

    private PlayIntegrityAppCheckProviderFactory() {
    }

    @NonNull
    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
