/*
 * Connects the Google Play billing repository to the app's billing use cases. On construction it
 * starts one chain on a private single-thread scheduler. That chain waits for the billing client
 * connection, checks availability, caches the consumable and subscription product lists, and then
 * consumes any purchases still in the inventory. Each consume first reports the purchase to the
 * server, stores the returned balance and tracks the purchase, and only then consumes it with the
 * store. createPaymentService builds a GooglePaymentService from the cached products, or fills it
 * later when nothing is cached yet. Every subscription started here goes into one
 * CompositeDisposable, which destroy disposes.
 */
package drug.vokrug.billing.domain.google

import android.app.Activity
import android.content.Context
import android.util.Log
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.OwnedProductInfo
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.statistics.domain.IAppsFlyerRepository
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository
import drug.vokrug.billing.data.google.GoogleServicePurchase
import drug.vokrug.billing.data.google.GoogleWalletPurchase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.InappVipInfoConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import drug.vokrug.utils.payments.impl.google.GooglePaymentService
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * Lives in user scope. destroy must be called to stop the chain started in init and any consumes
 * still running.
 */
@UserScope
class GoogleBillingServiceUseCasesImpl(
        private val userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
        servicesUseCases: ICoreServiceUseCases,
        private val iapRepository: GoogleInAppPurchaseRepository,
        private val context: Context,
        private val configUseCases: IConfigUseCases,
        private val appsFlyerRepository: IAppsFlyerRepository,
) : IGoogleBillingServiceUseCases, IDestroyable {

    companion object {
        private const val TAG = "GOOGLE_IAP"
    }

    /**
     * Holds the init chain, each consumeProduct and consumeProductList call, and each deferred
     * payment-service fill, so that destroy can dispose them together.
     */
    private val requests = CompositeDisposable()
    /**
     * One background thread runs the init chain, the consume requests and the deferred product
     * filling, so these steps never run at the same time.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Turns the server's cents value into whole units for tracking, e.g. 499 / 100.0 = 4.99.
     */
    private val centsToUsdDivisor = 100.0

    /**
     * Renames the generated getter so it does not clash on the JVM with the private
     * getVipScoreConfig function below.
     */
    @get:JvmName("vipScoreConfigValue")
    private val vipScoreConfig by lazy {
        // Read from config once, on first use, so later config changes do not reach getVipScore.
        configUseCases.getSafeJson(Config.GOOGLE_INAPPS, InappVipInfoConfig::class.java)
    }

    init {
        // Emits once only to start the chain; the later steps never look at the flag's value.
        Flowable.just(servicesUseCases.isMobileServicesEnabled())
                .observeOn(scheduler)
                .flatMap { serviceIsEnabled ->
                    iapRepository.getBillingClientConnectedFlow()
                }
                .flatMap { billingClientIsConnected ->
                    iapRepository.requestIsAvailable().toFlowable()
                }
                .observeOn(scheduler)
                .filterIsTrue()
                .doOnNext {
                    iapRepository.storeAvailable(it)
                }
                // load consumables and subscriptions once billing is available
                .flatMapMaybe {
                    // A failed product request is logged and replaced by an empty list, so one
                    // failing product type stops neither the other type nor the chain.
                    val consumables = iapRepository.requestProductInfo(getBillingConfig(), ProductType.CONSUMABLE)
                            .onErrorReturn {
                                CrashCollector.logException(it)
                                Log.e(TAG, "error on requestProductInfo CONSUMABLE $it")
                                emptyList()
                            }
                            .toMaybe()
                    val subscriptions = iapRepository.requestProductInfo(getBillingConfig(), ProductType.SUBSCRIPTION)
                            .onErrorReturn {
                                CrashCollector.logException(it)
                                Log.e(TAG, "error on requestProductInfo SUBSCRIPTION $it")
                                emptyList()
                            }
                            .toMaybe()
                    // Both sides come from Singles that recover from errors, so each yields
                    // exactly one list and the zip always emits one pair.
                    Maybe.zip(consumables, subscriptions) { consumablesList, subscriptionsList ->
                        Pair(consumablesList, subscriptionsList)
                    }
                }
                .doOnNext { (consumables, subscriptions) ->
                    iapRepository.storeProducts(ProductType.CONSUMABLE, consumables)
                    // These cached lists are what getProducts, getProductsFlow and
                    // createPaymentService read.
                    iapRepository.storeProducts(ProductType.SUBSCRIPTION, subscriptions)
                }
                .observeOn(scheduler)
                // consume purchases left unconsumed in the inventory
                .flatMapMaybe {
                    // Joins the consumables and subscriptions found in the inventory into one
                    // list. An empty list ends this emission without calling consumeProductList.
                    Single.zip(
                            iapRepository.obtainInventory(ProductType.CONSUMABLE)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on obtainInventory CONSUMABLE $it")
                                        emptyList()
                                    },
                            iapRepository.obtainInventory(ProductType.SUBSCRIPTION)
                                    .onErrorReturn {
                                        CrashCollector.logException(it)
                                        Log.e(TAG, "error on obtainInventory SUBSCRIPTION $it")
                                        emptyList()
                                    }
                    ) { purchases, subscriptions ->
                        purchases + subscriptions
                    }.filter { it.isNotEmpty() }
                }
                .subscribeWithLogError {
                    // consumeProductList starts its own subscription, so the consumes finish
                    // separately from this chain.
                    consumeProductList(it)
                }
                .storeToComposite(requests)
    }

    /**
     * Builds a new BillingConfig on each call and looks up the Google entry. If there is no such
     * entry, it uses a MarketBillingItem built from false and the service name.
     */
    private fun getBillingConfig(): MarketBillingItem {
        return BillingConfig().marketBillingConfig.list[GooglePaymentService.NAME] ?:
                MarketBillingItem(false, GooglePaymentService.NAME)
    }

    /**
     * Returns the vip score configured for the sku in the map of the product's internal currency.
     * It returns 0 for casino chips or when the sku has no entry, e.g. a coins product missing
     * from the coins map gives 0.
     */
    private fun getVipScore(code: String, dvCurrencyCode: Long): Long {
        val dvCurrency = InternalCurrency.parseLong(dvCurrencyCode)

        val vipScoreCfg = when (dvCurrency) {
            InternalCurrency.COINS -> getVipScoreConfig().coins[code]?.vipScore
            InternalCurrency.DIAMONDS -> getVipScoreConfig().diamonds[code]?.vipScore
            InternalCurrency.CASINO_CHIPS -> null
        } ?: return 0


        return vipScoreCfg
    }

    private fun getVipScoreConfig() = vipScoreConfig

    /**
     * Reports the owned purchase to the server and consumes it with the store only after a SUCCESS
     * result. Any other result completes empty, and any error becomes false, so callers get no
     * value or false when nothing was consumed.
     */
    private fun consume(product: OwnedProductInfo,
                        serviceCode: String? = null,
                        unique: Long? = null,
                        sku: String = ""): Maybe<Boolean> {
        return iapRepository.sendProductInfo(product, serviceCode, unique)
                .subscribeOn(scheduler)
                .filter { it.requestResult == RequestResult.SUCCESS }
                .doOnSuccess { result ->
                    if (result.requestResult == RequestResult.SUCCESS && result.answer != null) {
                        // Stores the balance before tracking. If the answer or its balance is
                        // null, the block returns early and nothing is tracked, but the store
                        // consume below still runs.
                        balanceRepository.storeBalance(result.answer?.balance ?: return@doOnSuccess)
                        val answer = result.answer ?: return@doOnSuccess
                        // Inventory consumes call this with the default sku, so they are tracked
                        // under an empty sku.
                        appsFlyerRepository.trackPurchase(sku, answer.centsPurchaseValue / centsToUsdDivisor)
                    }
                }
                .flatMap {
                    // Runs only when the server accepted the purchase, so a purchase the server
                    // rejected stays unconsumed in the inventory and is retried by the init chain
                    // on the next connection.
                    iapRepository.consumeProduct(product, sku)
                }
                .onErrorReturn { false }
    }

    /**
     * Raises the message update only when a service was provided and in-app notifications are
     * turned off in config; otherwise it does nothing.
     */
    private fun notifyProductConsumed(serviceProvided: Boolean) {
        val cfg = configUseCases.getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java)

        if (serviceProvided && !cfg.enabled) {
            MessagesUpdates().apply {
                addMessage(17, 0)
            }.raiseUpdate()
        }
    }

    /**
     * Clears the caller's lists and refills them in place. Only configured products that the store
     * returned are added. A sku listed as both a wallet product and a purchase product goes into
     * both lists.
     */
    private fun fillPaymentServiceProducts(walletPurchaseList: MutableList<WalletPurchase>,
                                           servicePurchaseList: MutableList<ServicePurchase>,
                                           productsList: List<ProductInfo>) {
        walletPurchaseList.clear()
        servicePurchaseList.clear()
        val billingConfig = getBillingConfig()

        // If two products share a productId, the later one wins.
        val productInfoMap = productsList.map { it.productId to it }.toMap()

        // Keeps the order of the config and drops products the store did not return.
        val availableMarketPriceConfigs = billingConfig.allProducts.filter { productInfoMap.containsKey(it.sku) }

        availableMarketPriceConfigs.forEach { marketProduct ->
            val productInfo = productInfoMap[marketProduct.sku] ?: throw IllegalStateException("product is no exist")
            val currencyCode = productInfo.currency
            val vipScore = getVipScore(marketProduct.sku, marketProduct.dvCurrency)
            if (billingConfig.walletProducts.contains(marketProduct.sku)) {
                walletPurchaseList.add(
                        GoogleWalletPurchase(marketProduct.sku, marketProduct.amount, marketProduct.dvCurrency,
                                productInfo.price, currencyCode, vipScore)
                )
            }
            if (billingConfig.purchaseProducts.contains(marketProduct.sku)) {
                servicePurchaseList.add(
                        GoogleServicePurchase(marketProduct.sku, marketProduct.amount, marketProduct.dvCurrency,
                                productInfo.price, currencyCode, vipScore)
                )
            }
        }
    }

    /**
     * Maps each configured subscription key to the store's ProductInfo for its sku, and drops keys
     * whose sku the store did not return. E.g. a config of {a → x, b → y} with only x returned
     * gives {a → info for x}.
     */
    private fun toSubsInventory(subs: List<ProductInfo>): Map<String, ProductInfo> {
        val billingConfig = getBillingConfig()
        val productInfoMap = subs.map { it.productId to it }.toMap()
        return billingConfig.subscriptions
                .filter { productInfoMap.containsKey(it.value) }
                .map { it.key to it.value }
                .toMap()
                .mapValues { productInfoMap[it.value] ?: throw IllegalStateException("") }
    }

    /**
     * Used for one known purchase. It notifies only when the consume yields true, passing whether
     * a service code was given.
     */
    override fun consumeProduct(product: OwnedProductInfo, serviceCode: String?, unique: Long?, sku: String) {
        consume(product, serviceCode, unique, sku)
                .subscribeWithLogError { consumed ->
                    if (consumed) {
                        notifyProductConsumed(serviceCode != null)
                    }
                }
                .storeToComposite(requests)
    }

    /**
     * Consumes the products one after another in list order, with no service code, unique value or
     * sku. Products whose consume yields no value are left out of the results. If at least one
     * consume returned true, it notifies once with false.
     */
    override fun consumeProductList(products: List<OwnedProductInfo>) {
        Flowable.fromIterable(products)
                .concatMapMaybe { ownedProduct ->
                    consume(ownedProduct).map { Pair(ownedProduct, it) }
                }
                .doOnNext { (ownedProduct, consumed) -> }
                .toList()
                .map { productsInfoList ->
                    productsInfoList.map { it.second }.reduce { acc, consumed -> acc || consumed }
                }
                .filter { somethingConsumed -> somethingConsumed }
                .subscribeWithLogError {
                    notifyProductConsumed(false)
                }
                .storeToComposite(requests)
    }

    /**
     * Returns the service at once. When the cache is empty, its lists start empty and are filled
     * later on the scheduler.
     */
    override fun createPaymentService(): Single<GooglePaymentService> {
        val products = iapRepository.getProducts(ProductType.CONSUMABLE)
        val productsMap = products.map { it.productId to it }.toMap()
        productsMap.toString()

        val walletPurchaseList = mutableListOf<WalletPurchase>()
        val servicePurchaseList = mutableListOf<ServicePurchase>()
        val paymentService = GooglePaymentService(context, walletPurchaseList, servicePurchaseList, emptyList())

        // An empty cache means the init chain has not stored products yet. firstElement takes only
        // the first pair once both flows have emitted.
        if (productsMap.isEmpty()) {
            Flowable.combineLatest(
                    iapRepository.getProductsFlow(ProductType.CONSUMABLE),
                    iapRepository.getProductsFlow(ProductType.SUBSCRIPTION),
                    BiFunction<List<ProductInfo>, List<ProductInfo>, Pair<List<ProductInfo>, List<ProductInfo>>> { p1, p2 -> Pair(p1, p2) }
            ).firstElement()
                    .subscribeOn(scheduler)
                    .subscribeWithLogError { (consumables, subscriptions) ->
                        fillPaymentServiceProducts(walletPurchaseList, servicePurchaseList, consumables)
                        paymentService.setSubscriptions(toSubsInventory(subscriptions))
                    }
                    .storeToComposite(requests)
        } else {
            // Products are already cached, so the lists are filled before the service is returned.
            fillPaymentServiceProducts(walletPurchaseList, servicePurchaseList, iapRepository.getProducts(ProductType.CONSUMABLE))
            paymentService.setSubscriptions(toSubsInventory(iapRepository.getProducts(ProductType.SUBSCRIPTION)))
        }

        return Single.just(paymentService)
    }

    /**
     * Disposes the init chain and every pending consume or fill. The scheduler's thread is not
     * shut down here.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * includeHidden is not used; this returns the repository's cached list for the type.
     */
    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        return iapRepository.getProducts(type)
    }

    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> {
        return iapRepository.getProductsFlow(type)
    }

    override fun isAvailable(): Boolean {
        return iapRepository.isAvailable()
    }

    override fun launchBillingFlow(activity: Activity, productType: ProductType, sku: String) =
            iapRepository.launchBillingFlow(activity, productType, sku)
}

/**
 * Maps a subscription to the Play Billing "subs" type and every other product type to "inapp".
 */
fun ProductType.toGoogleType(): String {
    return when (this) {
        ProductType.SUBSCRIPTION -> "subs"
        else -> "inapp"
    }
}
