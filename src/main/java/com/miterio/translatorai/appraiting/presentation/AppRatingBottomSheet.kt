/*
 * Shows a rating prompt as a bottom sheet whose content follows the states collected from
 * AppRatingViewModel. Button taps send events to the view model, which emits the next state, and
 * setupText then rebinds the views and click listeners for that state. The positive, negative and
 * feedback-contact outcomes record the prompt as shown through ReviewAppManager and close the
 * sheet, while the first-state bottom button records it as not shown. Every dismissal runs the
 * callback stored by newInstance.
 */
package com.miterio.translatorai.appraiting.presentation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miterio.translatorai.appraiting.manager.ReviewAppManager
import com.miterio.translatorai.appraiting.presentation.states.AppRatingEvents
import com.miterio.translatorai.appraiting.presentation.states.AppRatingStates
import com.miterio.translatorai.appraiting.presentation.viewmodel.AppRatingViewModel
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.setTextWithAnimation
import com.miterio.translatorai.core.extensions.startActivitySafety
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.appraiting.databinding.FragmentAppRatingBottomSheetBinding
import com.miterio.translatorai.resources.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AppRatingBottomSheet :
    Hilt_AppRatingBottomSheet<FragmentAppRatingBottomSheetBinding>() {

    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var reviewAppManager: ReviewAppManager
    @Inject
    lateinit var viewModel: AppRatingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStates()
        // Back presses and taps outside cannot close the sheet, so it ends only through one of the
        // state handlers.
        isCancelable = false
    }

    private fun setupStates() {
        repeatOnStarted {
            viewModel.viewStates().collect { state ->
                if (state == null) return@collect
                setupText(state)
            }
        }
    }

    private fun setupText(state: AppRatingStates) {
        val isFirstState = state is AppRatingStates.FirstState
        // The yes/no buttons show only in the first and feedback states. The bottom button is
        // hidden in the feedback state, dimmed to 0.2 alpha in the positive state and clickable
        // only in the first state.
        binding.farbsButtonsContainer.beVisibleIf(isFirstState || (state is AppRatingStates.FeedbackState))
        binding.farbsAppRatingBottomButton.beGoneIf(state is AppRatingStates.FeedbackState)
        binding.farbsAppRatingBottomButton.alpha = if (state is AppRatingStates.PositiveState) 0.2F else 1F
        binding.farbsAppRatingBottomButton.isClickable = isFirstState

        if (isFirstState) {
            binding.farbsAppRatingTitle.setTextWithAnimation(R.string.DoYouLikeOurApp)
            binding.farbsAppRatingSubtitle.setTextWithAnimation(R.string.DoYouLikeOurAppSubtitle)
            // Listeners are reassigned on each state, so the same positive and negative buttons do
            // different things in the first and feedback states.
            binding.farbsAppRatingBottomButton.setOnClickListener {
                // Passing false marks the prompt as not shown, while every other exit passes true.
                reviewAppManager.changeShownState(false)
                dismiss()
            }
            binding.farbsAppRatingPositiveButton.setOnClickListener { viewModel.obtainEvent(AppRatingEvents.SetupPositiveState) }
            binding.farbsAppRatingNegativeButton.setOnClickListener { viewModel.obtainEvent(AppRatingEvents.SetupFeedbackState) }
        }
        else if (state is AppRatingStates.PositiveState) {
            repeatOnStarted {
                reviewAppManager.changeShownState(true)
                // The review flow is requested on the main thread with the hosting activity. The
                // sheet is dismissed only after that call returns.
                withContext(Dispatchers.Main) {
                    reviewAppManager.requestReviewFlow(requireActivity())
                }
                dismiss()
            }
        }
        else if (state is AppRatingStates.NegativeState) {
            reviewAppManager.changeShownState(true)
            dismiss()
        }
        else if (state is AppRatingStates.FeedbackState) {
            binding.farbsAppRatingTitle.setTextWithAnimation(R.string.DoYouWantLeaveFeedback)
            binding.farbsAppRatingSubtitle.setTextWithAnimation(R.string.DoYouLikeOurAppSubtitle)
            // Opens the contact page first, then records the prompt as shown and closes the sheet.
            binding.farbsAppRatingPositiveButton.setOnClickListener {
                openContactPage()
                reviewAppManager.changeShownState(true)
                dismiss()
            }
            binding.farbsAppRatingNegativeButton.setOnClickListener { viewModel.obtainEvent(AppRatingEvents.SetupNegativeState) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the dismiss calls made from each state branch.
        dismissCallback()
    }

    private fun openContactPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://support-team.example/support/")
        startActivitySafety(intent)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppRatingBottomSheetBinding
        get() = FragmentAppRatingBottomSheetBinding::inflate

    companion object {
        const val APP_RATING = "APP_RATING"
        /**
         * This callback is held in the companion, so it is shared by every instance and the latest
         * newInstance call replaces it. It runs whenever the sheet is dismissed.
         */
        private var dismissCallback: () -> Unit = {}

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun newInstance(vararg params: Pair<String, Any>, dismissCallback: () -> Unit): AppRatingBottomSheet {
            this.dismissCallback = dismissCallback
            // Creating the fragment reflectively through its no-argument constructor is what can
            // raise the IllegalAccessException or InstantiationException declared above.
            val fragment = AppRatingBottomSheet::class.java.newInstance()
            // bundleOf accepts only value types a Bundle can hold and throws
            // IllegalArgumentException for any other type passed in params.
            fragment.arguments = bundleOf(*params)
            return fragment
        }
    }
}
