/*
 * Stands in for ML Kit's com.google.mlkit.common.model.LocalModel (ML Kit's native code can't run here): the
 * object-detection stand-in loads no model, so the asset's name is not kept.
 */
package com.google.mlkit.common.model;

public class LocalModel {
    private LocalModel() {
    }

    public static class Builder {
        public Builder setAssetFilePath(String assetFilePath) {
            return this;
        }

        public LocalModel build() {
            return new LocalModel();
        }
    }
}
