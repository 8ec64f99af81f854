package com.miterio.translatorai.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet (its dialog is a BottomSheetDialog) whose view is the binding that
 * bindingInflater makes; `binding` is valid from onCreateView to onDestroyView. The code also
 * names it BaseBottomSheetFragment: those sheets reach it through their Hilt_ bases.
 */
abstract class ViewBindingBaseBottomDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var viewBinding: VB? = null

    protected val binding: VB
        get() = checkNotNull(viewBinding) { "binding is used outside onCreateView..onDestroyView" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindingInflater(inflater, container, false).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
