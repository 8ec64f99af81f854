/*
 * Shows the three-page onboarding dialog and passes user input to OnboardingViewModel. Continue
 * clicks and back presses become NextState and PreviousState events. The view model answers with
 * either a new page state, which the state collector draws as animated images and texts, or a
 * navigation action. A forward action closes the dialog, first opening the premium screen when the
 * user has no premium, and a back action finishes the whole activity. Both collectors are started
 * from onViewCreated and run inside repeatOnStarted.
 */
package com.miterio.translatorai.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.setImageResourceWithAnimation
import com.miterio.translatorai.core.extensions.setTextWithAnimation
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.onboarding.R
import com.miterio.translatorai.features.onboarding.databinding.FragmentOnboardingBinding
import com.miterio.translatorai.premium.PremiumFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment<FragmentOnboardingBinding>() {

    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var viewModel: OnboardingViewModel
    /**
     * On the first page, a back press becomes BackNavigation, so it closes the activity rather
     * than only this dialog; on later pages it shows the previous page.
     */
    override val backPressedCallback: (() -> Unit) = {
        viewModel.obtainEvent(OnboardingEvents.PreviousState)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOnboardingStates()
        setupNavigation()
    }

    private fun setupNavigation() {
        binding.foContinue.setOnClickListener { viewModel.obtainEvent(OnboardingEvents.NextState) }
        repeatOnStarted {
            viewModel.viewActions().collect {
                when (it) {
                    is OnboardingActions.ForwardNavigation -> {
                        // Without premium, the premium screen is shown before onboarding closes
                        if (!preferencesManager.hasPremium) {
                            // Reuses the callback that newInstance stored, so the same dismiss
                            // callback is handed on to the premium screen.
                            PremiumFragment.newInstance(emptyArray(), dismissCallback = ViewBindingBaseDialogFragment.dismissCallback)
                                .show(requireActivity().supportFragmentManager, "PremiumFragment")
                            // Waits 500 ms after the premium screen is shown before this dialog is
                            // dismissed.
                            delay(500)
                            dismiss()
                        }
                        dismiss()
                    }
                    is OnboardingActions.BackNavigation -> requireActivity().finish()
                }
            }
        }
    }

    private fun setupOnboardingStates() = repeatOnStarted {
        viewModel.viewStates().collect {
            // A null state draws nothing, so the images and texts keep their last values.
            if (it == null) return@collect
            setupImages(it)
            setupTextLabels(it)
        }
    }

    private fun setupImages(state: OnboardingStates) = with(binding) {
        // Each image view picks its resource from the page; the else branch covers StateThird.
        foBigImage.setImageResourceWithAnimation(when(state) {
            is OnboardingStates.StateFirst -> R.drawable.image_onboarding_big_first_state
            is OnboardingStates.StateSecond -> R.drawable.image_onboarding_big_second_state
            else -> R.drawable.image_onboarding_big_third_state
        })
        foPasswordImage.setImageResourceWithAnimation(when(state) {
            is OnboardingStates.StateFirst -> R.drawable.ic_onboarding_password
            is OnboardingStates.StateSecond -> R.drawable.ic_onboarding_symbol
            else -> R.drawable.ic_onboarding_plane
        })
        foCloudSyncImage.setImageResourceWithAnimation(when(state) {
            is OnboardingStates.StateFirst -> R.drawable.ic_onboarding_password
            is OnboardingStates.StateSecond -> R.drawable.ic_onboarding_photo
            else -> R.drawable.ic_onboarding_upload
        })
    }

    private fun setupTextLabels(state: OnboardingStates) = with(binding) {
        // Title and subtitle always change together, with one string pair per page.
        when(state) {
            is OnboardingStates.StateFirst -> {
                foTitle.setTextWithAnimation(R.string.fragment_onboarding_first_title)
                foSubTitle.setTextWithAnimation(R.string.fragment_onboarding_first_subtitle)
            }
            is OnboardingStates.StateSecond -> {
                foTitle.setTextWithAnimation(R.string.fragment_onboarding_second_title)
                foSubTitle.setTextWithAnimation(R.string.fragment_onboarding_second_subtitle)
            }
            is OnboardingStates.StateThird -> {
                foTitle.setTextWithAnimation(R.string.fragment_onboarding_third_title)
                foSubTitle.setTextWithAnimation(R.string.fragment_onboarding_third_subtitle)
            }
        }
    }

    companion object {

        fun newInstance(vararg params: Pair<String, Any>, dismissCallback: (() -> Unit)? = null): OnboardingFragment {
            // The callback is stored in a single shared static field on the base class, not on
            // this instance, so creating another dialog replaces it.
            ViewBindingBaseDialogFragment.dismissCallback = dismissCallback
            return OnboardingFragment().apply {
                // Each pair becomes a bundle argument; bundleOf throws for value types that a
                // Bundle cannot hold.
                arguments = bundleOf(*params)
            }
        }
    }
}
