/*
 * Runs Huawei in-app billing for one user scope. On construction it checks whether mobile services
 * are enabled, asks the repository whether purchases are available, caches consumable and
 * subscription product info, then reads owned items that were never consumed and consumes them.
 * Consuming reports a purchase through sendProductInfo, stores the returned balance, tracks the
 * purchase value and only then consumes it with the store. createPaymentService builds a
 * HuaweiPaymentService whose wallet, service and subscription lists come from the cached products
 * matched against the billing config. Every subscription is kept in one CompositeDisposable that
 * destroy disposes, and repository work is subscribed on a single-thread scheduler.
 */
package drug.vokrug.billing.domain.huawei

import android.content.Context
import android.util.Log
import com.lannetia.billing.IHuaweiBillingServiceUseCases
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
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository
import drug.vokrug.billing.data.huawei.HuaweiServicePurchase
import drug.vokrug.billing.data.huawei.HuaweiWalletPurchase
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.MarketBillingItem
import drug.vokrug.utils.payments.impl.huawei.HuaweiPaymentService
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

@UserScope
class HuaweiBillingUseCasesImpl(
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    servicesUseCases: ICoreServiceUseCases,
    private val iapRepository: HuaweiInAppPurchaseRepository,
    private val context: Context,
    private val configUseCases: IConfigUseCases,
    private val appsFlyerRepository: IAppsFlyerRepository
): IHuaweiBillingServiceUseCases, IDestroyable {

    companion object {
        private const val TAG = "HUAWEI_IAP"
    }

    /**
     * Holds every subscription made here so destroy can cancel them together; once disposed,
     * anything added later through storeToComposite is disposed at once instead of running.
     */
    private val requests = CompositeDisposable()
    /**
     * A single worker thread runs the subscribed work one task at a time, in the order it was
     * queued.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Turns the server's cent value into dollars for tracking, e.g. 499 cents / 100.0 = 4.99.
     */
    private val centsToUsdDivisor = 100.0

    init {
        // Single.just evaluates isMobileServicesEnabled right away on the constructing thread;
        // only the later steps move onto the scheduler.
        Single.just(servicesUseCases.isMobileServicesEnabled())
            .subscribeOn(scheduler)
            .flatMap { serviceIsEnabled ->
                if (serviceIsEnabled) {
                    iapRepository.requestIsAvailable()
                } else {
                    // When services are off, false is stored here and again by doOnSuccess below,
                    // and the filter then ends the chain without requesting products or inventory.
                    iapRepository.storeAvailable(false)
                    Single.just(false)
                }
            }
            .doOnSuccess { iapRepository.storeAvailable(it) }
            .filter { it }
            .flatMap {
                // Each product request turns its error into an empty list, so a failure for one
                // type neither aborts the other nor skips storing.
                Maybe.zip(
                    iapRepository.requestProductInfo(getBillingConfig(), ProductType.CONSUMABLE)
                        .onErrorReturn {
                            CrashCollector.logException(it)
                            Log.e(TAG, "error on requestProductInfo CONSUMABLE $it")
                            emptyList()
                        }
                        .toMaybe(),
                    iapRepository.requestProductInfo(getBillingConfig(), ProductType.SUBSCRIPTION)
                        .onErrorReturn {
                            CrashCollector.logException(it)
                            Log.e(TAG, "error on requestProductInfo SUBSCRIPTION $it")
                            emptyList()
                        }
                        .toMaybe(),
                    BiFunction { products: List<ProductInfo>, subscriptions: List<ProductInfo> ->
                        Pair(products, subscriptions)
                    }
                )
            }
            .doOnSuccess { (products, subscriptions) ->
                iapRepository.storeProducts(ProductType.CONSUMABLE, products)
                // Both lists are stored before inventory is read, so getProducts and
                // getProductsFlow callers get them even if the inventory step fails.
                iapRepository.storeProducts(ProductType.SUBSCRIPTION, subscriptions)
            }
            .observeOn(scheduler)
            .flatMap {
                // unconsumed purchases and subscriptions left in the inventory
                Maybe.zip(
                    iapRepository.obtainInventory(ProductType.CONSUMABLE)
                        .onErrorReturn {
                            // A failed inventory read counts as nothing owned for that type, so
                            // the other type can still be consumed.
                            CrashCollector.logException(it)
                            Log.e(TAG, "error on obtainInventory CONSUMABLE $it")
                            emptyList()
                        }
                        .toMaybe(),
                    iapRepository.obtainInventory(ProductType.SUBSCRIPTION)
                        .onErrorReturn {
                            CrashCollector.logException(it)
                            Log.e(TAG, "error on obtainInventory SUBSCRIPTION $it")
                            emptyList()
                        }
                        .toMaybe(),
                    BiFunction { purchases: List<OwnedProductInfo>, subscriptions: List<OwnedProductInfo> ->
                        purchases + subscriptions
                    }
                ).filter { it.isNotEmpty() }
            }
            .subscribeWithLogError { consumeProductList(it) }
            .storeToComposite(requests)
    }

    /**
     * A non-null serviceCode marks a service purchase; only then can a successful consume raise
     * the message in notifyProductConsumed.
     */
    override fun consumeProduct(product: OwnedProductInfo, serviceCode: String?, unique: Long?, sku: String) {
        consume(product = product, serviceCode = serviceCode,unique = unique, sku = sku)
            .subscribeWithLogError { consumed ->
                if (consumed) {
                    notifyProductConsumed(serviceCode != null)
                }
            }
            .storeToComposite(requests)
    }

    /**
     * Each owned product is consumed concurrently through flatMapMaybe and paired with its result;
     * reduce ORs the results, e.g. [false, true] gives true, so one success is enough to notify.
     * Passing false means notifyProductConsumed never raises a message from this path.
     */
    override fun consumeProductList(products: List<OwnedProductInfo>) {
        Flowable.fromIterable(products)
            .flatMapMaybe { ownedProduct ->
                consume(ownedProduct).map { Pair(ownedProduct, it) }
            }
            .toList()
            .map { productsInfoList ->
                productsInfoList
                    .map { it.second }
                    .reduce { somethingConsumed, consumed -> somethingConsumed || consumed }
            }
            .filter { somethingConsumed -> somethingConsumed }
            .subscribeWithLogError { notifyProductConsumed(false) }
            .storeToComposite(requests)
    }

    /**
     * The two mutable lists are handed to the constructor and later refilled in place by
     * fillPaymentServiceProducts, either now or once products arrive.
     */
    override fun createPaymentService(): Single<HuaweiPaymentService> {
        val products = iapRepository.getProducts(ProductType.CONSUMABLE)
        val productsMap = products.associateBy { it.productId }
        val walletProducts = mutableListOf<WalletPurchase>()
        val serviceProducts = mutableListOf<ServicePurchase>()

        val paymentService = HuaweiPaymentService(context, walletProducts, serviceProducts)

        // With nothing cached yet, it waits for the first pair emitted by both product flows; the
        // returned Single emits the service immediately, so its lists stay empty until that pair
        // comes.
        if (productsMap.isEmpty()) {
            Flowable.zip(
                iapRepository.getProductsFlow(ProductType.CONSUMABLE),
                iapRepository.getProductsFlow(ProductType.SUBSCRIPTION),
                BiFunction { productsList: List<ProductInfo>, subs: List<ProductInfo> -> Pair(productsList, subs) }
            )
                .firstElement()
                .subscribeOn(scheduler)
                .subscribeWithLogError { (productsList, subs) ->
                    fillPaymentServiceProducts(walletProducts, serviceProducts, productsList)
                    // Subscriptions are set in the same callback, right after the lists are
                    // filled.
                    paymentService.setSubscriptions(toSubsInventory(subs))
                }
                .storeToComposite(requests)
        } else {
            // The cache is read again here rather than reusing the products value taken above.
            fillPaymentServiceProducts(
                walletProducts,
                serviceProducts,
                iapRepository.getProducts(ProductType.CONSUMABLE)
            )
            paymentService.setSubscriptions(toSubsInventory(iapRepository.getProducts(ProductType.SUBSCRIPTION)))

        }

        return Single.just(paymentService)
    }

    /**
     * Results other than SUCCESS make the Maybe complete empty, so the store consume is skipped
     * and callers see no value; any error from reporting or consuming becomes false.
     */
    private fun consume(product: OwnedProductInfo, serviceCode: String? = null, unique: Long? = null, sku: String = ""): Maybe<Boolean> =
        iapRepository.sendProductInfo(product, serviceCode, unique)
            .subscribeOn(scheduler)
            .filter { it.requestResult == RequestResult.SUCCESS }
            .doOnSuccess { result ->
                if (result.requestResult == RequestResult.SUCCESS) {
                    // Balance storing and purchase tracking both happen only when the answer
                    // carries a balance; a SUCCESS without one goes straight to the store consume.
                    result.answer?.balance?.let { balance ->
                        balanceRepository.storeBalance(balance)
                        result.answer?.let { answer ->
                            appsFlyerRepository.trackPurchase(sku, answer.centsPurchaseValue / centsToUsdDivisor)
                        }
                    }
                }
            }
            .flatMap { iapRepository.consumeProduct(product) }
            .onErrorReturn { false }

    /**
     * Cancels all pending requests, including the startup chain and any unfinished consumes.
     */
    override fun destroy() {
        requests.dispose()
    }

    /**
     * Reads the repository cache for the type; includeHidden is not passed on.
     */
    override fun getProducts(type: ProductType, includeHidden: Boolean): List<ProductInfo> =
        iapRepository.getProducts(type)

    override fun getProductsFlow(type: ProductType, includeHidden: Boolean): Flowable<List<ProductInfo>> =
        iapRepository.getProductsFlow(type)

    /**
     * Reflects the value stored by the startup chain, or whatever the repository holds before that
     * chain finishes.
     */
    override fun isAvailable(): Boolean {
        return iapRepository.isAvailable()
    }

    /**
     * Rebuilds both lists from scratch: config products are walked in config order and kept only
     * if the store returned their sku. Amount and dvCurrency come from config, price and currency
     * from the store; a sku listed in both walletProducts and purchaseProducts goes into both
     * lists.
     */
    private fun fillPaymentServiceProducts(
        walletPurchaseList: MutableList<WalletPurchase>,
        servicePurchaseList: MutableList<ServicePurchase>,
        productsList: List<ProductInfo>
    ) {
        // Clearing first makes a refill replace the entries instead of appending duplicates.
        walletPurchaseList.clear()
        servicePurchaseList.clear()
        val cfg = getBillingConfig()
        // associateBy keeps the last product when two share a productId.
        val products_map = productsList.associateBy { it.productId }
        val paymentService_productList = cfg.allProducts
            .filter { products_map.containsKey(it.sku) }
        paymentService_productList.forEach {
            // The filter above already ensures the key exists, so this throw is not reached from
            // this loop.
            val product = products_map[it.sku] ?: throw IllegalStateException("product is no exist")
            val marketPrice = product.price
            if (cfg.walletProducts.contains(it.sku)) {
                walletPurchaseList.add(
                    HuaweiWalletPurchase(
                        it.sku,
                        it.amount,
                        it.dvCurrency,
                        marketPrice,
                        product.currency
                    )
                )
            }
            if (cfg.purchaseProducts.contains(it.sku)) {
                servicePurchaseList.add(
                    HuaweiServicePurchase(
                        it.sku,
                        it.amount,
                        it.dvCurrency,
                        marketPrice,
                        product.currency
                    )
                )
            }
        }
    }

    /**
     * A new BillingConfig is built on each call; with no Huawei entry, a MarketBillingItem built
     * from false and the service name is used.
     */
    private fun getBillingConfig(): MarketBillingItem {
        return BillingConfig().marketBillingConfig
            .list[HuaweiPaymentService.NAME] ?: MarketBillingItem(false, HuaweiPaymentService.NAME)
    }

    /**
     * Maps config subscription keys to store products by the config value, e.g. {"month" ->
     * "sku_m"} with sku_m returned by the store gives {"month" -> its ProductInfo}; entries whose
     * sku the store lacks are dropped.
     */
    private fun toSubsInventory(subs: List<ProductInfo>): Map<String, ProductInfo> {
        val cfg = getBillingConfig()
        val productMap = subs.associateBy { it.productId }
        return cfg.subscriptions
            .filter { productMap.containsKey(it.value) }
            .mapValues { entry ->
                productMap[entry.value] ?: throw IllegalStateException("")
            }
    }

    /**
     * The message is raised only for a service purchase while the in-app notification config
     * reports disabled; every other case does nothing.
     */
    private fun notifyProductConsumed(serviceProvided: Boolean) {
        val enabled = configUseCases.getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java).enabled
        if (serviceProvided && !enabled) {
            MessagesUpdates().apply {
                addMessage(17, 0)
            }.raiseUpdate()
        }
    }

}
