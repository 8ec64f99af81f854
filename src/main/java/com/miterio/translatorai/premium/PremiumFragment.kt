/*
 * Shows a premium offer dialog where the user switches between two plans and then buys or restores
 * a subscription through the injected view model. The switch and the plan card both call
 * updatePlan, which stores the choice in isMonthlySubscriptionSelected and redraws visibility,
 * button text, card color and the price labels. setupPlanLabels reads the view model's current
 * product list, and getProductDetails runs it again whenever that list emits, so the labels pick
 * up product data that arrives late. Purchase and restore results come back through oneShotEvent
 * and become either error dialogs or the closing of this screen and the showing of
 * SuccessfulFragment.
 */
package com.miterio.translatorai.premium

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.colorAndStrikeSomeText
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.onboarding.R
import com.miterio.translatorai.features.onboarding.databinding.FragmentPremiumBinding
import com.miterio.translatorai.resources.R as ResourcesR
import com.miterio.translatorai.successful.SuccessfulFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment<FragmentPremiumBinding>() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var viewModel: PremiumViewModel

    @Inject
    lateinit var dialogHelper: DialogHelper

    /**
     * Holds the selected plan. Only updatePlan writes it, and setupPlanLabels and the continue
     * button read it. It starts false, so the screen opens with the switch off.
     */
    private var isMonthlySubscriptionSelected = false

    override val backPressedCallback: () -> Unit = {
        dismiss()
    }

    override fun getTheme(): Int = R.style.PremiumScreenDialogTheme

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumBinding
        get() = FragmentPremiumBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProductDetails()
        setupOneShotEvent()
        binding.apply {
            // This runs before the listener below is attached, so it does not call updatePlan; the
            // explicit call after this block applies the initial state.
            fpPlanSwitch.isChecked = isMonthlySubscriptionSelected

            fpPlanCardView.setOnClickListener {
                // Flipping the switch also fires its checked-change listener, so updatePlan runs
                // twice with the same value, which gives the same result.
                fpPlanSwitch.isChecked = !fpPlanSwitch.isChecked
                updatePlan(fpPlanSwitch.isChecked)
            }

            fpPlanSwitch.setOnCheckedChangeListener { _, _ ->
                updatePlan(fpPlanSwitch.isChecked)
            }

            fpClose.setOnClickListener {
                dismiss()
            }

            fpRestore.setOnClickListener {
                viewModel.restoreProduct()
            }

            fpContinue.setOnClickListener {
                // The flag is written before the purchase starts and is not reset here if the
                // purchase later fails.
                preferencesManager.isTimePurchase = true
                // The first argument is the negation of the flag: true when the switch is off and
                // false when it is on.
                viewModel.purchaseProduct(!isMonthlySubscriptionSelected, requireActivity())
            }
        }
        updatePlan(isMonthlySubscriptionSelected)
    }

    private fun updatePlan(isMonthlySub: Boolean): FragmentPremiumBinding {
        return binding.apply {
            // This is stored first because setupPlanLabels, called at the end, branches on this
            // field rather than on the parameter.
            isMonthlySubscriptionSelected = isMonthlySub
            fpNotSureTextView.beGoneIf(isMonthlySub)
            fpEnableFreeTrialTextView.beGoneIf(isMonthlySub)
            fpFreeTrialEnabledTextView.beVisibleIf(isMonthlySub)
            fpTextCancelAnytime.beVisibleIf(isMonthlySub)
            fpContinue.text =
                getString(
                    if (isMonthlySub) {
                        R.string.fragment_premium_start_free_trial
                    } else R.string.fragment_premium_start_plan,
                )
            fpPlanCardView.setCardBackgroundColor(
                requireContext().getColorStateList(
                    if (isMonthlySub) ResourcesR.color.primary_10 else ResourcesR.color.white,
                ),
            )
            setupPlanLabels()
        }
    }

    private fun setupPlanLabels(): FragmentPremiumBinding {
        return binding.apply {
            // Takes a snapshot of the current product list. Entries may be null, and the find
            // calls skip them; if no product matches, the labels are left unchanged.
            val allProducts = viewModel.allProducts.value
            if (isMonthlySubscriptionSelected) {
                // When the flag is set, the labels describe the first product marked isYearlySub.
                allProducts.find { it != null && it.isYearlySub }?.let { yearlyProduct ->
                    fpMonthPaymentSecondString.text = if (yearlyProduct.fakePrice.isNullOrEmpty()) {
                        yearlyProduct.billingPeriod
                    } else {
                        // This branch also sets the first label. Example: fakePrice "9.99",
                        // formattedPrice "4.99" and billingPeriod "4.99/yr" give index 4 and the
                        // text "9.99 - 4.99 /yr". A billing period without '/', or a null one,
                        // adds an empty suffix.
                        fpMonthPaymentFreePeriod.text =
                            getString(R.string.Save50Percents)
                        // Keeps only the period suffix, starting at the first '/'
                        val text = "${yearlyProduct.fakePrice} - ${yearlyProduct.formattedPrice} ${
                            yearlyProduct.billingPeriod?.let {
                                val index = it.indexOf('/')
                                if (index >= 0) it.substring(index) else ""
                            } ?: ""
                        }"
                        // The span helper covers characters 0 until fakePrice.length, which is
                        // only the leading fake price ("9.99" in the example). The resulting span
                        // is the value of this branch and so becomes the second label's text.
                        yearlyProduct.fakePrice?.let { fakePrice ->
                            SpannableString(text).colorAndStrikeSomeText(
                                startIn = 0,
                                endIn = fakePrice.length,
                            )
                        }
                    }
                }
            } else {
                // When the flag is off, the labels describe the first non-null product not marked
                // isYearlySub.
                allProducts.find { it != null && !it.isYearlySub }?.let { monthlyProduct ->
                    fpMonthPaymentFreePeriod.text =
                        getString(R.string.fragment_premium_free_period)
                    fpMonthPaymentSecondString.text = monthlyProduct.billingPeriod
                }
            }
        }
    }

    private fun setupOneShotEvent() {
        repeatOnStarted {
            // Each emitted status is mapped to a UI reaction. All error-like statuses go through
            // showErrorDialog, so only the message text differs between them.
            viewModel.oneShotEvent.collect { uiState ->
                when (uiState) {
                    PremiumUpdateStatus.Loading -> {
                        showProgressDialog()
                    }

                    is PremiumUpdateStatus.Error -> {
                        showErrorDialog(uiState.message)
                    }

                    PremiumUpdateStatus.PremiumUpdatedStatus,
                    PremiumUpdateStatus.RestoreSuccess,
                    -> {
                        // Closes any dialog opened through dialogHelper before this screen is
                        // dismissed and the success screen is opened.
                        dialogHelper.cancelCurrentDialog()
                        dismiss()
                        openSuccessfulFragment()
                    }

                    is PremiumUpdateStatus.RestoreFailed -> {
                        showErrorDialog(getString(R.string.fragment_subscriptions_restore_failed))
                    }

                    PremiumUpdateStatus.SubscriptionValidationFailed -> {
                        showErrorDialog(getString(R.string.validation_error_alert_message))
                    }

                    is PremiumUpdateStatus.UnknownError -> {
                        showErrorDialog(uiState.message)
                    }

                    else -> {
                        // Any other status only closes the current helper dialog.
                        dialogHelper.cancelCurrentDialog()
                    }
                }
            }
        }
    }

    private fun showProgressDialog() {
    }

    private fun showErrorDialog(message: String) {
        dialogHelper.showErrorDialog(message)
    }

    private fun openSuccessfulFragment() {
        // Passes the shared dismissCallback stored on the base class, as set by newInstance, on to
        // the success screen.
        SuccessfulFragment.newInstance(emptyArray(), ViewBindingBaseDialogFragment.dismissCallback).also {
            it.show(requireActivity().supportFragmentManager, "SuccessfulFragment")
        }
    }

    private fun getProductDetails() {
        repeatOnStarted {
            // The emitted value is ignored, because setupPlanLabels reads allProducts.value
            // itself.
            viewModel.allProducts.collect { _ ->
                setupPlanLabels()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            params: Array<out Pair<String, Any>>,
            dismissCallback: (() -> Unit)? = null,
        ): PremiumFragment {
            val fragment = PremiumFragment()
            // The callback is stored on the base class's companion rather than on this instance,
            // so it is shared, and a later newInstance call replaces it.
            ViewBindingBaseDialogFragment.dismissCallback = dismissCallback
            // The params become the fragment's arguments through bundleOf; a value of a type
            // bundleOf does not support makes it throw IllegalArgumentException.
            fragment.arguments = bundleOf(*params)
            return fragment
        }
    }
}
