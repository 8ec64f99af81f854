/*
 * Shows a frameless dialog that offers two choices: open the premium screen or watch an
 * interstitial ad. Either click closes this dialog. Hilt injects the fields before the view
 * exists, and the base class inflates FragmentLimitBinding through bindingInflater. onViewCreated
 * wires the clicks once binding is available.
 */
package com.miterio.translatorai.limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.features.onboarding.databinding.FragmentLimitBinding
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.resources.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.Pair

@AndroidEntryPoint
class LimitDialogFragment :
    Hilt_LimitDialogFragment<FragmentLimitBinding>() {

    @Inject
    lateinit var admobAdManager: AdmobAdManager

    @Inject
    lateinit var limitsManager: TrialLimitsManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLimitBinding
        get() = FragmentLimitBinding::inflate

    companion object {

        /**
         * The given pairs become the fragment arguments, and bundleOf throws for any value type a
         * Bundle cannot hold.
         */
        fun newInstance(vararg params: Pair<String, Any?>): LimitDialogFragment {
            return LimitDialogFragment().apply {
                arguments = bundleOf(*params)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the frameless style and theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.RoundedButtonSheetLimitDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClicks()
    }

    private fun getPremium() {
        val premiumFragment = PremiumFragment.newInstance(
            emptyArray(),
            dismissCallback = ViewBindingBaseDialogFragment.dismissCallback
        )
        // The premium screen is shown on the activity's fragment manager so that it outlives this
        // dialog once it is dismissed.
        premiumFragment.show(requireActivity().supportFragmentManager, "PremiumFragment")
    }

    private fun setupClicks() = binding.apply {
        flUpgradeToPremium.setOnClickListener {
            getPremium()
            dismiss()
        }

        flWatchAd.setOnClickListener {
            dismiss()
            // This call comes after dismiss, so requireActivity depends on the fragment still
            // being attached while its removal is pending.
            admobAdManager.showInterstitial(requireActivity(), true)
        }
    }
}
