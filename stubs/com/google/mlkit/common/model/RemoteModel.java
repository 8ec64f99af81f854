// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (com.google.mlkit:common), which is not
// served on Maven Central and needs Google Play services on a device. Only what the app and the other
// stand-ins use: the model's name, and two stand-in hooks that RemoteModelManager asks.
package com.google.mlkit.common.model;

import androidx.annotation.NonNull;

/** A model that ML Kit would fetch from Google's servers; equal models have the same type and name. */
public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(@NonNull String modelName) {
        this.modelName = modelName;
    }

    @NonNull
    public String getModelName() {
        return modelName;
    }

    /** Stand-in hook: whether this machine can supply the model, so that a "download" of it succeeds. */
    protected abstract boolean isAvailableHere();

    /** Stand-in hook: whether the model ships with the library, so it counts as downloaded from the start. */
    protected boolean isBundled() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && ((RemoteModel) other).modelName.equals(modelName);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + modelName.hashCode();
    }
}
