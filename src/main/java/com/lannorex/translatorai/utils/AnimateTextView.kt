/*
 * Types an HTML string into the text view one character at a time. animateText resets the state
 * and posts characterAdder to the shared AnimationManager handler. Each run of characterAdder
 * appends one character, re-renders the prefix as HTML and posts itself again after mDelay ms. At
 * the end it calls onFinishAction, or, in withoutStop mode, clears the view and starts over.
 * stopAnimate and closeAnimation cancel the pending run.
 */
package com.lannorex.translatorai.utils

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

class AnimateTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    /**
     * Index of the next character of mText to append. The IntRef comes from the caller, so a
     * caller holding the same reference sees it advance and can pass it back to resume.
     */
    private var mIndex = IntRef(0)
    private var mDelay: Long = 100
    /**
     * True after '&' until ';', or after '<' until '>'. While it is true, the view is not updated,
     * so half-typed entities or tags never appear.
     */
    private var isInsideMarkup = false
    private var mText: String = ""
    private var mShowedText: String = ""
    private var withoutStop: Boolean = false
    private var onFinishAction: () -> Unit = {}
    private val animationManager = AnimationManager.getManager()

    fun animateText(
        text: String,
        delay: Long = 100,
        indexRef: IntRef = IntRef(0),
        withoutStop: Boolean = false,
        onFinishAction: () -> Unit = {}
    ) {
        // Cancels any run still pending for an earlier text, so two animations never advance the
        // same runnable together.
        animationManager.removeCallback(characterAdder)

        this.mIndex = indexRef
        mDelay = delay
        isInsideMarkup = false
        this.onFinishAction = onFinishAction
        // A resumed animation shows its reached prefix at once, e.g. index 3 of "Hello" shows
        // "Hel" before the first tick.
        setText(Html.fromHtml(text.subSequence(0, mIndex.value).toString(), Html.FROM_HTML_MODE_LEGACY));

        mText = text
        // Typing goes on from the shown prefix, not from what an earlier text (e.g. the "...." bubble) left.
        mShowedText = text.substring(0, mIndex.value)
        this.withoutStop = withoutStop
        animationManager.postDelayed(characterAdder, mDelay)
    }

    fun stopAnimate(): String {
        animationManager.removeCallback(characterAdder)
        // In looping mode this returns the whole text minus its last character; otherwise it
        // returns the typed prefix, e.g. "Hel" for "Hello" at index 3.
        return if (withoutStop) {
            mText.subSequence(0, mText.length - 1)
        } else {
            mText.subSequence(0, mIndex.value)
        }.toString()
    }

    fun closeAnimation() {
        animationManager.removeCallback(characterAdder)
    }

    private val characterAdder: Runnable = object : Runnable {
        override fun run() {
            try {
                // Covers empty text, or an index that already starts at the end: the animation
                // finishes without appending anything.
                if (!withoutStop && mIndex.value >= mText.length) {
                    onFinishAction()
                    return
                }
                mShowedText += mText[mIndex.value++]
                val stringReplacementFromMShowedText: Spanned =
                    HtmlCompat.fromHtml(mShowedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Hold back updates while inside an HTML entity or tag
                if (mText[mIndex.value - 1] == '&') {
                    isInsideMarkup = true
                }
                if (mText[mIndex.value - 1] == ';') {
                    isInsideMarkup = false
                }
                if (mText[mIndex.value - 1] == '<') {
                    isInsideMarkup = true
                }
                if (mText[mIndex.value - 1] == '>') {
                    isInsideMarkup = false
                }
                // E.g. for "a&amp;b" the view stays at "a" until ';' arrives, then shows "a&b".
                if (!isInsideMarkup || mIndex.value >= mText.length) {
                    setText(stringReplacementFromMShowedText)
                }

                if (mIndex.value < mText.length) {
                    animationManager.postDelayed(this, mDelay)
                } else {
                    // Looping mode rewinds the shared index to 0 and types the text again,
                    // forever, until the callback is removed.
                    if (withoutStop) {
                        mIndex.value = 0
                        isInsideMarkup = false
                        setText("")
                        mShowedText = ""
                        animationManager.postDelayed(this, mDelay)
                    } else {
                        onFinishAction()
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, and nothing is reposted, so the animation
                // simply stops.
                Log.e("AnimateTextExc", "${e.message} \n $mIndex \n $mText")
            }
        }
    }
}
