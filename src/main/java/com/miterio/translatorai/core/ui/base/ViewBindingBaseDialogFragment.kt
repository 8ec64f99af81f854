package com.miterio.translatorai.core.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment whose view is the binding that bindingInflater makes; `binding` is valid from
 * onCreateView to onDestroyView. A non-null backPressedCallback takes the dialog's back press
 * instead of the usual cancel; the shared dismissCallback runs each time such a dialog is
 * dismissed.
 */
abstract class ViewBindingBaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    companion object {
        /**
         * One field for every dialog on this base: newInstance of a dialog stores its caller's
         * callback here, and the dialogs pass it on to the dialog they open next.
         */
        var dismissCallback: (() -> Unit)? = null
    }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open val backPressedCallback: (() -> Unit)? = null

    private var viewBinding: VB? = null

    protected val binding: VB
        get() = checkNotNull(viewBinding) { "binding is used outside onCreateView..onDestroyView" }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            backPressedCallback?.let { callback ->
                (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(this) { callback() }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindingInflater(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
