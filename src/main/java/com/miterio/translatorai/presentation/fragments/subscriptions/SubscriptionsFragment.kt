/*
 * Shows up to two subscription cards filled from the PremiumViewModel product list. Collection
 * starts in onViewCreated and runs on the view lifecycle scope. Each emission fills the cards in
 * swapped order, hides any card whose product is missing, and highlights the selected product with
 * the primary tint and white text.
 */
package com.miterio.translatorai.presentation.fragments.subscriptions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.getBackgroundTintList
import com.miterio.translatorai.databinding.FragmentSubscriptionsBinding
import com.miterio.translatorai.premium.PremiumViewModel
import com.miterio.translatorai.resources.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionsFragment :
    Hilt_SubscriptionsFragment<FragmentSubscriptionsBinding>() {

    /**
     * Hilt injects this field when the fragment is attached, so it is set before onViewCreated
     * reads it.
     */
    @Inject
    lateinit var viewModel: PremiumViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscriptionsBinding =
        FragmentSubscriptionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProductDetails()
    }

    private fun getProductDetails() {
        // Collecting on the view lifecycle scope stops the collection when the view is destroyed,
        // which keeps binding from being touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allProducts.collect {
                // The first card shows the second product and the second card the first one
                val secondItem = it.getOrNull(1)

                secondItem?.let {
                    // When a product has no billing period, its name is shown instead.
                    binding.fsubFirstPaymentSecondString.text =
                        it.billingPeriod ?: it.name

                    // Highlighting is applied only when the product is selected; nothing here
                    // resets the tint or colours when it is not.
                    if (secondItem.isSelected) {
                        binding.fsubFirstPayment.backgroundTintList =
                            context?.getBackgroundTintList(R.color.primary)
                        binding.fsubFirstPaymentFreePeriod.setTextColor(
                            binding.fsubFirstPaymentFreePeriod.context.getColor(
                                R.color.white
                            )
                        )
                        binding.fsubFirstPaymentSecondString.setTextColor(
                            binding.fsubFirstPaymentFreePeriod.context.getColor(
                                R.color.white
                            )
                        )
                    }
                }

                // For example, a one-element list hides the first card, and the second card shows
                // element 0.
                binding.fsubFirstPayment.beVisibleIf(secondItem != null)

                val firstItem = it.getOrNull(0)

                firstItem?.let {
                    binding.fsubSecondPaymentSecondString.text =
                        it.billingPeriod ?: it.name

                    if (firstItem.isSelected) {
                        binding.fsubSecondPayment.backgroundTintList =
                            context?.getBackgroundTintList(R.color.primary)
                        binding.fsubSecondPaymentFreePeriod.setTextColor(
                            binding.fsubSecondPaymentFreePeriod.context.getColor(
                                R.color.white
                            )
                        )
                        binding.fsubSecondPaymentSecondString.setTextColor(
                            binding.fsubSecondPaymentFreePeriod.context.getColor(
                                R.color.white
                            )
                        )
                    }
                }

                binding.fsubSecondPayment.beVisibleIf(firstItem != null)
            }
        }
    }

    /**
     * The cast needs the view to sit directly in a FrameLayout, or it throws a ClassCastException.
     * Assigning layoutParams back makes the view apply the new gravity and zero bottom margin.
     */
    private fun updateBottomRowLayoutParams(view: TextView) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.bottomMargin = 0
        view.layoutParams = layoutParams
    }
}
