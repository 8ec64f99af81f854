/*
 * Wraps the billing client for the rest of the app. It re-exposes the client's flows, starts
 * purchases and restores, and turns raw product details into a two-item premium list. init starts
 * a collector that copies the premium flag into preferences and shows or hides the toolbar's
 * premium button on each change. loadPremiumItems starts another long-lived collector on the same
 * background scope, and each call launches a further collector.
 */
package com.miterio.translatorai.billing

import com.android.billingclient.api.ProductDetails
import com.miterio.translatorai.billing.model.PremiumItem
import com.miterio.translatorai.core.utils.AppInitializer
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class BillingAppManager @Inject constructor(
    private val billingClient: BillingClientLifecycle,
    private val preferencesManager: PreferencesManager,
    private val billingUtils: BillingUtils
) : AppInitializer {

    /**
     * The supervisor job keeps one failed collector from cancelling the others; nothing here ever
     * cancels this scope.
     */
    private var billingScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var activatedProduct: StateFlow<String> = billingClient.activatedProduct
    var restoreProduct: SharedFlow<Boolean> = billingClient.restoreProduct
    var hasPremium: StateFlow<Boolean> = billingClient.hasPremium
    val productsWithProductDetails: MutableStateFlow<Map<String, ProductDetails>> = billingClient.productsWithProductDetails
    val validationState = billingClient.validationState
    val billingLibState = billingClient.billingLibState
    val queryProductDetailsState = billingClient.queryProductDetailsState
    /**
     * A slot is null whenever parseProduct returns null for that product.
     */
    private val _allProducts =
        MutableStateFlow<List<PremiumItem?>>(emptyList())

    override fun init() {
        checkPremium()
    }

    fun getAllProducts(): StateFlow<List<PremiumItem?>> {
        return _allProducts
    }

    fun purchaseProduct(monthlySub: Boolean) {
        // true selects the monthly subscription, and false selects the yearly one.
        billingClient.launchBillingFlow(if (monthlySub) BillingProducts.MONTHLY_SUB else BillingProducts.YEARLY_SUB)
    }

    fun restoreProduct() {
        billingClient.restorePurchases()
    }

    private fun checkPremium() {
        billingScope.launch {
            // hasPremium is a StateFlow, so the current value arrives at once and this collector
            // never completes. The toolbar's premium button is shown only while premium is false.
            billingClient.hasPremium.collect {
                preferencesManager.hasPremium = it
                ToolbarEventsManager.sendEvent(ToolbarEvents.ShowHidePremiumButton(!it))
            }
        }
    }

    fun forceInitBilling() {
        billingClient.forceInitBilling()
    }

    fun reloadProductDetails() {
        billingClient.reloadProductDetails()
    }

    fun loadPremiumItems() {
        billingScope.launch {
            billingClient.productsWithProductDetails.collect { allItems ->
                if (allItems.isEmpty()) return@collect
                val monthPremiumItem = billingUtils.parseProduct(
                    allItems[BillingProducts.MONTHLY_SUB]
                )?.apply {
                    // isSelected reads activatedProduct only when details emit, so a later change
                    // of the activated product isn't reflected until the details emit again.
                    isSelected = activatedProduct.value == BillingProducts.MONTHLY_SUB
                }
                val annualPremiumItem = billingUtils.parseProduct(
                    allItems[BillingProducts.YEARLY_SUB]
                )?.apply {
                    isSelected = activatedProduct.value == BillingProducts.YEARLY_SUB
                    isYearlySub = true
                }
                // The order is fixed: index 0 is monthly and index 1 is yearly, and either one may
                // be null.
                _allProducts.value = listOf(
                    monthPremiumItem,
                    annualPremiumItem
                )
            }
        }
    }
}
