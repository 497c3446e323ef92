/*
 * Works out how purchases are priced and presented during sales, and tracks the purchase flows
 * that are waiting on a result. Coin amounts and JSON tier descriptions come from the sale
 * settings in SalesUseCases. A separate per-service BillingState comes from the store sale state
 * and the diamond config, and the amount, benefit and old-price methods read from that state.
 * Purchase executors are registered in a map under their unique id. Their outcomes are pushed to a
 * processor that callers subscribe to. Background subscriptions are collected in one composite
 * that destroy clears.
 */
package drug.vokrug.billing.domain

import com.google.gson.Gson
import com.lannetia.billing.BillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.billing.balance.domain.CurrencyConfig
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.SaleTierItem

import drug.vokrug.L10n
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.IPurchase
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.LeaveWalletAction
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaymentServiceState
import drug.vokrug.billing.PurchaseInfo
import drug.vokrug.billing.WalletOpenReason
import drug.vokrug.billing.data.LeaveWalletRequestParams
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.sales.domain.Sale
import drug.vokrug.sales.domain.SalesUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.impl.Billing

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class BillingUseCases @Inject constructor(
        private val billing: Billing,
        private val sales: SalesUseCases,
        private val configUseCases: IConfigUseCases,
        private val currentUserInfo: CurrentUserInfo
) : IBillingUseCases, IDestroyable {

    /**
     * Keyed by each executor's unique id, so registering a second executor with the same id
     * silently replaces the first. Entries stay until removePurchaseExecutor, purchasedFromWallet,
     * or purchased with needRemove takes them out.
     */
    private val purchaseExecutorMap: MutableMap<Long, IPurchaseExecutor> = LinkedHashMap()
    /**
     * Hot stream with no replay: a subscriber sees only outcomes emitted after it subscribes. It
     * is fed by CANCEL from removePurchaseExecutor and by executor answers from purchased.
     */
    private val purchaseInfoProcessor: PublishProcessor<PurchaseInfo> = PublishProcessor.create()
    /**
     * Holds the subscriptions started by purchased and trackLeaveWallet, so that destroy can
     * dispose any that are still running.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun destroy() {
        // clear disposes the held subscriptions but leaves the composite usable, so later
        // purchased or trackLeaveWallet calls can still add to it.
        compositeDisposable.clear()
    }

    override fun presentPaidServiceForAnswer(): Flowable<PaidService> {
        // Emits each paid service whose code is "c", using the filter in getPaidService.
        return getPaidService("c")
    }

    private fun getPaidService(serviceCode: String): Flowable<PaidService> {
        // Every emission of the service map is flattened into its values. A later map emission
        // re-emits matching services, so a subscriber may receive the same service more than once.
        return billing.rxPaidServices
                .flatMap { paidServiceCollectionMap -> Flowable.fromIterable(paidServiceCollectionMap.values) }
                .filter { o -> o.code == serviceCode }
    }

    override fun needConfirmPayment(): Boolean {
        return configUseCases.getBoolean(Config.NEW_PAID_CONFIRM)
    }

    override fun isSaleEnabledForService(@UnifyStatistics.PaymentServiceType paymentServiceName: String, dvCurrencyId: Long): Flowable<Boolean> {
        // Any currency other than purchased coins returns a single false without subscribing to
        // sales.
        if (dvCurrencyId != DvCurrency.COIN_PURCHASED.code) return Flowable.just(false)
        // True while the sale is active and some purchase entry is "all" or starts with the
        // service name. For example, entry "svc.pack1" matches service "svc". This prefix match is
        // looser than the exact match in getPurchasePriceState.
        return sales.getSaleState().map { (active, sale) ->
            dvCurrencyId == DvCurrency.COIN_PURCHASED.code && active && sale.purchases.any {
                it == "all" ||
                        it.startsWith(paymentServiceName)
            }
        }
    }

    override fun getPurchaseChargedCoins(paymentService: IPaymentService, item: IPurchase, currencyCode: Long): Flowable<Pair<Int, Boolean>> {
        // The sale is treated as applying only when it is active and the currency is purchased
        // coins. Otherwise the pair carries the unmodified amount and false.
        return sales.getSaleState().map { (active, sale) ->
            getPurchasePriceState(paymentService, item, active && currencyCode == DvCurrency.COIN_PURCHASED.code, sale)
        }
    }

    /**
     * Returns the charged amount and whether the item is in the sale. A null sale gives the base
     * amount and false. Example: an amount of 100, a multiplier of 2 and a sale listing "svc.t1"
     * for service "svc" and item code "t1" give (200, true).
     */
    private fun getPurchasePriceState(paymentService: IPaymentService, item: IPurchase, active: Boolean, sale: Sale?): Pair<Int, Boolean> {
        if (sale == null) return Pair(item.dvCurrencyAmount.toInt(), false)
        var chargedCoins = item.dvCurrencyAmount
        var inSale = false
        if (active) {
            // The sale covers this exact purchase, every purchase, or every purchase of the payment service
            val purchase = "${paymentService.name}.${item.code}"
            // The exact "service.code" entry is checked first. Otherwise the item is in the sale
            // if any entry is "all" or equals the service name exactly.
            inSale = if (!sale.purchases.contains(purchase)) {
                sale.purchases.any { it == "all" || it == paymentService.name }
            } else {
                true
            }
        }
        if (inSale) {
            // The multiplier is converted with toInt before multiplying, and is applied only to
            // items found in the sale.
            chargedCoins *= sale.multiplier.toInt()
        }

        return Pair(chargedCoins.toInt(), inSale)
    }

    override fun isSaleItem(paymentService: IPaymentService, item: IPurchase, dvCurrencyId: Long): Flowable<Boolean> {
        // Goes through the same price state as getPurchaseChargedCoins and keeps only the in-sale
        // flag.
        if (dvCurrencyId != DvCurrency.COIN_PURCHASED.code) return Flowable.just(false)
        return getPurchaseChargedCoins(paymentService, item, dvCurrencyId)
                .map { it.second }
    }

    override fun getPurchasesInfo(paymentService: IPaymentService?, possiblePurchases: List<IPurchase>?, promoted: IPurchase?, currencyType: String): String {
        // If any of the three inputs is null, the result is an empty string instead of JSON.
        if (paymentService == null || possiblePurchases == null || promoted == null) return ""
        // The active sale is read once and used for every tier. Gson then serializes the list of
        // TierInfo objects as a JSON array in the same order as possiblePurchases.
        return sales.getSingleActiveSale()
                .let { sale ->
                    possiblePurchases
                            .asSequence()
                            .map { tierInfo(paymentService, it, sale, it == promoted, currencyType) }
                            .toList()
                }
                .let { Gson().toJson(it) }
    }

    private fun tierInfo(paymentService: IPaymentService, purchase: IPurchase, sale: Sale?, promoted: Boolean, currencyType: String): TierInfo {
        // Passes true as the active flag, so any sale returned by getSingleActiveSale is applied
        // without the currency check used in getPurchaseChargedCoins.
        val (amount, inSale) = getPurchasePriceState(paymentService, purchase, true, sale)
        return TierInfo(
                purchase.code,
                amount,
                currencyType,
                purchase.currency,
                purchase.cost,
                when {
                    // SALE takes precedence, so a promoted item that is also in the sale is
                    // reported as SALE rather than POPULAR.
                    inSale -> PromoteType.SALE
                    promoted -> PromoteType.POPULAR
                    else -> PromoteType.NONE
                },
                sale?.id ?: ""
        )
    }

    override fun getPurchaseTierInfo(paymentService: IPaymentService, item: IPurchase, promoted: Boolean, currencyType: String): String {
        // Builds the same single-tier JSON object that getPurchasesInfo builds for each element of
        // its array.
        val sale: Sale? = sales.getSingleActiveSale()
        return Gson().toJson(tierInfo(paymentService, item, sale, promoted, currencyType))
    }

    fun getPriceText(purchase: IPurchase): String {
        // The config flag chooses between the two text builders. The old builder can also format a
        // numeric forced price.
        return if (Config.WALLET_PURCHASE_COST_FIX.getBoolean()) {
            newPriceText(purchase)
        } else {
            oldPriceText(purchase)
        }
    }

    private fun newPriceText(purchase: IPurchase): String {
        // A non-empty forced text wins. Otherwise the localized "billing_cost" text is built from
        // the cost and currency, and a null result becomes an empty string.
        var priceText = purchase.forcedPriceText
        if (priceText.isNullOrEmpty()) {
            priceText = L10n.localize("billing_cost", purchase.cost, purchase.currency)
        }
        return priceText ?: ""
    }

    private fun oldPriceText(purchase: IPurchase): String {
        var priceText: String?
        if (purchase.forcedPricePossible && purchase.forcedPrice != null) {
            // The property is read again through requireNotNull because a property of another
            // object is not smart-cast. The call throws if that second read returns null.
            val forcedPrice = requireNotNull(purchase.forcedPrice)
            // Whole values are printed without decimals and others with two. For example, 199.0
            // gives "199" and 199.5 gives "199.50". String.format uses the default locale, so the
            // decimal separator can vary.
            val priceStr = if (forcedPrice == Math.rint(forcedPrice)) {
                String.format("%d", forcedPrice.toInt())
            } else {
                String.format("%.2f", forcedPrice)
            }
            priceText = L10n.localize("billing_cost", priceStr, purchase.currency)
        } else {
            // Without a usable forced price, this falls back to the same logic as newPriceText.
            priceText = purchase.forcedPriceText
            if (priceText.isNullOrEmpty()) {
                priceText = L10n.localize("billing_cost", purchase.cost, purchase.currency)
            }
        }
        return priceText ?: ""
    }

    override fun trackWalletOpenReason(reason: WalletOpenReason) {
        // Pushes the reason into billing's wallet-reason holder, where getWalletShowReason reads
        // it back.
        billing.getWalletOpeningReason().onNext(reason)
    }

    override fun getWalletShowReason(): WalletOpenReason {
        // Expects a reason to have been tracked first; if no value is held, !! throws a
        // NullPointerException.
        return billing.getWalletOpeningReason().value!!
    }

    override fun addPurchaseExecutor(executor: IPurchaseExecutor): Long {
        // The executor's own unique id is the key and is returned so the caller can refer to the
        // executor later.
        purchaseExecutorMap[executor.unique] = executor
        return executor.unique
    }

    override fun removePurchaseExecutor(unique: Long) {
        // CANCEL is published only when an executor was actually registered under the id, so
        // removing an unknown id emits nothing.
        if (purchaseExecutorMap.remove(unique) != null) {
            purchaseInfoProcessor.onNext(PurchaseInfo(unique, IPurchaseExecutor.AnswerType.CANCEL))
        }
    }

    override fun purchased(unique: Long?, needRemove: Boolean) {
        // A null id, or an id with no executor, does nothing.
        if (unique == null) return
        // needRemove decides whether the executor is dropped or kept for further answers. Its
        // purchased() stream may be null, in which case nothing is published.
        val answerType = (if (needRemove) purchaseExecutorMap.remove(unique) else purchaseExecutorMap[unique])?.purchased()
        if (answerType != null) {
            // Errors are passed to handleThrowable and swallowed, so the shared processor never
            // receives an error. Each answer type is published with the id, and the subscription
            // is stored so destroy can dispose it.
            answerType.doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { type -> purchaseInfoProcessor.onNext(PurchaseInfo(unique, type)) }
                    ?.storeToComposite(compositeDisposable)
        }
    }

    override fun purchasedFromWallet(unique: Long, cost: Int): Maybe<PurchaseInfo> {
        // The executor is always removed, even when its wallet purchase yields no stream. Unlike
        // purchased, the outcome goes back to the caller and is not published to the processor.
        val executor = purchaseExecutorMap.remove(unique)
        if (executor != null) {
            // An empty Maybe is returned when the executor gives no stream or when no executor is
            // registered.
            return executor.purchasedFromWallet(cost)?.let {
                it.map { answerType -> PurchaseInfo(unique, answerType) }
            } ?: Maybe.empty()
        }
        return Maybe.empty()
    }

    override fun isPurchaseExecutorExist(unique: Long): Boolean {
        return purchaseExecutorMap.contains(unique)
    }

    override fun getPurchasingInfoFlow(): Flowable<PurchaseInfo> {
        // Exposes the processor directly; see its field comment for what a late subscriber misses.
        return purchaseInfoProcessor
    }

    override fun isDiamondsEnabledFlow(): Flowable<Boolean> =
            configUseCases.getJsonFlow(Config.CURRENCY, CurrencyConfig::class.java)
                    .map {
                        // Each config emission is checked against the user's region and country as
                        // they stand at the time of that emission.
                        it.diamondsRegions.isEnabled(
                                currentUserInfo.regionId, currentUserInfo.country
                        )
                    }

    /**
     * Synchronous version: a missing config or missing diamondsRegions gives false.
     */
    override fun isDiamondsEnabled(): Boolean =
            configUseCases.getJson(Config.CURRENCY, CurrencyConfig::class.java)
                    ?.diamondsRegions?.isEnabled(
                    currentUserInfo.regionId, currentUserInfo.country
            ) ?: false

    override fun hasEnoughMoney(serviceCost: Int, currency: DvCurrency?): Boolean {
        // If there is no balance repository or no balance, the answer is false.
        val balance = Components.getBalanceRepository()?.getBalance() ?: return false
        // A balance that would end at exactly zero still counts as enough; other currencies give
        // false.
        return when (currency) {
            DvCurrency.COIN_PURCHASED -> balance.coins - serviceCost >= 0
            DvCurrency.DIAMOND -> balance.diamonds - serviceCost >= 0
            else -> false
        }
    }

    override fun debitMoney(serviceCost: Int) {
        // Without a balance repository the debit is silently skipped.
        val balanceRepository = Components.getBalanceRepository() ?: return
        // Read, debit and store as one step for calls through this instance.
        synchronized(this) {
            balanceRepository.getBalance().apply {
                // Only coins are debited, whatever currency hasEnoughMoney was checked with. The
                // fetched balance is changed in place and then stored.
                debitCoins(serviceCost.toLong())
                balanceRepository.storeBalance(this)
            }
        }
    }

    /**
     * A method is enabled when billing has built a payment service under its name.
     */
    override fun isPaymentMethodEnabled(paymentMethodCode: String): Boolean {
        return billing.getPaymentServices(null).any { it.name == paymentMethodCode }
    }

    override fun sortServices(services: List<IPaymentService>): List<IPaymentService> {
        // A fresh BillingConfig is built on each call.
        val config = BillingConfig()
        // With a valid config, services come out in config order and services it does not name
        // are dropped; otherwise the list is returned as given.
        return if (config.valid) {
            // Example: config order [a, b, c] and services [c, x, a] give [a, c]. A name listed
            // twice in the config would put that service in the result twice.
            config.order.mapNotNull { name -> services.find { it.name == name } }
        } else {
            services
        }
    }

    override fun trackLeaveWallet(action: LeaveWalletAction) {
        // Only leaving the wallet with a paid service attached is reported, and the request
        // carries just the currency. If the data source is absent nothing is sent, and request
        // errors are logged and swallowed.
        if (action.paidService == null) return
        Components.getBillingServerDataSource()
                ?.requestLeaveWalletWithoutPurchase(LeaveWalletRequestParams(action.currency))
                ?.doOnError { handleThrowable(it) }
                ?.onErrorComplete()
                ?.subscribe()
                ?.storeToComposite(compositeDisposable)
    }

    private fun getProducts(paymentServiceName: String, type: ProductType, includeHidden: Boolean): List<ProductInfo> {
        // Picks the store's use cases from the payment service name. An unknown name, or a null
        // use case, yields an empty product list.
        val useCases: BillingServiceUseCases? = when (paymentServiceName) {
            InAppPurchaseService.YOOKASSA.code -> Components.getYooKassaBillingServiceUseCases()
            InAppPurchaseService.GOOGLE.code -> Components.getGoogleBillingServiceUseCases()
            InAppPurchaseService.HUAWEI.code -> Components.getHuaweiBillingServiceUseCases()
            // SMS via Google Play sells from the Google product list.
            InAppPurchaseService.SMS_GOOGLE_PLAY.code -> Components.getGoogleBillingServiceUseCases()
            else -> null
        }
        return useCases?.getProducts(type, includeHidden) ?: emptyList()
    }

    private fun isSaleActiveForService(paymentServiceName: String, internalCurrency: InternalCurrency, saleState: SaleState): Boolean {
        // The sale must be active and in the given currency, and either list "all" or have some
        // method entry that contains the service name. For example, entry "svc.x" matches "svc".
        return saleState.active &&
                internalCurrency == saleState.sale.internalCurrency &&
                ("all" in saleState.sale.paymentMethods ||
                        saleState.sale.paymentMethods.any { paymentServiceName in it })
    }

    /**
     * One state per payment service billing has built, each with its consumable products and the
     * sale state of the store sales (only its own tier pack).
     */
    override fun getBillingState(includeHidden: Boolean): Flowable<BillingState> {
        // Without a sales use case the stream completes at once and never emits a state.
        val storeSales = Components.getISalesUseCases() ?: return Flowable.empty()
        // Emits only after both sources have emitted, then again on every change of either. Each
        // emission rebuilds every service and loads its products synchronously.
        return Flowable.combineLatest(
                storeSales.getSaleState(),
                isDiamondsEnabledFlow(),
                BiFunction<SaleState, Boolean, BillingState> { saleState, diamondsEnabled ->
                    val services = billing.getPaymentServices(true).map { service ->
                        val coinsActive = isSaleActiveForService(service.name, InternalCurrency.COINS, saleState)
                        // A diamond sale counts only when diamonds are enabled for the current
                        // user.
                        val diamondActive = diamondsEnabled && isSaleActiveForService(service.name, InternalCurrency.DIAMONDS, saleState)
                        val name = InAppPurchaseService.getByPaymentServiceName(service.name)
                        val tierPacks = saleState.sale.saleTierPack[name] ?: emptyList()
                        // Each service gets a copy of the sale trimmed to its own tier pack. An
                        // unrecognized service name gets an empty pack, so tierItem finds nothing
                        // for it.
                        val serviceSale = saleState.sale.copy(
                                saleTierPack = name?.let { linkedMapOf(it to tierPacks) } ?: linkedMapOf()
                        )
                        // The sale is marked active if it applies to this service in either coins
                        // or diamonds.
                        PaymentServiceState(
                                service,
                                getProducts(service.name, ProductType.CONSUMABLE, includeHidden),
                                SaleState(serviceSale, coinsActive || diamondActive)
                        )
                    }
                    BillingState(services)
                }
        )
    }

    /**
     * Services are matched by equality with paymentService. If getBillingState completes without
     * emitting, the Maybe is empty.
     */
    override fun getProductInfoMaybe(tierCode: String, paymentService: IPaymentService?): Maybe<ProductInfo?> {
        // The first state, hidden products included; an absent service surfaces as an error.
        return getBillingState(includeHidden = true)
                .firstElement()
                .map { state ->
                    state.services
                            .first { it.service == paymentService }
                            .products.firstOrNull { it.productId == tierCode }
                }
    }

    private fun tierCount(item: SaleTierItem, internalCurrency: InternalCurrency): Long = when (internalCurrency) {
        InternalCurrency.COINS -> item.coinsCount
        InternalCurrency.DIAMONDS -> item.diamondsCount
        InternalCurrency.CASINO_CHIPS -> item.chipsCount
    }

    /**
     * Finds the tier item in this service's pack whose new-price SKU equals the product id. Null
     * means no pack or no matching item.
     */
    private fun tierItem(productId: String, serviceState: PaymentServiceState): SaleTierItem? =
            serviceState.saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]
                    ?.firstOrNull { it.newPriceSkuCode == productId }

    override fun getInternalCurrencyAmount(
            productId: String,
            currencyAmount: Long,
            internalCurrency: InternalCurrency,
            serviceState: PaymentServiceState
    ): Long {
        val saleState = serviceState.saleState
        // Outside an active sale in this currency the amount is returned unchanged.
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency) {
            // A plain sale multiplies the amount.
            if (!saleState.sale.isTierSale()) {
                // Example: a multiplier of 2 and an amount of 100 give 200.
                return saleState.sale.multiplier * currencyAmount
            }
            val item = tierItem(productId, serviceState) ?: return currencyAmount
            // This appearance keeps the amount and shows the extra separately as a benefit.
            if (item.appearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT) {
                return currencyAmount
            }
            // The tier's count replaces the amount entirely. For example, a coins count of 150 is
            // returned instead of a store amount of 100.
            return tierCount(item, internalCurrency)
        }
        return currencyAmount
    }

    override fun getInternalCurrencyBenefit(
            productId: String,
            internalCurrency: InternalCurrency,
            serviceState: PaymentServiceState
    ): Int? {
        val saleState = serviceState.saleState
        // Null unless a tier sale in this currency is active for the service.
        if (!saleState.active || saleState.sale.internalCurrency != internalCurrency || !saleState.sale.isTierSale()) {
            return null
        }
        val item = tierItem(productId, serviceState) ?: return null
        // The old product is looked up among this service's products by the tier's old-price SKU.
        val oldProduct = serviceState.products.firstOrNull { it.productId == item.oldPriceSkuCode }
        return when (item.appearance) {
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE -> null
            // The benefit shown here is the old product's amount itself, not a difference.
            SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> oldProduct?.purchaseAmount?.toInt()
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> {
                // Example: a tier count of 150 and an old SKU amount of 100 give a benefit of 50.
                if (oldProduct == null) return null
                // The benefit is the difference from the old SKU's amount.
                tierCount(item, internalCurrency).toInt() - oldProduct.purchaseAmount.toInt()
            }
            // The bonus is shown in the other currency of the combo.
            SaleTierAppearance.PRICE_AMOUNT_COMBO -> when (internalCurrency) {
                // Example: a coin tier item with a diamonds count of 5 returns 5.
                InternalCurrency.COINS -> item.diamondsCount
                InternalCurrency.DIAMONDS -> item.coinsCount
                InternalCurrency.CASINO_CHIPS -> item.chipsCount
            }.toInt()
            SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> item.chipsCount.toInt()
            // Compared against the new SKU's own amount.
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT -> {
                // Example: a tier count of 150 and a new SKU amount of 120 give 30. Without the
                // new product the result is null.
                val newProduct = serviceState.products.firstOrNull { it.productId == item.newPriceSkuCode }
                        ?: return null
                tierCount(item, internalCurrency).toInt() - newProduct.purchaseAmount.toInt()
            }
        }
    }

    override fun getOldCurrencyAmount(
            productId: String,
            currencyAmount: Long,
            internalCurrency: InternalCurrency,
            serviceState: PaymentServiceState
    ): Int? {
        val saleState = serviceState.saleState
        // Outside an active sale in this currency there is no old amount.
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency) {
            val appearances = arrayOf(
                    SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT,
                    SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT
            )
            // For tier sales the old amount shows only for appearances that display it.
            if (saleState.sale.isTierSale() && tierItem(productId, serviceState)?.appearance !in appearances) {
                return null
            }
            // For a plain sale this is the amount passed in, before getInternalCurrencyAmount
            // applies the multiplier.
            return currencyAmount.toInt()
        }
        return null
    }

    override fun getOldPrice(
            productId: String,
            internalCurrency: InternalCurrency,
            serviceState: PaymentServiceState
    ): Int? {
        val saleState = serviceState.saleState
        // An active plain sale in this currency has no old price. In every other case, including
        // an inactive sale, the tier lookup below still runs.
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency && !saleState.sale.isTierSale()) {
            return null
        }
        val item = tierItem(productId, serviceState) ?: return null
        val appearances = listOf(
                SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE,
                SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
                SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT
        )
        if (!appearances.contains(item.appearance)) {
            return null
        }
        // The old price is the old SKU's product price for this service, or null when that product
        // is missing.
        return serviceState.products
                .firstOrNull { it.productId == item.oldPriceSkuCode }
                ?.price?.toInt()
    }
}
