/*
 * Stands in for ML Kit's com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions: a detector on a local
 * model (the stand-in detector loads none).
 */
package com.google.mlkit.vision.objects.custom;

import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase;

public class CustomObjectDetectorOptions extends ObjectDetectorOptionsBase {
    private CustomObjectDetectorOptions() {
    }

    /**
     * Every setter ignores its argument and build keeps nothing, unlike ML Kit's builder, whose
     * options carry them.
     */
    public static class Builder {
        public Builder(LocalModel localModel) {
        }

        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public Builder enableClassification() {
            return this;
        }

        public Builder setMaxPerObjectLabelCount(int maxPerObjectLabelCount) {
            return this;
        }

        public CustomObjectDetectorOptions build() {
            return new CustomObjectDetectorOptions();
        }
    }
}
