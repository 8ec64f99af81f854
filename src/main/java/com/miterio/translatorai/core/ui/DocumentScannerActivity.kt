package com.miterio.translatorai.core.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The document-scanner screen that the Hilt component names; it has no fields to inject and
 * nothing in the app starts it yet.
 */
class DocumentScannerActivity : AppCompatActivity()
