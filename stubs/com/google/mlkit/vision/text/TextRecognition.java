/*
 * Stands in for ML Kit's com.google.mlkit.vision.text.TextRecognition (ML Kit's native code can't run here): the
 * client hands the picture on to Debian's tesseract-ocr (see TesseractTextRecognizer).
 */
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractTextRecognizer(options);
    }
}
