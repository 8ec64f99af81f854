// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslateRemoteModel (com.google.mlkit:translate), not
// served on Maven Central. A language's model can be "downloaded" only where Debian's apertium has a pair
// for the language; English ships with the library, as in ML Kit.
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;

import com.google.mlkit.common.model.RemoteModel;

/** The translation model of one language. */
public class TranslateRemoteModel extends RemoteModel {
    private TranslateRemoteModel(String language) {
        super(language);
    }

    @NonNull
    public String getLanguage() {
        return getModelName();
    }

    @Override
    protected boolean isAvailableHere() {
        return Apertium.supports(getLanguage());
    }

    @Override
    protected boolean isBundled() {
        return getLanguage().equals("en");
    }

    public static class Builder {
        private final String language;

        public Builder(@NonNull String language) {
            this.language = language;
        }

        @NonNull
        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
