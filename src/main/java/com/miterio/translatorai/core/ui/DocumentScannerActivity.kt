package com.miterio.translatorai.core.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * The document scanner activity that the Hilt component lists among its entry points. Nothing in
 * the app starts it and it injects nothing; it exists so that the component naming it compiles.
 */
@AndroidEntryPoint
class DocumentScannerActivity : Hilt_DocumentScannerActivity()
