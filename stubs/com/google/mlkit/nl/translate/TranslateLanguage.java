// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslateLanguage (com.google.mlkit:translate), not
// served on Maven Central. ML Kit's own language table; which of these models can really be "downloaded"
// here is up to Debian's apertium (see TranslateRemoteModel).
package com.google.mlkit.nl.translate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The languages that on-device translation supports, as ISO 639-1 codes. */
public final class TranslateLanguage {
    /** The 59 languages of ML Kit's translation models. */
    static final List<String> ML_KIT_LANGUAGES = Arrays.asList(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa",
            "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn",
            "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq",
            "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {
    }

    @NonNull
    public static List<String> getAllLanguages() {
        return new ArrayList<>(ML_KIT_LANGUAGES);
    }

    /** The supported language of a BCP-47 tag ("es", "es-ES"), or null when it has none ("auto", "xx"). */
    @Nullable
    public static String fromLanguageTag(@NonNull String languageTag) {
        String language = Locale.forLanguageTag(languageTag).getLanguage();
        return ML_KIT_LANGUAGES.contains(language) ? language : null;
    }
}
