package com.lannorex.translatorai.utils

/**
 * A mutable Int passed by reference, so that whoever holds it sees the index another piece
 * advances (AnimateTextView's shown-character index).
 */
class IntRef(var value: Int)
