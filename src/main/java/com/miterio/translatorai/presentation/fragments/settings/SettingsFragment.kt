/*
 * Shows the settings screen as a list and connects it to SettingsViewModel in both directions.
 * Adapter callbacks turn taps and switch toggles into view-model events. Three repeatOnStarted
 * blocks collect view states into the adapter, carry out one-off actions (navigation, URL, share
 * and review requests), and ask for fresh data whenever the premium flow emits. setupRV runs
 * first, so the list has its adapter and callbacks before any state or action arrives.
 */
package com.miterio.translatorai.presentation.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miterio.translatorai.appraiting.manager.ReviewAppManager
import com.miterio.translatorai.billing.BillingAppManager
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.ui.base.ViewBindingBaseDialogFragment
import com.miterio.translatorai.databinding.FragmentSettingsBinding
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.presentation.fragments.settings.adapter.SettingsAdapter
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIAction
import com.miterio.translatorai.presentation.fragments.settings.models.SettingsUIEvent
import com.miterio.translatorai.presentation.fragments.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>() {

    @Inject
    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var reviewAppManager: ReviewAppManager

    @Inject
    lateinit var billingAppManager: BillingAppManager

    /**
     * Created once with the fragment rather than per view; setupRV attaches the same instance to
     * the RecyclerView each time the view is created.
     */
    internal var adapter = SettingsAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRV()
        setupState()
        setupActions()
        setupCollectors()
    }

    // Reloads the settings list whenever the premium status changes
    private fun setupCollectors() =
        repeatOnStarted(this@SettingsFragment) {
            // Every emission sends LoadData, including any value the flow delivers when collection
            // starts, so the list can load twice on start: once here and once from setupState.
            billingAppManager.hasPremium.collect {
                viewModel.obtainEvent(SettingsUIEvent.LoadData)
            }
        }

    private fun setupRV() = with(binding) {
        sfRecyclerView.adapter = adapter
        sfRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter.run {
            clickCallback = {
                viewModel.obtainEvent(SettingsUIEvent.OnItemClicked(it))
            }
            switchCallback = { type, boolean ->
                viewModel.obtainEvent(SettingsUIEvent.OnSwitchItemClicked(type, boolean))
            }
            // The premium dialog goes on the activity's fragment manager rather than this
            // fragment's child manager, with the class's simple name as its tag.
            premiumClickCallback = {
                PremiumFragment.newInstance(
                    emptyArray(),
                    dismissCallback = ViewBindingBaseDialogFragment.dismissCallback
                ).show(
                    requireActivity().supportFragmentManager,
                    PremiumFragment::class.java.simpleName
                )
            }
        }
        // with returns its lambda's last expression, so each setup function returns the binding;
        // onViewCreated ignores that value.
        this
    }

    private fun setupState() = with(binding) {
        repeatOnStarted(this@SettingsFragment) {
            // LoadData is sent each time this block runs, so the list is refreshed before states
            // are collected.
            viewModel.obtainEvent(SettingsUIEvent.LoadData)
            viewModel.viewStates().collect {
                // Null states are skipped, which leaves the adapter's current list in place.
                if (it == null) return@collect
                adapter.submitList(it.items)
            }
        }
        this
    }

    private fun setupActions() = with(binding) {
        repeatOnStarted(this@SettingsFragment) {
            // Action types not matched below fall into the empty else branch and are ignored.
            viewModel.viewActions().collect { viewAction ->
                when (viewAction) {
                    is SettingsUIAction.NavigateToFragment -> {
                        navigate(viewAction.actionID)
                    }

                    is SettingsUIAction.OpenUrlIntent -> {
                        intentManager.startUrlIntent(viewAction.url)
                    }

                    is SettingsUIAction.OpenShareAppIntent -> {
                        intentManager.startAppShareIntent()
                    }

                    is SettingsUIAction.OpenReview -> {
                        reviewAppManager.requestReviewFlow(requireActivity())
                    }

                    else -> {}
                }
            }
        }
        this
    }

}
