/*
 * Shows a success dialog that either of two close views dismisses. newInstance builds the fragment
 * from key-value pairs turned into its arguments bundle, and stores an optional dismiss callback
 * in a static member of the base class, so the last instance created decides which callback is
 * held. The base class receives the layout's inflate function through bindingInflater.
 */
package com.miterio.translatorai.successful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.features.onboarding.R
import com.miterio.translatorai.features.onboarding.databinding.FragmentSuccessfulBinding

class SuccessfulFragment : ViewBindingBaseDialogFragment<FragmentSuccessfulBinding>() {
    companion object {
        fun newInstance(
            params: Array<Pair<String, Any?>>,
            dismissCallback: (() -> Unit)? = null,
        ): SuccessfulFragment {
            return SuccessfulFragment().apply {
                // This is a static on the base class, so passing null clears any callback an
                // earlier instance set.
                ViewBindingBaseDialogFragment.dismissCallback = dismissCallback
                arguments = bundleOf(*params)
            }
        }
    }

    override val backPressedCallback: (() -> Unit)? = null

    /**
     * Runs from onViewCreated, once the binding exists.
     */
    private fun setupClicks() = binding.apply {
        fsbClose.setOnClickListener { dismiss() }
        fsButtonClose.setOnClickListener { dismiss() }
    }

    override fun getTheme(): Int = R.style.SuccessfulScreenDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClicks()
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentSuccessfulBinding
        get() {
            // Three-argument inflate, matching the base class's inflater, parent and
            // attach-to-parent signature.
            return FragmentSuccessfulBinding::inflate
        }
}
