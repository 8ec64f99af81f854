/* Stands in for ML Kit's com.google.mlkit.vision.objects.DetectedObject: an object's box and its labels. */
package com.google.mlkit.vision.objects;

import android.graphics.Rect;
import java.util.List;

public class DetectedObject {
    private final Rect boundingBox;
    private final List<Label> labels;

    public DetectedObject(Rect boundingBox, List<Label> labels) {
        this.boundingBox = boundingBox;
        this.labels = labels;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /**
     * Carries only the text, unlike ML Kit's Label, which also gives a confidence and an index.
     */
    public static class Label {
        private final String text;

        public Label(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
