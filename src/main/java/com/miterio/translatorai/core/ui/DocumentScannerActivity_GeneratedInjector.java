/*
 * Declares a single method that takes a DocumentScannerActivity for dependency injection.
 */
package com.miterio.translatorai.core.ui;

public interface DocumentScannerActivity_GeneratedInjector {
  void injectDocumentScannerActivity(DocumentScannerActivity documentScannerActivity);
}
