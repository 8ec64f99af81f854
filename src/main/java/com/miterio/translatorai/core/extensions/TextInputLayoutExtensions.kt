/*
 * Extensions that toggle whether a TextInputLayout's inner EditText takes focus, taps and a
 * cursor, and that switch the layout between a valid look and an error look. Every focus helper
 * routes through beFocusableIf, which leaves things unchanged when no EditText is attached.
 */
package com.miterio.translatorai.core.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.miterio.translatorai.resources.R

fun TextInputLayout.beFocusable() {
    beFocusableIf(true)
}

fun TextInputLayout.beNotFocusable() {
    beFocusableIf(false)
}

/**
 * Sets all four flags to the same value and returns the EditText, or null when the layout has
 * none.
 */
fun TextInputLayout.beFocusableIf(condition: Boolean): EditText? {
    return editText?.apply {
        isFocusable = condition
        isFocusableInTouchMode = condition
        isClickable = condition
        isCursorVisible = condition
    }
}

fun TextInputLayout.beNotFocusableIf(condition: Boolean) {
    beFocusableIf(!condition)
}


fun TextInputLayout.applyCorrectState() {
    error = null
    helperText = context.getString(R.string.text_input_layout_message_valid)
    setHelperTextColor(ColorStateList.valueOf(Color.BLUE))
}

/**
 * The same message is placed in both the error slot and the helper text.
 */
fun TextInputLayout.applyErrorState(@StringRes errorText: Int = R.string.text_input_layout_error_invalid) {
    error = context.getString(errorText)
    helperText = context.getString(errorText)
    setHelperTextColor(ColorStateList.valueOf(Color.RED))
}
