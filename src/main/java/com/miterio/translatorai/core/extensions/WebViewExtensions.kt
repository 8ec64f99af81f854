/*
 * Clears a WebView by loading a blank page.
 */
package com.miterio.translatorai.core.extensions

import android.webkit.WebView

val WebView.CLEAR_PAGE_URL: String
    get() = "about:blank"

fun WebView.clearWebView() {
    loadUrl(CLEAR_PAGE_URL)
}
