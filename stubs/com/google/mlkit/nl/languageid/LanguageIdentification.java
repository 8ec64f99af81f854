// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification (com.google.mlkit:language-id),
// not served on Maven Central and native underneath. Identification hands on to the optimaize
// language-detector (com.optimaize.languagedetector:language-detector, served), with its built-in
// profiles, and keeps ML Kit's rule: the likeliest language if its confidence is at least 0.5, else "und".
// Tasks complete on a background thread; listeners added without an executor run on the main thread.
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Entry point of language identification. */
public final class LanguageIdentification {
    /** ML Kit's default confidence threshold. */
    private static final float CONFIDENCE_THRESHOLD = 0.5f;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-language-id");
        thread.setDaemon(true);
        return thread;
    });

    private LanguageIdentification() {
    }

    @NonNull
    public static LanguageIdentifier getClient() {
        return new OptimaizeIdentifier();
    }

    /** Loading the profiles takes a moment, so it is done once, on first use. */
    private static final class Detector {
        static final LanguageDetector INSTANCE = build();
        static final TextObjectFactory TEXT = CommonTextObjectFactories.forDetectingShortCleanText();

        private static LanguageDetector build() {
            try {
                return LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                        .build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static final class OptimaizeIdentifier implements LanguageIdentifier {
        private volatile boolean closed;

        @NonNull
        @Override
        public Task<String> identifyLanguage(@NonNull String text) {
            return Tasks.call(EXECUTOR, () -> {
                if (closed) throw new IllegalStateException("This language identifier is already closed");
                List<DetectedLanguage> languages = Detector.INSTANCE.getProbabilities(Detector.TEXT.forText(text));
                if (languages.isEmpty() || languages.get(0).getProbability() < CONFIDENCE_THRESHOLD) {
                    return UNDETERMINED_LANGUAGE_TAG;
                }
                return languages.get(0).getLocale().getLanguage();
            });
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
