/*
 * Keeps the app's premium status in step with Google Play Billing and a backend validation server.
 * It observes the process lifecycle to build and connect a BillingClient on ON_CREATE, refresh on
 * ON_RESUME and end the connection on ON_DESTROY, and it remembers the latest created Activity so
 * the purchase sheet can be shown. Purchases from queries, purchase updates and history restores
 * go to the server through Retrofit, whose reply sets hasPremium, triggers acknowledgement and is
 * saved through BillingLocalHelper. Results reach callers through StateFlows, a SharedFlow and
 * BillingUpdateListenersManager. Because billingClient is lateinit, onCreate must run before any
 * public method.
 */
package com.miterio.translatorai.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.miterio.translatorai.billing.listener.BillingUpdateListenersManager
import com.miterio.translatorai.billing.model.BillingServerModel
import com.miterio.translatorai.billing.network.BillingNetworkResources
import com.miterio.translatorai.billing.network.BillingNetworkService

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One instance receives every process lifecycle event and every activity callback, since init
 * registers it with both; the default externalScope uses a SupervisorJob on Dispatchers.Default,
 * so one failing launch does not cancel the others.
 */
@Singleton
class BillingClientLifecycle @Inject constructor(
    private val applicationContext: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val billingUpdateListenersManager: BillingUpdateListenersManager
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    PurchasesResponseListener, PurchaseHistoryResponseListener,
    Application.ActivityLifecycleCallbacks {


    /**
     * A new client is built only in initBillingClient; the other reconnect paths call
     * startConnection on the current one. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Counts retries since the last successful setup. It resets to 0 on OK and is capped by
     * MAX_RETRY_ATTEMPT, so after three failed retries none follow until forceInitBilling,
     * reloadProductDetails or a lifecycle event reconnects.
     */
    private var billingInitRetries = 0

    private val billingLocalHelper = BillingLocalHelper(applicationContext)

    /**
     * Starts from the locally saved status, so collectors see a value before any Play or server
     * round trip. Server validation overwrites it later, and so does the local check again when
     * the client cannot connect.
     */
    private val _hasPremium = MutableStateFlow(billingLocalHelper.checkSubStatusLocally())
    val hasPremium = _hasPremium.asStateFlow()

    /**
     * Holds the product ID of the last purchase the server confirmed as premium; nothing here
     * clears it when premium ends.
     */
    private val _activatedProduct = MutableStateFlow("")
    val activatedProduct = _activatedProduct.asStateFlow()

    /**
     * Has no replay and no buffer. A value emitted with no collector is dropped, and with
     * collectors emit suspends until they take it. True means a history item validated as premium;
     * false means nothing was restored.
     */
    private val _restoreProduct = MutableSharedFlow<Boolean>()
    val restoreProduct = _restoreProduct.asSharedFlow()

    /**
     * Loading while a server check runs, Complete after it ends with either outcome.
     */
    private val _validationState = MutableStateFlow<ValidationState>(ValidationState.InitState)
    val validationState = _validationState.asStateFlow()

    /**
     * Initialising while a connection attempt is pending, Connected after a successful setup,
     * Disconnected after a failed setup or a dropped connection.
     */
    private val _billingLibState =
        MutableStateFlow<BillingLibInitState>(BillingLibInitState.Disconnected)
    val billingLibState = _billingLibState.asStateFlow()

    private val _queryProductDetailsState =
        MutableStateFlow<QueryProductDetailsState>(QueryProductDetailsState.InitState)
    val queryProductDetailsState = _queryProductDetailsState.asStateFlow()


    /**
     * Set only in onActivityCreated and never cleared, so it refers to the most recently created
     * Activity.
     */
    private var currentActivity: Activity? = null

    /**
     * Starts true because the first ON_RESUME follows the ON_CREATE that already connected and
     * queried, so that resume only clears the flag. onPurchasesUpdated sets it again after a
     * cancelled or failed purchase, so the next resume is skipped too.
     */
    private var skipResume = true

    /**
     * Product details keyed by product ID and merged across queries: new results replace entries
     * with the same ID and older entries stay. launchBillingFlow can only buy IDs that are present
     * here.
     */
    val productsWithProductDetails = MutableStateFlow(emptyMap<String, ProductDetails>())

    /**
     * Set while verifyPurchaseWithServer runs. While it is true, runServerVerification returns
     * without work, so its restore callback is not invoked in that case.
     */
    private var isCheckingOnTheServer: Boolean = false

    init {
        // The cast requires the injected Context to be the Application itself; otherwise
        // construction throws ClassCastException.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        (applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    /**
     * Sixty-second connect, read and write timeouts. A read timeout reaches
     * verifyPurchaseWithServer as SocketTimeoutException and becomes an Error result.
     */
    private var okHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit service for the validation backend, with Gson turning replies into
     * BillingServerModel.
     */
    private val billingNetworkService = Retrofit.Builder()
        .baseUrl(com.miterio.translatorai.core.network.backendUrl("https://billing-validation.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BillingNetworkService::class.java)

    /**
     * OnCreate event
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "ON_CREATE")
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        initBillingClient()
    }

    /**
     * Initialise BillingClient instance
     */
    private fun initBillingClient() {
        // This object is the client's PurchasesUpdatedListener, so the results of launched
        // purchase flows come back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // A freshly built client is not yet connected, so this branch normally runs; the outcome
        // arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient: Start connection...")
            _billingLibState.value = BillingLibInitState.Initialising
            billingClient.startConnection(this)
        }
    }

    /**
     * ON_RESUME event
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!skipResume) {
            // When disconnected, a reconnect starts and premium falls back to the local value.
            // Products and purchases are then queried by onBillingSetupFinished once setup
            // succeeds.
            if (!billingClient.isReady) {
                _billingLibState.value = BillingLibInitState.Initialising
                billingClient.startConnection(this)
                Log.e(
                    "Premium",
                    "Set with checkSubStatusLocally result ${billingLocalHelper.checkSubStatusLocally()}"
                )
                _hasPremium.value = billingLocalHelper.checkSubStatusLocally()
                return
            }
            // Purchases are re-checked with the server only after BillingLocalHelper's interval
            // since the last check has passed, while product details are refreshed on every resume
            // that is not skipped.
            if (billingLocalHelper.isLocalTimeMoreThanServerCheckInterval()) {
                queryPurchases()
            }
            queryProductDetails()
        } else {
            skipResume = false
        }

    }

    /**
     * ON_DESTROY event
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "ON_DESTROY")
        // Only a ready client is ended; the ended object stays in billingClient until the next
        // onCreate builds a new one.
        if (billingClient.isReady) {
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            Log.d(TAG, "BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        // On success both queries run, and queryPurchases then starts server verification of the
        // first active subscription.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Resetting the counter gives a later disconnect the full three retries again.
            billingInitRetries = 0
            _billingLibState.value = BillingLibInitState.Connected
            queryProductDetails()
            queryPurchases()
        } else {
            // Any other code (ERROR, or BILLING_UNAVAILABLE without the Play Store) leaves the
            // client unconnected: a retry and the local fallback.
            Log.e(
                "Premium",
                "Set with checkSubStatusLocally result AFTER ERROR ${billingLocalHelper.checkSubStatusLocally()}"
            )
            _billingLibState.value = BillingLibInitState.Disconnected
            retryBillingInitIfNeeded()
            _hasPremium.value = billingLocalHelper.checkSubStatusLocally()
        }
    }

    /**
     * A live connection can drop; this rebuilds the client through the same capped retry path as a
     * failed setup.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        _billingLibState.value = BillingLibInitState.Disconnected
        retryBillingInitIfNeeded()
    }

    /**
     * Builds a new client without touching the retry counter, so it still connects after the
     * retries are used up.
     */
    fun forceInitBilling() {
        if (!billingClient.isReady) initBillingClient()
    }

    private fun retryBillingInitIfNeeded() {
        // With MAX_RETRY_ATTEMPT at 3, failures one to three each build a new client and raise the
        // counter to 1, 2 and 3. The fourth failure finds 3 < 3 false and stops.
        if (billingInitRetries < MAX_RETRY_ATTEMPT) {
            // Counted first: a client without the Play Store answers within startConnection.
            billingInitRetries++
            initBillingClient()
        }
    }

    /**
     * Fetch product details for purchases if present
     */
    private fun queryProductDetails() {
        Log.d(TAG, "querySubscriptionsProductDetails")
        // Only the IDs in BillingProducts.LIST_OF_SUBSCRIPTIONS are queried here, all as SUBS.
        queryProductDetails(BillingClient.ProductType.SUBS, BillingProducts.LIST_OF_SUBSCRIPTIONS)
    }

    /**
     * Fetch product details for purchases if present
     *
     * @param productType type of product. INAPP|SUBS
     * @param products list of products ID's
     */
    private fun queryProductDetails(productType: String, products: List<String>) {
        // Loading is published before the async call; the callback then sets Success or Failed.
        _queryProductDetailsState.value = QueryProductDetailsState.Loading
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in products) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(productType)
                    .build()
            )
        }
        params.setProductList(productList)
        Log.i(TAG, "queryProductDetailsAsync")
        // The requested ID list is passed along so the response can compare how many details came
        // back.
        billingClient.queryProductDetailsAsync(params.build()) { responseCode, productDetailsList ->
            onProductDetailsResponse(
                responseCode,
                productDetailsList,
                products
            )
        }
    }

    /**
     * Called by the Billing Library with the result of a product details query.
     *
     * @param responseCode result status of the query
     * @param productDetailsList list of products [ProductDetails] retrieved
     * @param productsIDs list of product ID's we want to query
     */
    private fun onProductDetailsResponse(
        responseCode: BillingResult,
        productDetailsList: MutableList<ProductDetails>,
        productsIDs: List<String>,
    ) {
        val billingResponse = BillingResponse(responseCode.responseCode)
        val debugMessage = responseCode.debugMessage
        // An OK response counts as Success even when no details come back, so callers must also
        // check productsWithProductDetails.
        if (billingResponse.isOk) {
            _queryProductDetailsState.value = QueryProductDetailsState.Success
            val expectedProductDetailsCount = productsIDs.size
            if (productDetailsList.isEmpty()) {
                Log.e(
                    TAG, "onProductDetailsResponse: " +
                            "Expected ${expectedProductDetailsCount}, Found null ProductDetails. " +
                            "Check to see if the products you requested are correctly published " +
                            "in the Google Play Console."
                )
            } else {
                // Distinct product IDs are counted. For example, with 3 IDs requested and details
                // for 2 distinct IDs returned, 2 ≠ 3, so an error is logged and the 2 details are
                // still stored below.
                val receivedProductDetailsCount = productDetailsList.toList().associateBy { it.productId }.size
                if (receivedProductDetailsCount == expectedProductDetailsCount) {
                    Log.i(TAG, "onProductDetailsResponse: Found $receivedProductDetailsCount ProductDetails")
                } else {
                    Log.e(
                        TAG, "onProductDetailsResponse: " +
                                "Expected ${expectedProductDetailsCount}, Found $receivedProductDetailsCount ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                }
                val extendedDataStateStorage = mutableMapOf<String, ProductDetails>()
                productDetailsList.forEach { productDetails ->
                    extendedDataStateStorage[productDetails.productId] = productDetails
                }
                Log.wtf(TAG, "productsWithProductDetails: ${productsWithProductDetails}")
                // A new map is assigned rather than the old one mutated, so the StateFlow can
                // detect a change; a map equal to the current one is not re-emitted.
                productsWithProductDetails.value =
                    productsWithProductDetails.value.toMutableMap().apply {
                        putAll(extendedDataStateStorage)
                    }
            }
        } else if (billingResponse.isTerribleFailure) {
            // These response codes are not expected.
            Log.wtf(
                TAG, "onProductDetailsResponse: ${responseCode.responseCode} $debugMessage"
            )
            // Both failure branches publish the same Failed state and differ only in log level.
            _queryProductDetailsState.value =
                QueryProductDetailsState.Failed(responseCode.responseCode, debugMessage)
        } else {
            Log.e(
                TAG, "onProductDetailsResponse: ${responseCode.responseCode} $debugMessage"
            )
            _queryProductDetailsState.value =
                QueryProductDetailsState.Failed(responseCode.responseCode, debugMessage)
        }
    }

    fun queryPurchases() {
        // When the client is not ready, this only starts a connection and returns. If setup then
        // succeeds, onBillingSetupFinished calls queryPurchases again, so the query runs after
        // connecting.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            _billingLibState.value = BillingLibInitState.Initialising
            billingClient.startConnection(this)
            return
        }
        // Only SUBS purchases are queried; the result comes back in onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(
                BillingClient.ProductType.SUBS
            ).build(), this
        )
    }

    /**
     * Callback from query purchases response
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // The BillingResult is not inspected: the list is processed whatever the code, and an
        // empty list clears the saved subscription info.
        processPurchases(purchasesList)
    }

    /**
     * Callback from onPurchasesUpdated response
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        // Only OK, USER_CANCELED, ITEM_ALREADY_OWNED and DEVELOPER_ERROR are handled; any other
        // code is logged above and nothing else happens.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // processPurchases treats a null list like an empty one and clears the saved
                // subscription info.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list")
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
                // Listeners get the library code and message on the main thread, and the next
                // ON_RESUME is skipped so it does not query again.
                onPurchaseUpdate(GoogleBillingLibraryException(responseCode, debugMessage))
                skipResume = true
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
                onPurchaseUpdate(GoogleBillingLibraryException(responseCode, debugMessage))
                skipResume = true
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                onPurchaseUpdate(GoogleBillingLibraryException(responseCode, debugMessage))
                skipResume = true
            }
        }
    }

    private fun isUnchangedPurchaseList(purchasesList: List<Purchase>): Boolean {
        return false
    }

    /**
     * Verifies the first purchase on the server, or clears the saved subscription info
     * when there are no purchases.
     * @param purchasesList list of purchase after buying or restore
     */
    private fun processPurchases(purchasesList: List<Purchase>?) {
        Log.d(TAG, "processPurchases: ${purchasesList?.size} purchase(s)")
        // Null and empty lists both clear the saved info. hasPremium is not changed here and keeps
        // its value until something else updates it.
        if (purchasesList.isNullOrEmpty()) {
            Log.d(TAG, "processPurchases: No active purchases")
            billingLocalHelper.clearSavedSubInfo()
            return
        }
        // Only the first purchase is verified, with its product list and purchase state; later
        // purchases in the list are ignored.
        purchasesList.firstOrNull()?.let { purchase ->
            runServerVerification(purchase.purchaseToken, purchase.products, purchase.purchaseState)
        }
    }

    /**
     * Runs server verification for each history record and reports the outcome on restoreProduct.
     * History records carry no purchase state, so runServerVerification receives null for it.
     */
    private fun processHistoryItems(purchasesHistoryItems: List<PurchaseHistoryRecord>?) {
        // Only set once the "nothing to restore" result has been emitted
        var restore = false
        Log.d(TAG, "processHistoryItems: ${purchasesHistoryItems?.size} item(s)")
        // An empty or null history clears the saved info and emits false, since there is nothing
        // to restore.
        if (purchasesHistoryItems.isNullOrEmpty()) {
            Log.d(TAG, "processHistoryItems: No active items")
            billingLocalHelper.clearSavedSubInfo()
            externalScope.launch {
                _restoreProduct.emit(false)
                restore = true
            }
            return
        }

        // Shared by the callbacks of all items, so once any item has validated, later failures do
        // not emit false.
        var restored = false
        purchasesHistoryItems.forEachIndexed { index, item ->
            runServerVerification(
                purchaseToken = item.purchaseToken,
                ids = item.products,
            ) { isSuccess ->
                externalScope.launch {
                    // Each item that validates emits true, so a history with two valid records
                    // emits true twice.
                    if (isSuccess) {
                        _restoreProduct.emit(true)
                        restored = true
                    } else if (!restored && (index == purchasesHistoryItems.size - 1) && restore) {
                        _restoreProduct.emit(false)
                    }
                }
            }
        }
    }

    /**
     * Validates one purchase on the server and applies the reply to premium state, listeners,
     * local storage and the optional restore callback. It returns at once while another check is
     * marked in flight; otherwise the work runs in externalScope and this call does not wait for
     * it.
     */
    private fun runServerVerification(
        purchaseToken: String,
        ids: List<String>,
        purchaseState: Int? = null,
        isRestoreFlow: Boolean = false,
        restoreResultCallback: ((Boolean) -> Unit)? = null,
    ) {
        Log.d(TAG, "runServerVerification")
        Log.d(TAG, "purchaseToken: $purchaseToken, products: [${ids.joinToString()}]")
        if (isCheckingOnTheServer) return
        externalScope.launch {
            _validationState.value = ValidationState.Loading
            // Only the first product ID is sent. ids must not be empty, since first() throws
            // NoSuchElementException on an empty list.
            val productId = ids.first()
            // BillingProducts decides whether the ID is a one-time product; the flag is sent to
            // the server and also chooses how premium is decided below.
            val isOneTimeProduct = BillingProducts.isOneTimeProduct(productId)
            val serverCheckResult = verifyPurchaseWithServer(
                purchaseToken,
                productId,
                isOneTimeProduct
            )
            when (serverCheckResult) {
                is BillingNetworkResources.Error -> {
                    // On a network or HTTP failure, the restore callback gets false, listeners get
                    // ValidationFailedException with the cause, and hasPremium is left unchanged.
                    restoreResultCallback?.invoke(false)
                    onPurchaseUpdate(
                        ValidationFailedException(
                            exception = serverCheckResult.exception,
                            message = serverCheckResult.message
                        )
                    )
                    _validationState.value = ValidationState.Complete
                }
                is BillingNetworkResources.Success -> {
                    val serverVerificationData = serverCheckResult.data ?: return@launch

                    // An acknowledgementState of 0 from the server triggers acknowledgement
                    // through Play inside this coroutine, before premium is decided.
                    if(serverVerificationData.data.acknowledgementState == 0) {
                        acknowledgePurchase(purchaseToken)
                    }

                    // For example, a one-time product with purchaseState PURCHASED is premium
                    // without any look at expiry. A subscription whose expiryTimeMillis lies 1000
                    // ms ahead of now is premium, and a missing expiry counts as 0, so it is not.
                    // Restore calls pass no purchaseState, so one-time products there depend on
                    // expiry.
                    val isPremium = if (isOneTimeProduct && purchaseState == Purchase.PurchaseState.PURCHASED) {
                        true
                    } else {
                        (serverVerificationData.data.expiryTimeMillis?.toLong() ?: 0L) > System.currentTimeMillis()
                    }

                    Log.e("Premium", "Set with validation result $isPremium")

                    _hasPremium.value = isPremium

                    // Only a premium result records the product and saves the server data locally;
                    // a non-premium result leaves the saved info as it was.
                    if (isPremium) {
                        onPurchaseUpdate(null)
                        _activatedProduct.value = productId
                        billingLocalHelper.saveSubInfo(productId, serverVerificationData)
                        restoreResultCallback?.invoke(true)
                    } else {
                        onPurchaseUpdate(ValidationFailedException())
                        restoreResultCallback?.invoke(false)
                    }
                    _validationState.value = ValidationState.Complete
                }
            }
        }
    }

    /**
     * Listeners are called on Dispatchers.Main whatever thread the billing or network result came
     * from; a null exception means success.
     */
    private fun onPurchaseUpdate(exception: BillingException?) {
        externalScope.launch(Dispatchers.Main) {
            billingUpdateListenersManager.onPurchaseUpdate(exception)
        }
    }


    /**
     * Sends the token, product ID and one-time flag to the backend as a map and wraps the outcome.
     * The result is Success only for a 2xx response with a non-null body, and Error otherwise.
     * Every branch clears isCheckingOnTheServer before returning, so a failure does not block
     * later checks.
     */
    private suspend fun verifyPurchaseWithServer(
        purchaseToken: String,
        subscriptionId: String,
        isOneTimeProduct: Boolean = false
    ): BillingNetworkResources<BillingServerModel> {
        isCheckingOnTheServer = true
        return try {
            val params = mapOf(
                "purchase_token" to purchaseToken,
                "subscription_id" to subscriptionId,
                "is_product" to isOneTimeProduct.toString()
            )

            val response = billingNetworkService.verifyPurchaseWithServer(params)
            Log.e("BillingLifecycle", response.code().toString())
            val data = response.body()
            if (response.isSuccessful && data != null) {
                isCheckingOnTheServer = false
                BillingNetworkResources.Success(data)
            } else {
                isCheckingOnTheServer = false
                // A 2xx response with an empty body also ends here, carrying the HTTP status
                // message.
                BillingNetworkResources.Error(response.message())
            }
        } catch (e: SocketTimeoutException){
            Log.e("NetworkDebug", "verifyPurchaseWithServer SocketTimeoutException")
            isCheckingOnTheServer = false
            BillingNetworkResources.Error(e.message ?: "catch posts", exception = e)
        } catch (e: Exception) {
            // Any other exception, parse errors included, becomes an Error result rather than
            // propagating out of the coroutine.
            isCheckingOnTheServer = false
            BillingNetworkResources.Error(e.message ?: "catch posts", exception = e)
        }
    }

    /**
     * Completes restorePurchases: an OK result hands the history to processHistoryItems, and any
     * other code emits false on restoreProduct.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchases: MutableList<PurchaseHistoryRecord>?
    ) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onPurchaseHistoryResponse: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    Log.d(TAG, "onPurchaseHistoryResponse: null purchase list")
                    processHistoryItems(null)
                } else {
                    processHistoryItems(purchases)
                }
            }
            else -> {
                externalScope.launch { _restoreProduct.emit(false) }
            }
        }
    }

    private fun logAcknowledgementStatus(purchasesList: MutableList<Purchase>) {
        var acknowledgedCounter = 0
        var unacknowledgedCounter = 0
        for (purchase in purchasesList) {
            if (purchase.isAcknowledged) {
                acknowledgedCounter++
            } else {
                unacknowledgedCounter++
            }
        }
        Log.d(
            TAG, "logAcknowledgementStatus: acknowledged=$acknowledgedCounter " +
                    "unacknowledged=$unacknowledgedCounter"
        )
    }

    /**
     * Launching the billing flow.
     *
     * Launching the UI to make a purchase requires a reference to the Activity. We use the Activity
     * available through [Application.ActivityLifecycleCallbacks.onActivityCreated].
     *
     * @param purchaseId product ID for purchase
     */
    fun launchBillingFlow(purchaseId: String) {
        // Needs a ready client, loaded details for the ID and a created Activity. The first two
        // cases are logged; with a null Activity nothing is shown and no listener is called.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            return
        }
        val productDetails = productsWithProductDetails.value[purchaseId]
        if (productDetails == null) {
            Log.e(TAG, "Could not find ProductDetails to make purchase.")
            return
        }
        // Subscriptions use the offer token picked by leastPricedOfferToken; products without
        // subscription offers pass null, so no token is set.
        val offerToken =
            productDetails.subscriptionOfferDetails?.let { leastPricedOfferToken(it) }
        val billingParams = billingFlowParamsBuilder(productDetails, offerToken)
        val responseCode = billingClient.isReady

        if (!responseCode) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        // The purchase result arrives in onPurchasesUpdated.
        currentActivity?.let { billingClient.launchBillingFlow(it, billingParams) }
    }

    /**
     * Restore purchases.
     */
    fun restorePurchases() {
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
            // Without a client there is no history: reported as nothing restored.
            externalScope.launch { _restoreProduct.emit(false) }
            return
        }
        // History is queried for SUBS only; the answer arrives in onPurchaseHistoryResponse.
        val queryPurchasesHistoryParams = QueryPurchaseHistoryParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient.queryPurchaseHistoryAsync(queryPurchasesHistoryParams, this)
    }

    /**
     * Builder for make purchasing
     * @param productDetails product entity
     * @param offerToken Offer token for subscription products
     * @return [BillingFlowParams]
     */
    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String?
    ): BillingFlowParams {

        // A single ProductDetailsParams entry is built, and setOfferToken is called only for a
        // non-null token.
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams
                        .ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .apply {
                            offerToken?.let {
                                setOfferToken(it)
                            }
                        }
                        .build()
                )
            )
            .build()
    }

    private fun retrieveEligibleOffers(
        offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>,
        tag: String,
    ): MutableList<ProductDetails.SubscriptionOfferDetails> {
        val eligibleOffers = emptyList<ProductDetails.SubscriptionOfferDetails>().toMutableList()
        offerDetails.forEach { offerDetail ->
            if (offerDetail.offerTags.contains("tag")) {
                eligibleOffers.add(offerDetail)
            }
        }

        return eligibleOffers
    }

    /**
     * Picks the offer with the lowest pricing phase price.
     * This code does not take into account trialing phases or any other factors.
     *
     * @param offerDetails all offers for current product
     */
    private fun leastPricedOfferToken(
        offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>
    ): String {
        var offerToken = String()
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Int.MAX_VALUE

        if (offerDetails.isNotEmpty()) {
            for (offer in offerDetails) {
                // Every pricing phase of every offer is compared, so the offer holding the single
                // cheapest phase wins. For example, offer A has phases of 0 and 4990000 micros and
                // offer B one phase of 2990000; A wins because its 0-micros phase is lowest.
                for (price in offer.pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < lowestPrice) {
                        lowestPrice = price.priceAmountMicros.toInt()
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Acknowledge a purchase, retrying recoverable errors with an exponential backoff.
     */
    suspend fun acknowledgePurchase(purchaseToken: String?): Boolean {

        // purchaseToken must be non-null; the !! throws NullPointerException otherwise.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken!!)
            .build()

        // Up to three attempts, each checking responseCode, which the callback overwrites. OK or a
        // graceful-failure code returns true, a recoverable error waits and tries again, and a
        // nonrecoverable or terrible failure breaks out and returns false.
        for (tryCount in 1..3) {
            var responseCode = BillingResponse(500)
            var bResult: BillingResult? = null
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                responseCode = BillingResponse(billingResult.responseCode)
                bResult = billingResult
            }
            if (responseCode.isOk) {
                Log.i(TAG, "Acknowledge success - token: $purchaseToken")
                return true
            } else if (responseCode.canFailGracefully) {
                Log.i(TAG, "Token $purchaseToken is already owned.")
                return true
            } else if (responseCode.isRecoverableError) {
                // The wait doubles per attempt: 1000 ms after the first, 2000 ms after the second
                // and 4000 ms after the third, after which the loop ends and false is returned.
                val delayTime = 500L * (2.0.pow(tryCount)).toLong()
                delay(delayTime)
                if (tryCount < 3) {
                    Log.w(
                        TAG, "Retrying($tryCount) to acknowledge for token $purchaseToken " +
                                "- code: ${bResult!!.responseCode}, message: ${bResult!!.debugMessage}"
                    )
                }
                continue
            } else if (
                responseCode.isNonrecoverableError ||
                responseCode.isTerribleFailure
            ) {
                // Failed to acknowledge the purchase!
                Log.e(
                    TAG, "Failed to acknowledge for token $purchaseToken" +
                            " - code: ${bResult!!.responseCode}, message: ${bResult!!.debugMessage}"
                )
                break
            }
        }
        return false
    }

    /**
     * Recording the Activity here lets launchBillingFlow show the purchase UI without a caller
     * passing one.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Refreshes product details when connected; otherwise it builds a new client, whose successful
     * setup queries both products and purchases.
     */
    fun reloadProductDetails() {
        if (billingClient.isReady) {
            queryProductDetails()
        } else {
            initBillingClient()
        }
    }


    /**
     * MAX_RETRY_ATTEMPT caps retryBillingInitIfNeeded; TAG is the log tag for most messages here.
     */
    companion object {
        private const val TAG = "BillingLifecycle"
        private const val MAX_RETRY_ATTEMPT = 3
    }
}
