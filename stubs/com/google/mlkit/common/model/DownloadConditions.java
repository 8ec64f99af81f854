// Stand-in for ML Kit's com.google.mlkit.common.model.DownloadConditions (com.google.mlkit:common), not
// served on Maven Central. Only the builder the app calls; nothing here waits for Wi-Fi or charging.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;

/** Conditions under which ML Kit would download a model; the stand-in's "download" needs none. */
public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        @NonNull
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
