/*
 * Turns billing activity into one stream of PremiumUpdateStatus events for a premium screen and
 * exposes the loaded premium products. The init block registers a purchase listener and starts
 * collectors on the billing manager's restore, product, validation, library-state and
 * product-query flows, each mapping changes to events through sendOneShortEvent. purchaseProduct
 * either retries billing setup or starts a purchase, and the listener reports an outcome only for
 * a purchase it started. Shared flags and last-state fields let these collectors decide when a
 * shown loading state must be cancelled.
 */
package com.miterio.translatorai.premium

import android.app.Activity
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.billing.BillingAppManager
import com.miterio.translatorai.billing.BillingException
import com.miterio.translatorai.billing.BillingLibInitState
import com.miterio.translatorai.billing.QueryProductDetailsState
import com.miterio.translatorai.billing.ValidationFailedException
import com.miterio.translatorai.billing.ValidationState
import com.miterio.translatorai.billing.listener.BillingUpdateListener
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.billing.model.PremiumItem
import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.features.onboarding.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PremiumViewModel @Inject constructor(
    private val billingAppManager: BillingAppManager,
    private val billingUpdateListenersManager: BillingUpdateListenersManager,
    private val resourceProvider: ResourceProvider,
    private val adsManager: AdmobAdManager,
    private val preferencesManager: PreferencesManager
) : BaseSharedViewModel<Void, Void, Void>() {

    /**
     * Set only when purchaseProduct actually hands off to the billing manager, and cleared by the
     * listener after one purchase update, so unrelated updates and validation progress are
     * ignored.
     */
    private var purchaseFlowStarted = false
    /**
     * True exactly when the most recent event sent was Loading; decides whether a finished init or
     * product query must send CancelLoading.
     */
    private var loadingIsActive = false
    /**
     * Nullable so sendOneShortEvent can pass through null between events; starts at StatusInit.
     */
    private val _oneShotEvent = MutableStateFlow<PremiumUpdateStatus?>(PremiumUpdateStatus.StatusInit)
    val oneShotEvent = _oneShotEvent.asStateFlow()
    private val _allProducts = MutableStateFlow<List<PremiumItem?>>(emptyList())
    val allProducts: StateFlow<List<PremiumItem?>>
        get() = _allProducts

    private val _activatedProduct = billingAppManager.activatedProduct

    /**
     * Previous values of the two billing state flows, kept to detect a step out of Initialising or
     * Loading rather than reacting to every Connected or non-loading value.
     */
    private var lastBillingLibState: BillingLibInitState? = null
    private var lastQueryProductsState: QueryProductDetailsState? = null

    private val listener = object : BillingUpdateListener {
        override fun onPurchaseUpdate(error: BillingException?) {
            // Cleared on every purchase update, even one this screen did not start, undoing the
            // flag set in purchaseProduct.
            preferencesManager.isTimePurchase = false
            if (!purchaseFlowStarted) {
                return
            }
            sendOneShortEvent(
                when (error) {
                    null -> PremiumUpdateStatus.PremiumUpdatedStatus
                    is ValidationFailedException -> PremiumUpdateStatus.UnknownError(
                        error.message.toString()
                    )

                    else -> PremiumUpdateStatus.UnknownError(
                        resourceProvider.getString(
                            R.string.unknown_error_alert_message
                        )
                    )
                }
            )
            // Reset so one purchase yields at most one result event.
            purchaseFlowStarted = false
        }

    }

    init {
        // Paired with removeListener in onCleared.
        billingUpdateListenersManager.addListener(listener)

        viewModelScope.launch {
            // Result of a restore started by restoreProduct: true sends RestoreSuccess, false
            // sends RestoreFailed.
            billingAppManager.restoreProduct.collect {
                sendOneShortEvent(
                    if (it) PremiumUpdateStatus.RestoreSuccess
                    else PremiumUpdateStatus.RestoreFailed
                )
            }
        }
        viewModelScope.launch {
            // Loading is started before collecting, and every list the manager emits replaces the
            // current one.
            billingAppManager.loadPremiumItems()
            billingAppManager.getAllProducts().collect {
                _allProducts.value = it
            }
        }
        viewModelScope.launch {
            billingAppManager.validationState.collect {
                // Validation progress only shows a spinner during a purchase this screen started.
                if (it is ValidationState.Loading && purchaseFlowStarted) {
                    sendOneShortEvent(PremiumUpdateStatus.Loading)
                }
            }
        }
        viewModelScope.launch {
            billingAppManager.billingLibState.collect { billingState ->
                when (billingState) {
                    is BillingLibInitState.Initialising -> {
                        sendOneShortEvent(PremiumUpdateStatus.Loading)
                    }

                    is BillingLibInitState.Disconnected -> {
                        // A lost connection is reported with the same products-load failure
                        // message as a failed query.
                        sendProductsLoadingFailedEvent()
                    }

                    is BillingLibInitState.Connected -> {
                        // Check if billing was initialising before.
                        if (lastBillingLibState == BillingLibInitState.Initialising) {
                            // Example: Initialising sends Loading and sets loadingIsActive; a
                            // following Connected sees Initialising as the last state and the flag
                            // still true, so CancelLoading closes the spinner. If any other event
                            // was sent in between, the flag is false and nothing is sent.
                            if (loadingIsActive) {
                                sendOneShortEvent(PremiumUpdateStatus.CancelLoading)
                            }
                        }
                    }
                }
                // Stored after handling so the next value is compared with this one.
                lastBillingLibState = billingState
            }
        }

        viewModelScope.launch {
            billingAppManager.queryProductDetailsState.collect { queryProductsState ->
                when (queryProductsState) {

                    is QueryProductDetailsState.Loading -> {
                        sendOneShortEvent(PremiumUpdateStatus.Loading)
                    }

                    is QueryProductDetailsState.Failed -> {
                        sendProductsLoadingFailedEvent()
                    }

                    else -> {
                        // Check if query products was Loading before.
                        if (lastQueryProductsState == QueryProductDetailsState.Loading) {
                            // Only a step from Loading to a non-failed state cancels, and only
                            // while Loading is still the last event sent.
                            if (loadingIsActive) {
                                sendOneShortEvent(PremiumUpdateStatus.CancelLoading)
                            }
                        }
                    }
                }
                lastQueryProductsState = queryProductsState
            }
        }
    }

    /**
     * Builds the Error event from the localized products-load failure text.
     */
    private fun sendProductsLoadingFailedEvent() {
        sendOneShortEvent(
            PremiumUpdateStatus.Error(
                resourceProvider.getString(R.string.subscriptions_load_failed_error_alert_message)
            )
        )
    }

    private fun sendOneShortEvent(event: PremiumUpdateStatus) {
        // StateFlow ignores a value equal to its current one, so clearing it first lets the same
        // event, such as Loading twice, be set again as a change.
        if (_oneShotEvent.value != null) {
            _oneShotEvent.value = null
        }
        _oneShotEvent.value = event
        // Any event other than Loading, including CancelLoading and errors, clears the flag.
        loadingIsActive = event == PremiumUpdateStatus.Loading
    }

    /**
     * monthlySub is passed straight to the billing manager's purchaseProduct.
     */
    fun purchaseProduct(monthlySub: Boolean, activity: Activity) {

        // Marks a purchase as in progress and suppresses app-open ads before any branch, so both
        // happen even when only billing setup is retried.
        preferencesManager.isTimePurchase = true
        adsManager.setShouldOpenAd(false)
        // Checks run in order: a failed product query is retried first, then a disconnected
        // library is reconnected; in both cases no purchase starts on this call.
        when {
            billingAppManager.queryProductDetailsState.value is QueryProductDetailsState.Failed -> {
                billingAppManager.reloadProductDetails()
            }

            billingAppManager.billingLibState.value is BillingLibInitState.Disconnected -> {
                billingAppManager.forceInitBilling()
            }

            else -> {
                // Set before the purchase call so the listener and validation collector treat the
                // following updates as this screen's.
                purchaseFlowStarted = true
                billingAppManager.purchaseProduct(monthlySub)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        billingUpdateListenersManager.removeListener(listener)
    }

    fun restoreProduct() {
        // Loading is shown at once; the restoreProduct collector in init replaces it with the
        // result.
        sendOneShortEvent(PremiumUpdateStatus.Loading)
        billingAppManager.restoreProduct()
    }

    /**
     * The view-event type is Void, so there are no view events to handle.
     */
    override fun obtainEvent(viewEvent: Void) {
    }
}
