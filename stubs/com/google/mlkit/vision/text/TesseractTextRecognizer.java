/*
 * Part of the ML Kit text-recognition stand-in (no ML Kit counterpart): writes the picture as PNG, runs Debian's
 * tesseract-ocr on it with the language data of the option's script (Latin: eng; Chinese: chi_sim, chi_tra;
 * Japanese: jpn; Korean: kor; Devanagari: hin, mar, nep, san; those installed are used) and builds blocks, lines and
 * the lines' boxes from tesseract's TSV output. Without tesseract or without language data for the script the task fails
 * with an MlKitException, as ML Kit does when its model is unavailable.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class TesseractTextRecognizer implements TextRecognizer {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "tesseract");
        thread.setDaemon(true);
        return thread;
    });
    private static final int LEVEL_LINE = 4;
    private static final int LEVEL_WORD = 5;

    private final List<String> languages;

    TesseractTextRecognizer(TextRecognizerOptionsInterface options) {
        languages = languagesFor(options);
    }

    private static List<String> languagesFor(TextRecognizerOptionsInterface options) {
        if (options instanceof ChineseTextRecognizerOptions) return Arrays.asList("chi_sim", "chi_tra");
        if (options instanceof JapaneseTextRecognizerOptions) return Arrays.asList("jpn");
        if (options instanceof KoreanTextRecognizerOptions) return Arrays.asList("kor");
        if (options instanceof DevanagariTextRecognizerOptions) return Arrays.asList("hin", "mar", "nep", "san");
        return Arrays.asList("eng");
    }

    @Override
    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> recognize(image));
    }

    /** Each run of tesseract ends with its task, so there is nothing left to free. */
    @Override
    public void close() {
    }

    private Text recognize(InputImage image) throws MlKitException {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            throw new MlKitException("The tesseract stand-in reads bitmaps only", MlKitException.INVALID_ARGUMENT);
        }
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        List<String> installed = new ArrayList<>(languages);
        installed.retainAll(run(Arrays.asList("tesseract", "--list-langs")));
        if (installed.isEmpty()) {
            throw new MlKitException("tesseract has no language data for " + languages, MlKitException.UNAVAILABLE);
        }
        File png = null;
        try {
            png = File.createTempFile("mlkit-text", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return parseTsv(run(Arrays.asList(
                    "tesseract", png.getPath(), "stdout", "-l", String.join("+", installed), "tsv")));
        } catch (IOException e) {
            throw new MlKitException("Can't write the picture for tesseract: " + e.getMessage(), MlKitException.INTERNAL);
        } finally {
            if (png != null) png.delete();
        }
    }

    /** Runs a command and gives its output lines; a failed start or a non-zero exit becomes an MlKitException. */
    private static List<String> run(List<String> command) throws MlKitException {
        try {
            ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads can stall for a long time on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String output = readAll(process.getInputStream());
            if (process.waitFor() != 0) {
                throw new MlKitException(command.get(0) + " failed: " + command, MlKitException.INTERNAL);
            }
            return Arrays.asList(output.split("\n"));
        } catch (IOException e) {
            throw new MlKitException("Can't run tesseract: " + e.getMessage(), MlKitException.UNAVAILABLE);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new MlKitException("Interrupted", MlKitException.INTERNAL);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * TSV columns: level, page, block, paragraph, line, word, left, top, width, height, confidence, text. Line rows
     * give the boxes, word rows the words; lines without words and blocks without lines are left out.
     */
    private static Text parseTsv(List<String> rows) {
        Map<String, Map<String, Rect>> lineBoxes = new LinkedHashMap<>();
        Map<String, List<String>> lineWords = new LinkedHashMap<>();
        for (String row : rows.subList(Math.min(1, rows.size()), rows.size())) {
            String[] cells = row.split("\t", -1);
            if (cells.length < 11) continue;
            int level = Integer.parseInt(cells[0].trim());
            String block = cells[1] + "/" + cells[2];
            String line = block + "/" + cells[3] + "/" + cells[4];
            if (level == LEVEL_LINE) {
                int left = Integer.parseInt(cells[6].trim());
                int top = Integer.parseInt(cells[7].trim());
                lineBoxes.computeIfAbsent(block, key -> new LinkedHashMap<>()).put(line, new Rect(left, top,
                        left + Integer.parseInt(cells[8].trim()), top + Integer.parseInt(cells[9].trim())));
            } else if (level == LEVEL_WORD && cells.length > 11 && !cells[11].trim().isEmpty()) {
                lineWords.computeIfAbsent(line, key -> new ArrayList<>()).add(cells[11].trim());
            }
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (Map<String, Rect> boxes : lineBoxes.values()) {
            List<Text.Line> lines = new ArrayList<>();
            List<String> lineTexts = new ArrayList<>();
            for (Map.Entry<String, Rect> line : boxes.entrySet()) {
                List<String> words = lineWords.get(line.getKey());
                if (words == null) continue;
                lines.add(new Text.Line(line.getValue()));
                lineTexts.add(String.join(" ", words));
            }
            if (!lines.isEmpty()) blocks.add(new Text.TextBlock(String.join("\n", lineTexts), lines));
        }
        return new Text(blocks);
    }
}
