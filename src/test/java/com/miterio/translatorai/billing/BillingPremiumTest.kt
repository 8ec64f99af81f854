package com.miterio.translatorai.billing

import android.os.Looper
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.miterio.translatorai.billing.di.BillingModule
import com.miterio.translatorai.billing.listener.BillingUpdateListener
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.network.BackendServer
import com.miterio.translatorai.core.utils.ObjectToStringConverter
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Premium as billing works it out: from a server-verified expiry kept on the device, never from the
 * Play Store alone (absent here), and handed on to the app's premium flag at start.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPremiumTest {

    @get:Rule
    val backend = BackendServer()

    private val app = RuntimeEnvironment.getApplication()
    private val listeners = BillingUpdateListenersManager()

    /** The process start that the manifest's startup provider reports; billing connects on it. */
    @Before
    fun startProcess() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private val preferences = PreferencesManager(app)

    private fun billingClient() = BillingModule().provideBillingClient(app, listeners).also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The billing manager as the app starts it: its initializer hands premium on to the flag. */
    private fun startBillingManager(billing: BillingClientLifecycle) = BillingAppManager_Factory.newInstance(
        billing,
        preferences,
        BillingUtils_Factory.newInstance(ResourceProvider(app), ObjectToStringConverter(CoreModule().provideGson()))
    ).also { it.init() }

    /** The app's premium flag once the manager's collector (on a background dispatcher) has written [expected]. */
    private fun premiumFlagBecomes(expected: Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (preferences.hasPremium != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        return preferences.hasPremium
    }

    @Test
    fun premiumHoldsOnlyWhileTheVerifiedExpiryLiesAhead() {
        val day = 24L * 60L * 60L * 1000L
        val now = System.currentTimeMillis()
        val local = BillingLocalHelper(app)
        assertFalse(local.checkSubStatusLocally())
        assertTrue(local.isLocalTimeMoreThanServerCheckInterval())

        local.saveSubInfo(BillingProducts.MONTHLY_SUB, verified(start = now - day, expiry = now + 29 * day))
        assertTrue(local.checkSubStatusLocally())
        // A month-long period is checked with the server again a day later, not before.
        assertFalse(local.isLocalTimeMoreThanServerCheckInterval())
        startBillingManager(billingClient())
        assertTrue(premiumFlagBecomes(true))

        local.saveSubInfo(BillingProducts.MONTHLY_SUB, verified(start = now - 31 * day, expiry = now - day))
        assertFalse(local.checkSubStatusLocally())
        startBillingManager(billingClient())
        assertFalse(premiumFlagBecomes(false))

        local.saveSubInfo(BillingProducts.MONTHLY_SUB, verified(start = now - day, expiry = now + 29 * day))
        local.clearSavedSubInfo()
        assertFalse(billingClient().hasPremium.value)
    }

    @Test
    fun withoutThePlayStoreTheAppStaysUnpaid() {
        // A premium flag written by anything but billing does not survive the start.
        preferences.hasPremium = true
        val billing = billingClient()
        val manager = startBillingManager(billing)

        assertFalse(premiumFlagBecomes(false))
        assertFalse(manager.hasPremium.value)
        assertNotEquals(BillingLibInitState.Connected, manager.billingLibState.value)
        assertTrue(manager.productsWithProductDetails.value.isEmpty())
        // Neither a purchase nor a restore can start without a connected client.
        manager.purchaseProduct(monthlySub = false)
        manager.restoreProduct()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.hasPremium.value)
        assertFalse(BillingLocalHelper(app).checkSubStatusLocally())
    }

    @Test
    fun aPurchaseTheServerDoesNotConfirmGrantsNoPremium() {
        val billing = billingClient()
        val updates = mutableListOf<BillingException?>()
        listeners.addListener(object : BillingUpdateListener {
            override fun onPurchaseUpdate(error: BillingException?) {
                updates.add(error)
            }
        })
        val purchase = Purchase(
            """{"orderId":"GPA.0000-0000-0000-00000","packageName":"com.miterio.translatorai",""" +
                """"productId":"${BillingProducts.MONTHLY_SUB}","purchaseTime":1700000000000,""" +
                """"purchaseState":0,"purchaseToken":"not-a-real-token","acknowledged":false}""",
            "signature"
        )

        billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (billing.validationState.value != ValidationState.Complete && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ValidationState.Complete, billing.validationState.value)
        assertTrue(updates.single() is ValidationFailedException)
        assertFalse(billing.hasPremium.value)
        assertEquals("", billing.activatedProduct.value)
        assertFalse(BillingLocalHelper(app).checkSubStatusLocally())
    }
}
