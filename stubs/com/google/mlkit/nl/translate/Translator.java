// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (com.google.mlkit:translate), not served on
// Maven Central. Only the members the app calls.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/** Translates text from one language into another on the device. */
public interface Translator extends Closeable {
    /** Fails when the model of either language is not downloaded, as ML Kit's translator does. */
    @NonNull
    Task<String> translate(@NonNull String text);

    @Override
    void close();
}
