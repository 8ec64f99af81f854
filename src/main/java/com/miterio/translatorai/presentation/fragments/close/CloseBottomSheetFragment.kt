/*
 * Shows a bottom sheet that asks whether to leave the app and holds a native ad slot.
 * `onViewCreated` asks `admobAdManager` for the ad, then wires the buttons. It also sets the
 * sheet's peek height once the dialog shows. Cancel reloads the ad and dismisses the sheet, and
 * Close finishes the host activity.
 */
package com.miterio.translatorai.presentation.fragments.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miterio.translatorai.R
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.databinding.FragmentCloseAppBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CloseBottomSheetFragment :
    Hilt_CloseBottomSheetFragment<FragmentCloseAppBottomSheetBinding>() {

    @Inject
    lateinit var admobAdManager: AdmobAdManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCloseAppBottomSheetBinding
        get() = FragmentCloseAppBottomSheetBinding::inflate

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet cannot be closed with back or an outside tap, so the two buttons are the only
        // ways out.
        dialog?.setCancelable(false)
        
        // `setupBannerAd` returns the binding, so this block runs with the binding as receiver
        // after the ad has been requested.
        setupBannerAd().apply {
            setupUI()

            // The container's height is read when the dialog is shown, so the collapsed sheet is
            // as tall as the container.
            dialog?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val containerView = d.findViewById<View>(R.id.fcabsContainer)

                containerView?.let {
                    d.behavior.apply {
                        peekHeight = it.height
                    }

                    // Requests a new layout two levels up so the new peek height is applied.
                    it.parent.parent.requestLayout()
                }
            }
        }
    }

    private fun setupUI() = binding.apply {
        fcabsButtonCancel.setOnClickListener {
            admobAdManager.reloadNativeAd()
            dismiss()
        }

        fcabsButtonClose.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setupBannerAd() =
        binding.apply {
            admobAdManager.getNativeAd(requireActivity()) { view, needShow ->
                fcabsBannerAdHMS.addView(view)
                // The ad view is always added, but the slot is only visible when the callback
                // passes true.
                fcabsBannerAdHMS.beVisibleIf(needShow)
            }
        }
}
