/*
 * Builds and shows the app's modal dialogs on the injected Activity: confirmations, errors, text
 * input, an image preview and two progress dialogs. Every public method funnels into one of a few
 * private builders. Each builder cancels or dismisses whatever dialog `currentDialog` holds,
 * inflates its own binding, stretches the window to full width with a transparent background,
 * wires the buttons and then stores the new dialog, so at most one tracked dialog is open at a
 * time. The loading dialog keeps its binding and a progress counter in fields so that
 * `updateProgressDialogLoading` can finish its animation later.
 */
package com.miterio.translatorai.core.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.showKeyboard
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.resources.R
import com.miterio.translatorai.resources.databinding.CustomAlertDialogBinding
import com.miterio.translatorai.resources.databinding.CustomAlertDialogLoadingProgressBinding
import com.miterio.translatorai.resources.databinding.CustomAlertDialogProgressBinding
import com.miterio.translatorai.resources.databinding.CustomImagePreviewDialogBinding
import com.miterio.translatorai.resources.databinding.CustomInputAlertDialogBinding
import com.miterio.translatorai.resources.databinding.CustomSimpleAlertDialogBinding
import javax.inject.Inject

class DialogHelper @Inject constructor(
    private val activity: Activity,
    private val intentManager: IntentManager
) {

    /**
     * Only the most recently shown dialog; each builder overwrites it, and nothing here sets it
     * back to null after a dismiss.
     */
    private var currentDialog: Dialog? = null

    /**
     * Set only by `showProgressLoadingDialog` and never cleared, so `updateProgressDialogLoading`
     * animates whichever loading binding was inflated last.
     */
    private var bindingLoading: CustomAlertDialogLoadingProgressBinding? = null
    /**
     * Shared step counter for both progress runnables, in the range 0 to 100 while they run; both
     * of them increment it.
     */
    private var progressLoading: Int = 0

    /**
     * Cancels the tracked dialog but keeps the reference, so a second call cancels the same dialog
     * again.
     */
    fun cancelCurrentDialog() {
        currentDialog?.cancel()
    }

    fun showDeleteFilesDialog(positiveCallback: () -> Unit) {
        // Resolves to the string-resource overload, with a red positive button labelled with the
        // delete text.
        showSimpleDialog(
            R.string.alert_dialog_remove_title,
            R.string.alert_dialog_remove_subtitle,
            positiveButtonColor = R.color.red,
            positiveText = activity.getString(R.string.alert_button_delete),
            positiveCallback = positiveCallback
        )
    }

    fun showCreateBlankPDFDialog(result: (String) -> Unit) {
    }

    fun showRenameFileDialog(result: (String) -> Unit) {
        // Blank input keeps the dialog open, so `result` only ever receives a non-empty string.
        showInputDialog(
            R.string.alert_dialog_rename_flag_title,
            success = result
        )
    }

    fun showErrorDialog(
        message: String? = null,
        positiveText: String? = null,
        positiveCallback: (() -> Unit)? = null
    ) {
        // Uses the String overload: the positive button only appears when `positiveText` is
        // non-empty, so by default only the Close button is shown.
        this.showSimpleDialog(
            imageRes = com.google.android.material.R.drawable.mtrl_ic_error,
            title = activity.getString(R.string.alert_title_error),
            subtitle = if (!message.isNullOrEmpty()) {
                message
            } else {
                activity.getString(R.string.alert_subtitle_error)
            },
            positiveCallback = positiveCallback,
            positiveText = positiveText,
            negativeText = activity.getString(R.string.alert_button_close)
        )
    }

    fun showEmptyRecognize(positiveCallback: () -> Unit) {
        this.showSimpleDialog(
            R.string.alert_title_error,
            R.string.alert_subtitle_failed_recognise,
            positiveCallback = positiveCallback
        )
    }

    /**
     * Shows an indeterminate-style progress dialog with no buttons; the caller must close it
     * through `cancelCurrentDialog` or by opening another dialog, unless `isCancelable` is true.
     */
    fun showProgressDialog(
        titleResId: Int = R.string.alert_title_loading,
        subtitleResId: Int = R.string.alert_subtitle_loading,
        isCancelable: Boolean = false
    ) {
        currentDialog?.cancel()
        val dialog = Dialog(activity)
        val dialogBinding = CustomAlertDialogProgressBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(isCancelable)
        val window = dialog.window
        // Title and subtitle are set even when the window is null; only the sizing is skipped.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        with(dialogBinding) {
            cadpTitle.text = activity.getString(titleResId)
            cadpSubtitle.text = activity.getString(subtitleResId)
        }
        dialog.show()
        currentDialog = dialog
    }

    fun showProgressLoadingDialog(
        titleResId: Int = R.string.alert_title_loading,
        subtitleResId: Int = R.string.alert_subtitle_loading,
        isCancelable: Boolean = false
    ) {
        // Cancelling the previous dialog first keeps `currentDialog` pointing at a single visible
        // dialog.
        currentDialog?.cancel()
        val dialog = Dialog(activity)
        bindingLoading = CustomAlertDialogLoadingProgressBinding.inflate(activity.layoutInflater)
        bindingLoading?.let {
            dialog.setContentView(it.root)
            dialog.setCancelable(isCancelable)
            val window = dialog.window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            with(it) {
                cadpTitle.text = activity.getString(titleResId)
                cadpSubtitle.text = activity.getString(subtitleResId)

                // Initialize the progress bar
                val handler = Handler(Looper.getMainLooper())
                // The fake progress starts at 0 and climbs one step every 125 ms, stopping at 95,
                // so it reaches 95 after about 95 × 125 ms ≈ 11.9 s and then waits for
                // `updateProgressDialogLoading` to finish the last steps.
                cadpProgressBar.max = 100
                cadpProgressBar.progress = 0
                progressLoading = 0
                handler.post(object : Runnable {
                    override fun run() {
                        // Update the progress bar
                        cadpProgressBar.progress = ++progressLoading
                        // If the progress bar is not full, continue updating
                        if (progressLoading < 95) {
                            // 1250 / 10 is integer arithmetic and gives a 125 ms delay between
                            // steps.
                            handler.postDelayed(this, 1250 / 10)
                        }
                    }
                })
            }
            dialog.show()
        }
        currentDialog = dialog
    }

    /**
     * Does nothing, and never calls the callback, unless `showProgressLoadingDialog` has run
     * before; the callback always receives true.
     */
    fun updateProgressDialogLoading(onFinishedCallback: ((Boolean) -> Unit)? = null) {
        bindingLoading?.let {
            val handler = Handler(Looper.getMainLooper())
            // Delay between progress steps, shorter the further the progress already is
            val timeAnimation = (6 - progressLoading).toLong()
            // If the first runnable has not reached 95 yet, both runnables keep incrementing the
            // shared counter until it passes 95.
            handler.post(object : Runnable {
                override fun run() {
                    // Update the progress bar
                    it.cadpProgressBar.progress = ++progressLoading
                    // If the progress bar is not full, continue updating
                    if (progressLoading < 100) {
                        handler.postDelayed(this, timeAnimation)
                    } else {
                        // End the animation first, so a dialog that the callback opens stays open
                        currentDialog?.cancel()
                        // Calling a callback when the animation is complete
                        onFinishedCallback?.invoke(true)
                    }
                }
            })
        }
    }

    /**
     * Microphone error with the default OK button; the caller's callback runs before the dialog
     * closes.
     */
    fun showErrorMicro(positiveCallback: () -> Unit) {
        this.showSimpleDialog(
            R.string.fragment_translator_title_error_micro,
            R.string.fragment_translator_subtitle_error_micro,
            positiveCallback = positiveCallback
        )
    }

    fun showErrorCamera(positiveCallback: () -> Unit) {
        this.showSimpleDialog(
            R.string.fragment_translator_title_error_camera,
            R.string.fragment_translator_subtitle_error_camera,
            positiveCallback = positiveCallback
        )
    }

    /**
     * The negative button runs the caller's callback, while the positive button opens the
     * text-to-speech settings through `IntentManager`.
     */
    fun showNotSupportedLanguage(negativeCallback: () -> Unit) {
        this.showSimpleDialog(
            R.string.fragment_translator_title_error_language,
            R.string.fragment_translator_title_error_language_subtitle,
            negativeCallback,
            positiveCallback = { intentManager.goToTTSSettings() },
            positiveText = activity.getString(R.string.alert_button_go_to_settings)
        )
    }

    /**
     * The button is labelled as settings, but it only runs the callback the caller passes in.
     */
    fun showErrorInternetConnection(positiveCallback: () -> Unit) {
        this.showSimpleDialog(
            R.string.fragment_translator_internet_connection_error_title,
            R.string.fragment_translator_internet_connection_error_subtitle,
            positiveCallback = positiveCallback,
            positiveText = activity.getString(R.string.alert_settings)
        )
    }

    fun showImportImageDialog(
        inputText: String,
        image: Bitmap,
        positiveCallback: (String, Bitmap) -> Unit
    ) {
        // Thin entry point; the preview dialog does the scaling and the submit handling.
        showImagePreviewDialog(inputText, image, positiveCallback)
    }

    /**
     * Button-flexible builder: each of the three buttons is hidden when its text is null or empty,
     * and clicking any visible button runs its callback and then dismisses the dialog.
     */
    private fun showSimpleDialog(
        @DrawableRes imageRes: Int?,
        title: String,
        subtitle: String,
        positiveText: String? = null,
        negativeText: String? = null,
        neutralText: String? = null,
        @ColorRes positiveColor: Int? = null,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null,
        neutralCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ) {
        // Cancel the current dialog if it's open
        currentDialog?.cancel()
        // Create a new Dialog
        val dialog = Dialog(activity).apply {
            // This also fires when another builder cancels this dialog, because `cancel` ends in a
            // dismiss, so `dismissCallback` runs whenever the dialog is replaced as well as when
            // it is closed.
            setOnDismissListener {
                // Call the dismiss callback, if set
                dismissCallback?.invoke()
            }
        }
        // Initialize Binding and set the dialog content view
        val dialogBinding = CustomAlertDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Configure window layout
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Set up title, subtitle, and image
        with(dialogBinding) {
            cadTitle.text = title
            cadSubtitle.text = subtitle
            // When `imageRes` is null, the layout's own image is left unchanged.
            imageRes?.let { imageRes ->
                cadImage.setImageResource(imageRes)
            }
            cadPositiveButton.apply {
                beGoneIf(positiveText.isNullOrEmpty())
                // The click listener is attached only when there is text, so a positive callback
                // paired with a null `positiveText` can never run.
                positiveText?.let { positiveButtonText ->
                    text = positiveButtonText
                    setOnClickListener {
                        positiveCallback?.invoke()
                        dialog.dismiss()  // Dismiss the dialog after confirming
                    }
                }
                positiveColor?.let { setTextColor(it) }
            }
            cadNegativeButton.apply {
                beGoneIf(negativeText.isNullOrEmpty())
                negativeText?.let { negativeButtonText ->
                    text = negativeButtonText
                    setOnClickListener {
                        negativeCallback?.invoke()
                        dialog.dismiss()
                    }
                }
            }
            cadNeutralButton.apply {
                beGoneIf(neutralText.isNullOrEmpty())
                neutralText?.let { neutralButtonText ->
                    text = neutralButtonText
                    setOnClickListener {
                        neutralCallback?.invoke()
                        dialog.dismiss()
                    }
                }
            }
        }
        // Show the dialog and store the reference to the currentDialog
        dialog.show()
        currentDialog = dialog
    }

    /**
     * Resource-based builder: `subtitle` -1 hides the subtitle, the negative button is always
     * wired, and the neutral button is made visible only when `visibleNeutralButton` is true.
     */
    private fun showSimpleDialog(
        title: Int,
        subtitle: Int = -1,
        negativeCallback: (() -> Unit)? = null,
        neutralCallback: (() -> Unit)? = null,
        positiveCallback: () -> Unit,
        positiveText: String = activity.getString(R.string.alert_button_ok),
        positiveButtonColor: Int = R.color.black,
        visibleNeutralButton: Boolean = false
    ) {
        currentDialog?.cancel()
        val dialog = Dialog(activity)
        val dialogBinding = CustomSimpleAlertDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)

        val window = dialog.window
        // All texts and listeners are set inside this check, so when the window is null the dialog
        // is shown with only its layout defaults and no button handlers.
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(dialogBinding) {
                if (visibleNeutralButton) csadButtonNeutral.beVisible()
                csadTitle.text = activity.getString(title)
                csadButtonPositive.text = positiveText
                // `positiveButtonColor` is read as a color resource, so callers must pass an
                // R.color id and not an ARGB value.
                csadButtonPositive.setTextColor(
                    activity.getColorStateList(positiveButtonColor)
                )
                if (subtitle == -1) {
                    csadSubtitle.beGone()
                } else {
                    csadSubtitle.text = activity.getString(subtitle)
                }
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The callback runs before the dismiss, so a dialog it opens replaces this one through
            // `currentDialog` first; the later dismiss still targets this dialog.
            dialogBinding.csadButtonPositive.setOnClickListener {
                positiveCallback()
                dialog.dismiss()
            }
            dialogBinding.csadButtonNegative.setOnClickListener {
                negativeCallback?.invoke()
                dialog.dismiss()
            }
            dialogBinding.csadButtonNeutral.setOnClickListener {
                neutralCallback?.invoke()
                dialog.dismiss()
            }
        }
        dialog.show()
        currentDialog = dialog
    }

    private fun showInputDialog(
        title: Int,
        subTitle: Int? = null,
        inputHint: Int = R.string.alert_hint_enter_text,
        positiveButton: Int = R.string.alert_button_ok,
        success: (String) -> Unit
    ) {
        // Uses dismiss, not cancel, so the previous dialog's cancel listeners do not fire; any
        // dismiss listener still does.
        currentDialog?.dismiss()
        val dialog = Dialog(activity)
        val dialogBinding = CustomInputAlertDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        if (window != null) {
            // Here the background is set before the layout, the opposite order to the other
            // builders; both calls are independent.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(dialogBinding) {
                ciadTitle.text = activity.getString(title)
                // The subtitle is shown only when a resource is given; otherwise it keeps its
                // layout visibility.
                subTitle?.let {
                    ciadSubtitle.beVisible()
                    ciadSubtitle.text = activity.getString(it)
                }
                ciadInput.hint = activity.getString(inputHint)
                ciadInput.placeholderText = activity.getString(inputHint)

                with(ciadButtonPositive) {
                    this.text = activity.getString(positiveButton)
                    this.setOnClickListener {
                        // The keyboard is hidden on every tap, even when empty input keeps the
                        // dialog open.
                        dialog.context.hideKeyboard(dialogBinding.root)
                        val inputText = ciadInput.editText?.text?.toString()
                        // A null or empty entry is ignored, so the user must type something or
                        // press the negative button.
                        if (!inputText.isNullOrEmpty()) {
                            success(inputText)
                            dialog.dismiss()
                        }
                    }
                }
                ciadButtonNegative.setOnClickListener { dialog.dismiss() }
                // Requests the keyboard for the input field so the user can type right away.
                root.context.showKeyboard(
                    ciadInput.editText, true
                )
            }
            // The dialog is shown only when the window exists, but it is stored in `currentDialog`
            // either way.
            dialog.show()
        }
        currentDialog = dialog
    }

    /**
     * Shows a downscaled copy of the bitmap next to an editable text; submitting passes the edited
     * text and the original, full-size bitmap to the callback.
     */
    private fun showImagePreviewDialog(
        inputText: String,
        image: Bitmap,
        positiveCallback: (String, Bitmap) -> Unit
    ) {
        currentDialog?.dismiss()
        val dialog = Dialog(activity)
        val dialogBinding =
            CustomImagePreviewDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(dialogBinding) {
                textInputEditText.setText(inputText)
                // The preview is fixed at 280 pixels wide with the aspect ratio kept: a 1120×840
                // image gives a scale of 0.25 and a height of 210.
                val desiredWidth = 280
                val originalWidth = image.width
                val originalHeight = image.height
                val scaleFactor = desiredWidth.toFloat() / originalWidth
                val scaledHeight = (originalHeight * scaleFactor).toInt()
                val scaledImage =
                    Bitmap.createScaledBitmap(image, desiredWidth, scaledHeight, true)
                cipImagePreview.setImageBitmap(scaledImage)
                // The end icon of the text field acts as the submit button; an empty text leaves
                // the dialog open.
                textInputLayout.setEndIconOnClickListener {
                    val value = "${textInputEditText.text}"
                    if (!value.equals("")) {
                        positiveCallback(value, image)
                        dialog.dismiss()
                    }
                }
                // The delete icon only closes the dialog; the callback is not called.
                cipDeleteImage.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.root.context.showKeyboard(
                    textInputLayout.editText, true
                )
            }
            dialog.show()
        }
        // Stored even when the window was null and nothing was shown, as in the input dialog.
        currentDialog = dialog
    }
}
