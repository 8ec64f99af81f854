/*
 * Stands in for CameraX's androidx.camera.core.ImageAnalysis (no camera here): while bound to a started lifecycle and
 * with an analyzer set, it hands the stand-in camera's frame (see CameraFrames) to the analyzer about ten times a
 * second. As with STRATEGY_KEEP_ONLY_LATEST, the next frame comes only after the analyzer has closed the last one.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    private static final long FRAME_INTERVAL_MS = 100;
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ImageAnalysis frames");
        thread.setDaemon(true);
        return thread;
    });

    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;
    private ScheduledFuture<?> ticking;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        updateTicking();
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        updateTicking();
    }

    @Override
    protected synchronized void onActiveChanged(boolean active) {
        updateTicking();
    }

    private void updateTicking() {
        boolean run = isActive() && analyzer != null;
        if (run && ticking == null) {
            ticking = CLOCK.scheduleWithFixedDelay(this::tick, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        } else if (!run && ticking != null) {
            ticking.cancel(false);
            ticking = null;
        }
    }

    private void tick() {
        Executor frameExecutor;
        Analyzer frameAnalyzer;
        synchronized (this) {
            if (frameOpen || analyzer == null || !isActive()) {
                return;
            }
            frameOpen = true;
            frameExecutor = executor;
            frameAnalyzer = analyzer;
        }
        ImageProxy frame = new FrameImageProxy(CameraFrames.next(), () -> {
            synchronized (ImageAnalysis.this) {
                frameOpen = false;
            }
        });
        frameExecutor.execute(() -> frameAnalyzer.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /** The stand-in always keeps only the latest frame. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
