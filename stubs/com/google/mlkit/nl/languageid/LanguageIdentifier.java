// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (com.google.mlkit:language-id), not
// served on Maven Central and native underneath. Only the members the app calls.
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/** Tells which language a text is written in. */
public interface LanguageIdentifier extends Closeable {
    /** The tag ML Kit gives when no language reaches its confidence threshold. */
    String UNDETERMINED_LANGUAGE_TAG = "und";

    /** A BCP-47 language code such as "en", or "und"; fails once the identifier is closed. */
    @NonNull
    Task<String> identifyLanguage(@NonNull String text);

    @Override
    void close();
}
