// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslatorOptions (com.google.mlkit:translate), not
// served on Maven Central. Only the builder the app calls and the two languages it holds.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

/** The source and target language of a translator. */
public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @NonNull
    public String getSourceLanguage() {
        return sourceLanguage;
    }

    @NonNull
    public String getTargetLanguage() {
        return targetLanguage;
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        @NonNull
        public Builder setSourceLanguage(@NonNull String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        @NonNull
        public Builder setTargetLanguage(@NonNull String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        @NonNull
        public TranslatorOptions build() {
            if (sourceLanguage == null || targetLanguage == null) {
                throw new IllegalArgumentException("Both the source and the target language must be set");
            }
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
