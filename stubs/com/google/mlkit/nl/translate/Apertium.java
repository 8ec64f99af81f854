// Part of the stand-in for ML Kit's on-device translation (com.google.mlkit:translate), which is not served
// on Maven Central and whose native models cannot run here. This class hands the work on to Debian's
// apertium command (package apertium plus its pair packages, e.g. apertium-eng-spa): the pairs that
// `apertium -l` lists decide which languages are supported, and a text is translated by running
// `apertium -u <pair> in out` on temporary files.
package com.google.mlkit.nl.translate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The translation directions that apertium has on this machine, keyed by ML Kit language codes. */
final class Apertium {
    /** A direction as `apertium -l` lists it: two language codes and an optional variant (spa-eng_US). */
    private static final Pattern DIRECTION = Pattern.compile("([a-z]{2,3})-([a-z]{2,3})(_\\w+)?");

    private static final long TIMEOUT_SECONDS = 60;

    private static volatile Map<String, String> directions;

    private Apertium() {
    }

    /** Whether apertium can translate from or into the ML Kit language code `language`. */
    static boolean supports(String language) {
        for (String direction : directions().keySet()) {
            String[] sides = direction.split(">");
            if (sides[0].equals(language) || sides[1].equals(language)) return true;
        }
        return false;
    }

    /**
     * Translates `text` from `source` into `target` (ML Kit codes): directly where apertium has the
     * direction, otherwise through English, the way ML Kit pivots.
     */
    static String translate(String text, String source, String target) throws IOException, InterruptedException {
        if (source.equals(target)) return text;
        String direct = directions().get(source + ">" + target);
        if (direct != null) return run(direct, text);
        String toEnglish = directions().get(source + ">en");
        String fromEnglish = directions().get("en>" + target);
        if (toEnglish != null && fromEnglish != null) return run(fromEnglish, run(toEnglish, text));
        throw new IOException("apertium has no translation from " + source + " to " + target);
    }

    private static String run(String mode, String text) throws IOException, InterruptedException {
        File input = File.createTempFile("apertium-in", ".txt");
        File output = File.createTempFile("apertium-out", ".txt");
        try {
            Files.write(input.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Process process = new ProcessBuilder("apertium", "-u", mode, input.getPath(), output.getPath())
                    .redirectErrorStream(true)
                    .start();
            String messages = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("apertium " + mode + " timed out");
            }
            if (process.exitValue() != 0) throw new IOException("apertium " + mode + " failed: " + messages.trim());
            return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
        } finally {
            input.delete();
            output.delete();
        }
    }

    /** Reads `apertium -l` once; without apertium there is no direction, so no language is supported. */
    private static Map<String, String> directions() {
        Map<String, String> result = directions;
        if (result != null) return result;
        synchronized (Apertium.class) {
            if (directions == null) directions = readDirections();
            return directions;
        }
    }

    private static Map<String, String> readDirections() {
        Map<String, String> found = new HashMap<>();
        try {
            Process process = new ProcessBuilder("apertium", "-l").redirectErrorStream(true).start();
            String listing = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            for (String line : listing.split("\n")) {
                Matcher matcher = DIRECTION.matcher(line.trim());
                if (!matcher.matches()) continue;
                String key = toMlKit(matcher.group(1)) + ">" + toMlKit(matcher.group(2));
                // A plain direction wins over a variant of the same pair (spa-eng over spa-eng_US).
                if (matcher.group(3) == null || !found.containsKey(key)) found.put(key, matcher.group());
            }
        } catch (IOException e) {
            return Collections.emptyMap();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Collections.emptyMap();
        }
        return found;
    }

    /** apertium names languages by ISO 639-3 (older pairs by ISO 639-1); ML Kit by ISO 639-1. */
    private static String toMlKit(String code) {
        if (code.equals("nob")) return "no";
        for (String language : TranslateLanguage.ML_KIT_LANGUAGES) {
            if (language.equals(code) || Locale.forLanguageTag(language).getISO3Language().equals(code)) return language;
        }
        return code;
    }
}
