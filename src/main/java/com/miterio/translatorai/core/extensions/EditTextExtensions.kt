/*
 * Turns an EditText's text changes into a cold Flow. Each collector registers its own TextWatcher,
 * gets the current text first, and then gets every value reported by onTextChanged.
 */
package com.miterio.translatorai.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun EditText.doOnTextChangedWithDebounce(): Flow<CharSequence?> {
    return callbackFlow {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trySend does not suspend, so the UI-thread callback never blocks. If the channel
                // buffer is full, the value is dropped.
                trySend(s)
            }
        }
        addTextChangedListener(watcher)
        // Keeps the flow open until collection is cancelled, then unregisters the watcher so the
        // EditText no longer holds it.
        awaitClose { removeTextChangedListener(watcher) }
    }.onStart {
        // Emit the current text first so collectors start with the existing value
        emit(this@doOnTextChangedWithDebounce.text)
    }
}
