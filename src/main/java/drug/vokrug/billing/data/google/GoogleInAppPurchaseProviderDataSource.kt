/*
 * Wraps the Google Play BillingClient in RxJava streams for connection state, product-detail
 * queries, the purchase screen, consuming or acknowledging purchases, and listing owned items. The
 * client connects once on the main looper at construction. Setup and disconnect callbacks drive a
 * shared connected flag and a reconnect loop whose delay grows with each attempt.
 * requestProductInfo caches SkuDetails per product type, and launchBillingFlow needs that cache,
 * so it must run first for the same type. Purchase results reach the client's listener rather than
 * the caller, and are relayed through a PublishProcessor that launchBillingFlow waits on.
 */
package drug.vokrug.billing.data.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.util.Log
import android.widget.Toast
import androidx.annotation.UiThread
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lannetia.billing.ContinuationToken
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.OwnedProductInfoRequestResult
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.domain.google.GoogleBillingClientConfig
import drug.vokrug.billing.domain.google.toGoogleType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.onErrorIfNotDisposed
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.InappVipInfoConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class GoogleInAppPurchaseProviderDataSource(
    private val context: Context,
    private val configUseCases: IConfigUseCases
) : IGoogleInAppPurchaseProviderDataSource, BillingClientStateListener, IDestroyable, PurchasesResponseListener {

    /**
     * Read once at construction; its retry, reconnect and threading switches are used by the
     * consume, acknowledge and reconnect paths below.
     */
    private val billingClientConfig = configUseCases.getSafeJson(
        Config.GOOGLE_BILLING_CLIENT_V475, GoogleBillingClientConfig::class.java
    )
    private val TAG = "GOOGLE_IAP"
    /**
     * Written only by requestProductInfo, one entry per ProductType, each replaced on every
     * successful query; launchBillingFlow reads it to find the SkuDetails for a sku.
     */
    private var skuDetails: HashMap<ProductType, List<SkuDetails>> = HashMap()
    /**
     * Starts at false and receives true after each successful setup; as a BehaviorProcessor it
     * replays the latest value to late subscribers.
     */
    private var billingClientConnectedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * Set when a reconnect is scheduled and cleared in onBillingSetupFinished, so only one
     * reconnect is pending at a time.
     */
    private var reconnecting = AtomicBoolean(false)
    /**
     * Counts reconnect attempts and multiplies the reconnect delay; set back to 0 only after a
     * successful setup.
     */
    private val reconnectCount = AtomicInteger(0)
    /**
     * Shared by consumable and subscription retries; each failed attempt raises it, and it both
     * caps retries and scales their delay.
     */
    private val retryConsumeAttemptCount = AtomicInteger(0)
    /**
     * Bridges the listener-based purchase callbacks to launchBillingFlow; every outcome of
     * onPurchasesUpdated except SERVICE_DISCONNECTED and OK-with-null pushes a list here, empty on
     * failure or cancel.
     */
    private val billingResultProcessor: PublishProcessor<List<OwnedProductInfo>> = PublishProcessor.create()

    /**
     * Holds the sku of the flow in progress so onPurchasesUpdated can tag error statistics with
     * it; cleared after each update.
     */
    private var choosedSku = ""

    /**
     * Purchase results from the billing screen arrive through this listener, not through the
     * launchBillingFlow return value.
     */
    private val billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .setListener { billingResult, list -> onPurchasesUpdated(billingResult, list) }
        .enablePendingPurchases()
        .build()

    /**
     * Falls back to a disabled item with the Google code when the config map has no entry for it,
     * so handlePurchase always has a product list to check against.
     */
    private fun getBillingConfig(): MarketBillingItem {
        return BillingConfig().marketBillingConfig.list[InAppPurchaseService.GOOGLE.code]
            ?: MarketBillingItem(false, InAppPurchaseService.GOOGLE.code)
    }

    /**
     * Plain flag for requestProductInfo, separate from the processor; true only after a setup with
     * response OK, false after any other setup result or a disconnect.
     */
    private var billingClientConnected: Boolean = false

    init {
        // Posted to the main looper to meet the @UiThread requirement of
        // connectToPlayBillingService, whatever thread builds this object.
        Handler(Looper.getMainLooper()).post { connectToPlayBillingService() }
    }

    private fun billingErrorStatCollect(responseCode: Int, sku: String) {
        // Uses the response code both as number and as text; the language falls back to "ru" when
        // no localization is loaded.
        UnifyStatistics.clientBuyError(
            responseCode.toLong(),
            responseCode.toString(),
            L10n.getLocalization()?.getLanguage() ?: "ru",
            "google",
            sku
        )
    }

    /**
     * Emits only true values, so subscribers are told each time the client connects but never when
     * it drops.
     */
    override fun getBillingClientConnectedFlow(): Flowable<Boolean> =
        billingClientConnectedProcessor.filterIsTrue().share()

    override fun obtainInventory(type: ProductType, pageToken: Any?): Single<OwnedProductInfoRequestResult<Any?>> =
        io.reactivex.internal.operators.single.SingleCreate({ emitter ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(type.toGoogleType())
                .build()
            // Always carries null, so callers get a single page with no further token.
            val continuationToken = ContinuationToken<Any?>(null)
            billingClient.queryPurchasesAsync(params) { result, purchasesList ->
                val requestResult = if (!isOk(result)) {
                    // On a failed query only the token is passed, with no purchase list.
                    OwnedProductInfoRequestResult(continuationToken)
                } else {
                    OwnedProductInfoRequestResult(
                        continuationToken,
                        false,
                        purchasesList.map { purchase -> purchaseToOwnedProductInfo(purchase, type, true) }
                    )
                }
                emitter.onSuccess(requestResult)
            }
        })

    override fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String): Maybe<List<OwnedProductInfo>> {
        // Null when requestProductInfo has not yet cached details for this type or the sku is not
        // among them; the flow is then skipped and an empty list is returned.
        val details = skuDetails[productType]?.firstOrNull { it.sku == sku }
        return if (details != null) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details)
                .build()

            // Launches the screen on the UI thread, then swaps the launch result for the first
            // list pushed to billingResultProcessor by onPurchasesUpdated.
            MaybeFlatten(
                Maybe.fromCallable { billingClient.launchBillingFlow(activity, billingFlowParams) }
                    .subscribeOn(UIScheduler.uiThread()),
                { billingResult: BillingResult ->
                    if (!isOk(billingResult)) {
                        // A failed launch is recorded but the code still waits on the processor,
                        // since onPurchasesUpdated may also report the failure.
                        billingErrorStatCollect(billingResult.responseCode, sku)
                    }
                    choosedSku = sku
                    // waits for the result delivered to the purchases listener
                    billingResultProcessor.firstElement()
                }
            )
        } else Maybe.just(emptyList())

    }

    override fun consumeProduct(product: OwnedProductInfo, sku: String): Maybe<Boolean> {
        // The emitter is passed into the retry chain so a later retry can complete the same Maybe.
        return MaybeCreate({ emitter -> consumeProduct(product, sku, emitter) })
    }

    private fun consumeProduct(product: OwnedProductInfo, sku: String, emitter: MaybeEmitter<Boolean>) {
        when (product.type) {
            // Subscriptions are acknowledged, not consumed; any other type goes to consumeAsync.
            ProductType.SUBSCRIPTION -> consumeSubscription(product, emitter, sku)
            else -> consumeConsumableProduct(product, emitter, sku)
        }
    }

    private fun consumeConsumableProduct(product: OwnedProductInfo, emitter: MaybeEmitter<Boolean>, sku: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(product.purchaseToken).build()
        billingClient.consumeAsync(params) { billingResult, purchaseToken ->
            if (isOk(billingResult)) {
                emitter.onSuccess(true)
            } else {
                billingErrorStatCollect(billingResult.responseCode, sku)

                // Retries only when enabled in config and the shared counter stays within the
                // limit; with a limit of 3, the fourth failure ends with false.
                if (
                    billingClientConfig.retryConsumeConsumableProductEnabled &&
                    retryConsumeAttemptCount.incrementAndGet() <= billingClientConfig.retryConsumeAttemptCount
                ) {
                    // The delay grows linearly, for example 1000 ms base gives 1000, 2000, 3000 ms
                    // on the first three retries.
                    Handler().postDelayed(
                        { consumeConsumableProduct(product, emitter, sku) },
                        billingClientConfig.retryConsumeAttemptDelay * retryConsumeAttemptCount.get()
                    )
                } else {
                    emitter.onSuccess(false)
                }
                Log.w(TAG, "handleConsumableProduct response is " + billingResult.debugMessage)
            }
        }
    }

    private fun consumeSubscription(product: OwnedProductInfo, emitter: MaybeEmitter<Boolean>, sku: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(product.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (isOk(billingResult)) {
                // Success emits true only for a purchase not yet acknowledged; items from purchase
                // callbacks always report false there, so they yield true, while
                // already-acknowledged inventory items yield false.
                emitter.onSuccess(!product.isAcknowledged)
            } else {
                billingErrorStatCollect(billingResult.responseCode, sku)

                // Same retry rule as consumables but behind its own config switch, sharing the
                // same attempt counter.
                if (
                    billingClientConfig.retryConsumeSubscriptionEnabled &&
                    retryConsumeAttemptCount.incrementAndGet() <= billingClientConfig.retryConsumeAttemptCount
                ) {
                    Handler().postDelayed(
                        { consumeSubscription(product, emitter, sku) },
                        billingClientConfig.retryConsumeAttemptDelay * retryConsumeAttemptCount.get()
                    )
                } else {
                    emitter.onSuccess(false)
                }

                Log.w(TAG, "handleConsumableProduct response is " + billingResult.debugMessage)
            }
        }
    }

    override fun requestIsAvailable(): Single<Boolean> {
        // Reads isReady on the subscribing thread, then moves delivery to the UI thread.
        return io.reactivex.internal.operators.single.SingleFromCallable({ billingClient.isReady })
            .observeOn(UIScheduler.uiThread())
    }

    override fun requestProductInfo(billingConfig: MarketBillingItem, type: ProductType): Single<List<ProductInfo>> {
        // Without a connection this starts a reconnect and fails at once rather than waiting for
        // the setup to finish.
        if (!billingClientConnected) {
            reconnect()
            return io.reactivex.internal.operators.single.SingleCreate({ emitter ->
                emitter.onErrorIfNotDisposed(IllegalStateException("Request productInfo but billingClient not connected"))
            })
        }

        // Subscriptions are queried by the values of the subscriptions map, every other type by
        // the skus of all configured products.
        val skuList = when (type) {
            ProductType.SUBSCRIPTION -> billingConfig.subscriptions.values.toList()
            else -> billingConfig.allProducts.map { it.sku }
        }

        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type.toGoogleType())
        // Lazy, so the VIP config is parsed only when the first result item is mapped, and at most
        // once per call.
        val vipScoreConfig by lazy {
            configUseCases.getSafeJson(Config.GOOGLE_INAPPS, InappVipInfoConfig::class.java)
        }
        return io.reactivex.internal.operators.single.SingleCreate({ emitter ->
            billingClient.querySkuDetailsAsync(
                params.build()
            ) { billingResult, skuDetailsResult ->
                if (isOk(billingResult)) {
                    if (skuDetailsResult == null) {
                        emitter.onErrorIfNotDisposed(NullPointerException("empty products list for type:$type"))
                    } else {
                        // Cached before mapping so a following launchBillingFlow for this type can
                        // find the SkuDetails.
                        skuDetails.put(type, skuDetailsResult)
                        val ret = skuDetailsResult.map {
                            val sku = it.sku
                            val amount = if (type == ProductType.CONSUMABLE) {
                                // Only consumables take an amount from config; a sku missing from
                                // the config gives 0.
                                billingConfig.allProducts.firstOrNull { config -> config.sku == sku }?.amount ?: 0L
                            } else 0L
                            // vip score is looked up in diamonds, then coins, then subscriptions
                            val vipScore = vipScoreConfig.diamonds[sku]?.vipScore
                                ?: vipScoreConfig.coins[sku]?.vipScore
                                ?: vipScoreConfig.subscriptions[sku]?.vipScore
                                ?: 0L
                            // priceAmountMicros is in millionths, so 1990000 becomes 1.99.
                            ProductInfo(
                                sku,
                                it.priceAmountMicros / 1E06,
                                type,
                                it.title,
                                it.description,
                                it.priceCurrencyCode,
                                amount,
                                vipScore
                            )
                        }
                        emitter.onSuccess(ret)
                    }
                } else {
                    emitter.onErrorIfNotDisposed(
                        IllegalStateException("billingResult responseCode: " + billingResult.responseCode)
                    )
                }
            }
        })
    }

    @Synchronized
    private fun reconnect() {
        // Guards against stacking reconnects while one is pending; @Synchronized keeps the check
        // and the set below from interleaving.
        if (reconnecting.get()) return

        // The counter rises only when reconnect is enabled; once past the maximum nothing is
        // scheduled until a successful setup resets it.
        if (
            billingClientConfig.reconnectEnabled &&
            reconnectCount.incrementAndGet() <= billingClientConfig.reconnectMaxCount
        ) {
            reconnecting.set(true)
            // Config chooses between the main looper and a freshly started HandlerThread for
            // calling startConnection.
            if (billingClientConfig.inMainThread) {
                // With a 500 ms base delay the third attempt waits 1500 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    { connectToPlayBillingService() },
                    billingClientConfig.reconnectDelay * reconnectCount.get()
                )
            } else {
                val handlerThread = HandlerThread("HandlerThreadForBillingClient")
                handlerThread.start()
                Handler(handlerThread.looper).postDelayed(
                    { connectToPlayBillingService() },
                    billingClientConfig.reconnectDelay * reconnectCount.get()
                )
            }
        }
    }

    private fun isOk(result: BillingResult) = result.responseCode == BillingClient.BillingResponseCode.OK

    @UiThread
    private fun connectToPlayBillingService(): Boolean {
        // Returns false without calling startConnection when the client is already ready.
        return if (!billingClient.isReady) {
            billingClient.startConnection(this)
            true
        } else false
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Cleared whatever the outcome, so a failed setup lets the next reconnect call schedule
        // another attempt.
        billingClientConnected = isOk(result)
        reconnecting.set(false)
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                billingClientConnectedProcessor.onNext(true)
                // A success resets the backoff, so the next disconnect starts from the base delay
                // again.
                reconnectCount.set(0)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        reconnect()
        billingClientConnected = false
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val responseCode = result.responseCode
        when (responseCode) {
            // Already-owned items are not in this callback, so existing purchases are queried and
            // delivered through onQueryPurchasesResponse.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchasesAsync()
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list pushes nothing, leaving a waiting
                // launchBillingFlow pending.
                if (purchases != null) {
                    handlePurchase(purchases.toSet())
                }
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // A disconnect shows a toast and reconnects but pushes nothing to the processor.
                unavailablePaymentToastShow()
                reconnect()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                billingResultProcessor.onNext(emptyList())
            }
            else -> {
                billingResultProcessor.onNext(emptyList())
            }
        }
        // Every non-OK code, cancel included, is recorded against the sku of the current flow
        // before it is cleared.
        if (!isOk(result)) {
            billingErrorStatCollect(responseCode, choosedSku)
        }

        choosedSku = ""

    }

    private fun unavailablePaymentToastShow() {
        val message = L10n.localize("oops_payments_not_available")

        val text = SpannableString(message).apply {
            setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, message.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    private fun queryPurchasesAsync() {
        // In-app purchases are always queried; subscriptions only when the feature check passes.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this)
        if (!isSubscriptionSupported()) return
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this)
    }

    @UiThread
    private fun isSubscriptionSupported(): Boolean {
        val result: BillingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = result.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> return true
            // A disconnected service triggers a reconnect and counts as unsupported.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> reconnect()
            else -> Log.w(TAG, "isSubscriptionSupported() error: " + result.debugMessage)
        }
        return false
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchasesResult: MutableList<Purchase>) {
        // The result code is not checked; whatever list arrives is handled.
        handlePurchase(purchasesResult.toSet())
    }

    private fun handlePurchase(purchasesResult: Set<Purchase>) {
        val validPurchases: MutableSet<Purchase> = purchasesResult.size.let { HashSet<Purchase>(it) }
        // Only PURCHASED items pass; pending purchases are dropped.
        purchasesResult.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                validPurchases.add(purchase)
            }
        }

        val billingConfig = getBillingConfig()
        val consumable = mutableSetOf<Purchase>()
        val subs = mutableSetOf<Purchase>()

        // A purchase goes to consumables if any of its skus is a configured product, otherwise to
        // subscriptions, so a purchase with several skus may land in both sets.
        validPurchases.forEach { purchase -> purchase.skus.forEach { sku ->
            if (billingConfig.allProducts.map { it.sku }.contains(sku)) {
                consumable.add(purchase)
            } else {
                subs.add(purchase)
            }
        }}

        // Consumables are pushed before subscriptions as separate lists, and a waiting
        // launchBillingFlow takes only the first list emitted.
        if (consumable.isNotEmpty()) {
            handlePurchaseProducts(consumable, ProductType.CONSUMABLE)
        }

        if (subs.isNotEmpty()) {
            handlePurchaseProducts(subs, ProductType.SUBSCRIPTION)
        }
    }

    private fun handlePurchaseProducts(products: Set<Purchase>, productType: ProductType) {
        billingResultProcessor.onNext(products.map { purchase ->
            purchaseToOwnedProductInfo(purchase, productType)
        })
    }

    private fun purchaseToOwnedProductInfo(
        purchase: Purchase,
        type: ProductType,
        checkAcknowledged: Boolean = false
    ): OwnedProductInfo {
        return OwnedProductInfo(
            purchase.originalJson,
            purchase.signature,
            purchase.purchaseToken,
            type,
            if (checkAcknowledged) purchase.isAcknowledged else false
        )
    }

    override fun destroy() {
        // Closes the client connection; the processors are left as they are.
        billingClient.endConnection()
    }
}
