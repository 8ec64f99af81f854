// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModelManager (com.google.mlkit:common), not
// served on Maven Central. A "download" succeeds only for a model that this machine can supply (see
// RemoteModel.isAvailableHere: for translation, a language that Debian's apertium has a pair for); the
// downloaded set lives as long as the process. Tasks complete on a background thread, and listeners
// added without an executor run on the main thread, as ML Kit's do.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Keeps track of which remote models are on the device and "downloads" new ones. */
public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<RemoteModel> downloaded = ConcurrentHashMap.newKeySet();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-model-manager");
        thread.setDaemon(true);
        return thread;
    });

    private RemoteModelManager() {
    }

    @NonNull
    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<Boolean> isModelDownloaded(@NonNull RemoteModel model) {
        return Tasks.call(executor, () -> isDownloadedNow(model));
    }

    /** Fails, as ML Kit does for a model it cannot serve, when this machine cannot supply the model. */
    @NonNull
    public Task<Void> download(@NonNull RemoteModel model, @NonNull DownloadConditions conditions) {
        return Tasks.call(executor, () -> {
            if (!model.isAvailableHere()) {
                throw new IllegalStateException("Model " + model.getModelName() + " is not available for download");
            }
            downloaded.add(model);
            return null;
        });
    }

    /** Stand-in only: the synchronous check that the stand-in translators make before they translate. */
    public boolean isDownloadedNow(@NonNull RemoteModel model) {
        return model.isBundled() || downloaded.contains(model);
    }
}
