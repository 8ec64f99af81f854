/*
 * Stands in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface: which script to read. The
 * tesseract stand-in picks its language data from the option's class.
 */
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
