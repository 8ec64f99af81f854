// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translation (com.google.mlkit:translate), not served on
// Maven Central. Its translators hand the text on to Debian's apertium (see Apertium) on a background
// thread; listeners added without an executor run on the main thread, as ML Kit's do.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Entry point of on-device translation. */
public final class Translation {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-translation");
        thread.setDaemon(true);
        return thread;
    });

    private Translation() {
    }

    @NonNull
    public static Translator getClient(@NonNull TranslatorOptions options) {
        return new ApertiumTranslator(options);
    }

    private static final class ApertiumTranslator implements Translator {
        private final TranslatorOptions options;
        private volatile boolean closed;

        ApertiumTranslator(TranslatorOptions options) {
            this.options = options;
        }

        @NonNull
        @Override
        public Task<String> translate(@NonNull String text) {
            return Tasks.call(EXECUTOR, () -> {
                if (closed) throw new IllegalStateException("Translator is closed");
                String source = options.getSourceLanguage();
                String target = options.getTargetLanguage();
                if (!isDownloaded(source) || !isDownloaded(target)) {
                    throw new IllegalStateException("The model for " + source + " or " + target + " is not downloaded");
                }
                return Apertium.translate(text, source, target);
            });
        }

        @Override
        public void close() {
            closed = true;
        }

        private static boolean isDownloaded(String language) {
            return RemoteModelManager.getInstance().isDownloadedNow(new TranslateRemoteModel.Builder(language).build());
        }
    }
}
