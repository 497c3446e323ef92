/*
 * Coordinates billing for the signed-in user. It keeps the repository's list of available payment
 * methods current, both after each login and from methods the repository pushes. It combines that
 * list with the sale state and the diamonds config into a BillingState stream. The pricing helpers
 * read each service's narrowed sale state to work out the amounts, benefits and old prices shown
 * for sale tiers. Purchase executors are registered by their unique id, then looked up or removed
 * when a purchase ends, and their results go out through one shared processor. Subscriptions are
 * collected in a CompositeDisposable that destroy disposes.
 */
package drug.vokrug.billing.domain

import com.google.gson.Gson
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import com.lannetia.billing.ProductType
import com.lannetia.billing.balance.domain.CurrencyConfig
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.domain.SalesUseCases
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IBalanceRepository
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
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.impl.Billing
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

/**
 * Scoped to the user; the two subscriptions in init start at construction and run until destroy is
 * called.
 */
@UserScope
class BillingUseCasesImpl(
    private val billing: Billing,
    private val sales: SalesUseCases,
    private val configUseCases: IConfigUseCases,
    private val currentUserInfo: CurrentUserInfo,
    loginService: ILoginService,
    private val billingRepository: IBillingRepository,
    private val loginCounterUseCases: ILoginCounterUseCases,
    private val yooKassa: IYooKassaBillingServiceUseCases,
    private val google: IGoogleBillingServiceUseCases,
    private val huawei: IHuaweiBillingServiceUseCases,
    private val qiwi: IQiwiBillingUseCases,
    private val balanceRepository: IBalanceRepository
) : IBillingUseCases, IDestroyable {

    /**
     * Executors keyed by their unique id. addPurchaseExecutor keeps the first executor registered
     * for an id, and purchased, purchasedFromWallet and removePurchaseExecutor read or remove
     * entries here.
     */
    private val purchaseExecutorMap = mutableMapOf<Long, IPurchaseExecutor>()
    /**
     * PublishProcessor does not replay, so subscribers of getPurchasingInfoFlow only see events
     * emitted after they subscribe. Events are both purchase results from purchased and the CANCEL
     * events from removePurchaseExecutor.
     */
    private val purchaseInfoProcessor = PublishProcessor.create<PurchaseInfo>()

    /**
     * Holds the init subscriptions plus the ones started by purchased and trackLeaveWallet, so
     * that destroy can end all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // On each LOGIN or RELOGIN state, asks the server which payment methods are available. The
        // method list is stored only when the request succeeded and returned a non-null list;
        // every other login state is filtered out.
        compositeDisposable.add(
            loginService.loginState
                .subscribeOnIO()
                .filter { state -> state in arrayOf(ILoginService.LoginState.LOGIN, ILoginService.LoginState.RELOGIN) }
                .flatMapMaybe {
                    // The login counters since install and since update are read at request time,
                    // so each new login sends the current counts. An empty Maybe stores nothing.
                    billingRepository.requestPaymentMethodsAvailability(
                        loginCounterUseCases.getLoginCounterAfterInstall(),
                        loginCounterUseCases.getLoginCounterAfterUpdate()
                    )
                }
                .subscribeWithLogError { (result, methods) ->
                    if (result == RequestResult.SUCCESS && methods != null) {
                        billingRepository.storeAvailableMethods(methods)
                    }
                }
        )

        // Also stores method lists pushed by the repository's listener, so the available-methods
        // flow used by getBillingState updates without a new login.
        compositeDisposable.add(
            billingRepository.listenPaymentMethodsAvailability()
                .subscribeOnIO()
                .subscribeWithLogError(billingRepository::storeAvailableMethods)
        )
    }

    /**
     * Uses first, so it throws NoSuchElementException when no service in the state equals
     * paymentService, including when paymentService is null. A product id that is missing from the
     * service gives null.
     */
    private fun findProduct(
        state: BillingState,
        tierCode: String,
        paymentService: IPaymentService?
    ): ProductInfo? {
        return state.services
            .first { it.service == paymentService }
            .products.firstOrNull { it.productId == tierCode }
    }

    /**
     * Flattens each emitted map into its values and keeps those whose code matches. Every new
     * emission of rxPaidServices emits the matches again, so the same service can arrive several
     * times.
     */
    private fun getPaidService(serviceCode: String): Flowable<PaidService> {
        return billing.rxPaidServices
            .map { it.values }
            .concatMapEager { Flowable.fromIterable(it) }
            .filter { it.code == serviceCode }
    }

    /**
     * Picks the provider by payment service code. SMS through Google Play reuses the Google
     * product list, and any unknown code gives an empty list.
     */
    private fun getPossiblePurchases(
        @UnifyStatistics.PaymentServiceType paymentServiceName: String,
        type: ProductType,
        includeHidden: Boolean
    ): List<ProductInfo> {
        return when (paymentServiceName) {
            InAppPurchaseService.YOOKASSA.code -> yooKassa.getProducts(type, includeHidden)
            InAppPurchaseService.GOOGLE.code -> google.getProducts(type, includeHidden)
            InAppPurchaseService.HUAWEI.code -> huawei.getProducts(type, includeHidden)
            InAppPurchaseService.QIWI.code -> qiwi.getProducts(type, includeHidden)
            InAppPurchaseService.SMS_GOOGLE_PLAY.code -> google.getProducts(type, includeHidden)
            else -> emptyList()
        }
    }

    // Returns the charged amount and whether the sale multiplier applies to this item.
    private fun getPurchasePriceState(
        paymentService: IPaymentService,
        item: IPurchase,
        active: Boolean,
        sale: Sale?
    ): Pair<Int, Boolean> {
        // Without a sale, the item's amount is charged unchanged and the sale flag is false.
        return if (sale == null) {
            item.dvCurrencyAmount.toInt() to false
        } else {
            // The sale matches only when active is true and its payment methods contain
            // "service.item", the service name alone, or "all". Example: for service S and item T,
            // any of the lists ["S.T"], ["S"] or ["all"] matches.
            val saleMatches = ("${paymentService.name}.${item.code}").let { code ->
                active && (code in sale.paymentMethods || paymentService.name in sale.paymentMethods || "all" in sale.paymentMethods)
            }
            // The multiplier is converted to Int before multiplying. For example, an amount of 100
            // with multiplier 3 gives 300; without a match the plain amount is kept.
            val cost = if (saleMatches) item.dvCurrencyAmount * sale.multiplier.toInt() else item.dvCurrencyAmount
            cost.toInt() to saleMatches
        }
    }

    /**
     * True only when the sale is active, targets this internal currency, and either lists "all" or
     * has an entry that contains the service name as a substring. So an entry "S.T" also enables
     * service S for the whole currency.
     */
    private fun isSaleActiveForService(@UnifyStatistics.PaymentServiceType paymentServiceName: String, internalCurrency: InternalCurrency, saleState: SaleState): Boolean {
        return saleState.active &&
                internalCurrency == saleState.sale.internalCurrency &&
                ("all" in saleState.sale.paymentMethods ||
                        saleState.sale.paymentMethods.any { paymentServiceName in it })
    }

    /**
     * Builds one tier entry. The sale is passed as active, so only whether it matches the item
     * decides the promote type. SALE wins over POPULAR.
     */
    private fun tierInfo(
        paymentService: IPaymentService,
        purchase: IPurchase,
        sale: Sale?,
        promoted: Boolean,
        currencyType: String
    ): TierInfo {
        val (coins, active) = getPurchasePriceState(paymentService, purchase, true, sale)
        val promoteType = when {
            active -> PromoteType.SALE
            promoted -> PromoteType.POPULAR
            else -> PromoteType.NONE
        }
        // A null sale gives an empty sale id in the entry.
        return TierInfo(purchase.code, coins, currencyType, purchase.currency, purchase.cost, promoteType, sale?.id ?: "")
    }

    /**
     * Registering is idempotent: a second executor whose unique id is already registered is
     * ignored, and the same id is returned.
     */
    override fun addPurchaseExecutor(executor: IPurchaseExecutor): Long {
        if (!isPurchaseExecutorExist(executor.unique)) {
            purchaseExecutorMap[executor.unique] = executor
        }
        return executor.unique
    }

    override fun debitMoney(serviceCost: Int) {
        // Locks on this object so that reading, debiting and storing the balance happen as one
        // step for concurrent calls to debitMoney. Without the lock, two callers could read the
        // same balance and one debit would be lost.
        synchronized(this) {
            balanceRepository.getBalance().apply {
                debitCoins(serviceCost.toLong())
                balanceRepository.storeBalance(this)
            }
        }
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Emits again whenever the available methods, the sale state or the diamonds flag changes.
     * Each emission rebuilds the full list from billing's payment services, keeps only the
     * available ones and keeps billing's order.
     */
    override fun getBillingState(includeHidden: Boolean): Flowable<BillingState> {
        return Flowable.combineLatest(
            billingRepository.getAvailableMethodsFlow(),
            sales.getSaleState(),
            isDiamondsEnabledFlow(),
            { methods: List<String>, saleState: SaleState, diamondsEnabled: Boolean ->
                val services = billing.getPaymentServices(true)
                    .asSequence()
                    .filter { method -> method.name in methods }
                    .map { service ->
                        val coinsActive = isSaleActiveForService(service.name, InternalCurrency.COINS, saleState)
                        // A diamond sale counts only where diamonds are enabled for the user's
                        // region. A sale in either currency makes this service's sale state
                        // active.
                        val diamondActive = diamondsEnabled && isSaleActiveForService(service.name, InternalCurrency.DIAMONDS, saleState)
                        val name = InAppPurchaseService.getByPaymentServiceName(service.name)
                        // The tier pack is looked up by InAppPurchaseService; a service name with
                        // no mapping gives a null key, and a missing pack gives an empty list.
                        val tierPacks = saleState.sale.saleTierPack[name] ?: emptyList()
                        val purchases = getPossiblePurchases(service.name, ProductType.CONSUMABLE, includeHidden)
                        // Each service gets a copy of the sale narrowed to its own tier pack. The
                        // pricing helpers below look items up only under this service's key, and
                        // an unmapped service gets an empty pack map.
                        val activeSale = saleState.sale.copy(
                            saleTierPack = name?.let {
                                mutableMapOf(it to tierPacks)
                            } ?: mutableMapOf()
                        )
                        val activeSaleState = SaleState(activeSale, coinsActive || diamondActive)
                        PaymentServiceState(service, purchases, activeSaleState)
                    }
                    .toList()
                BillingState(services)
            }
        )
            .doOnNext { it.toString() }
    }

    /**
     * Outside an active sale in this currency, the amount comes back unchanged. A non-tier sale
     * multiplies it, so 100 with multiplier 2 gives 200. A tier sale returns the tier item's count
     * for the currency. It keeps the plain amount when no tier item has productId as its new SKU,
     * or when the item's appearance is PRICE_AMOUNT_BENEFIT.
     */
    override fun getInternalCurrencyAmount(
        productId: String,
        currencyAmount: Long,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Long {
        val saleState = serviceState.saleState
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency) {
            if (!saleState.sale.isTierSale()) {
                return saleState.sale.multiplier * currencyAmount
            }
            val name = InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)
            val item = saleState.sale.saleTierPack[name]
                ?.firstOrNull { it.newPriceSkuCode == productId }
                ?: return currencyAmount
            if (item.appearance == SaleTierAppearance.PRICE_AMOUNT_BENEFIT) {
                return currencyAmount
            }
            return when (internalCurrency) {
                InternalCurrency.COINS -> item.coinsCount
                InternalCurrency.DIAMONDS -> item.diamondsCount
                InternalCurrency.CASINO_CHIPS -> item.chipsCount
            }
        }
        return currencyAmount
    }

    /**
     * Returns null unless an active tier sale in this currency has an item whose new SKU is
     * productId. When there is such an item, its appearance decides which extra number is shown.
     */
    override fun getInternalCurrencyBenefit(
        productId: String,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int? {
        val saleState = serviceState.saleState
        if (!saleState.active || saleState.sale.internalCurrency != internalCurrency || !saleState.sale.isTierSale()) {
            return null
        }
        val name = InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)
        val item = saleState.sale.saleTierPack[name]
            ?.firstOrNull { it.newPriceSkuCode == productId }
            ?: return null
        val oldProduct = serviceState.products.firstOrNull { it.productId == item.oldPriceSkuCode }
        return when (item.appearance) {
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE -> null
            // Shows the old SKU's purchase amount, or null when the old SKU is not among this
            // service's products.
            SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> oldProduct?.purchaseAmount?.toInt()
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT -> {
                if (oldProduct == null) return null
                val oldAmount = oldProduct.purchaseAmount.toInt()
                val newAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> item.coinsCount
                    InternalCurrency.DIAMONDS -> item.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> item.chipsCount
                }
                // The benefit is the tier count minus the old product's amount, so a 120 coin tier
                // over an old pack of 100 gives 20. It is zero or negative when the tier count is
                // not larger.
                newAmount.toInt() - oldAmount
            }
            // The bonus is shown in the other currency of the combo.
            SaleTierAppearance.PRICE_AMOUNT_COMBO -> {
                // Casino chips have no paired currency here, so they fall back to the chips count.
                val bonusAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> item.diamondsCount
                    InternalCurrency.DIAMONDS -> item.coinsCount
                    InternalCurrency.CASINO_CHIPS -> item.chipsCount
                }
                bonusAmount.toInt()
            }
            SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> item.chipsCount.toInt()
            // Compares against the new SKU's own product amount rather than the old SKU's, so a
            // 150 tier on a product of 100 gives 50. It is null when the new SKU is not listed
            // among the products.
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT -> {
                val newProduct = serviceState.products.firstOrNull { it.productId == item.newPriceSkuCode }
                    ?: return null
                val productAmount = newProduct.purchaseAmount.toInt()
                val newAmount = when (internalCurrency) {
                    InternalCurrency.COINS -> item.coinsCount
                    InternalCurrency.DIAMONDS -> item.diamondsCount
                    InternalCurrency.CASINO_CHIPS -> item.chipsCount
                }
                newAmount.toInt() - productAmount
            }
        }
    }

    /**
     * During an active sale in this currency, returns the passed amount as the old amount. A
     * non-tier sale always returns it; a tier sale returns it only when the item uses an
     * old-amount appearance. With no matching item the appearance is null, which is not in the
     * array, so the result is null.
     */
    override fun getOldCurrencyAmount(
        productId: String,
        currencyAmount: Long,
        internalCurrency: InternalCurrency,
        serviceState: PaymentServiceState
    ): Int? {
        val saleState = serviceState.saleState
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency) {
            val item = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]
                ?.firstOrNull { it.newPriceSkuCode == productId }
            val appearances = arrayOf(
                SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT,
                SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT
            )
            if (saleState.sale.isTierSale() && item?.appearance !in appearances) {
                return null
            }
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
        // An active non-tier sale in this currency shows no old price. Every other case, including
        // an inactive sale or one in another currency, goes on to the tier item lookup.
        if (saleState.active && saleState.sale.internalCurrency == internalCurrency && !saleState.sale.isTierSale()) {
            return null
        }
        val item = saleState.sale.saleTierPack[InAppPurchaseService.getByPaymentServiceName(serviceState.service.name)]
            ?.firstOrNull { it.newPriceSkuCode == productId }
            ?: return null
        val appearances = listOf(
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE,
            SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
            SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT
        )
        // Only the old-price appearances show a price. That price is the old SKU's price among the
        // service's products, converted to Int, or null when the old SKU is not listed.
        if (!appearances.contains(item.appearance)) {
            return null
        }
        return serviceState.products
            .firstOrNull { it.productId == item.oldPriceSkuCode }
            ?.price?.toInt()
    }

    override fun getProductInfoMaybe(
        tierCode: String,
        paymentService: IPaymentService?
    ): Maybe<ProductInfo?> {
        // Uses only the first BillingState, hidden products included. If findProduct throws
        // because the service is absent, the Maybe ends with that error.
        return getBillingState(includeHidden = true)
            .firstElement()
            .map { state -> findProduct(state, tierCode, paymentService) }
    }

    /**
     * Only purchased coins can get the sale price. For any other currency code the sale counts as
     * inactive, so the plain amount is charged and the flag is false.
     */
    override fun getPurchaseChargedCoins(paymentService: IPaymentService, item: IPurchase, currencyCode: Long): Flowable<Pair<Int, Boolean>> {
        return sales.getSaleState()
            .map { (sale, active) ->
                getPurchasePriceState(paymentService, item, active && currencyCode == DvCurrency.COIN_PURCHASED.code, sale)
            }
    }

    override fun getPurchaseTierInfo(paymentService: IPaymentService, item: IPurchase, promoted: Boolean, currencyType: String): String {
        // The sale comes from getSingleActiveSale at call time; Gson serializes the TierInfo
        // fields into a JSON object.
        val tierInfo = tierInfo(paymentService, item, sales.getSingleActiveSale(), promoted, currencyType)
        val json = Gson().toJson(tierInfo)
        return json
    }

    override fun getPurchasesInfo(paymentService: IPaymentService?, possiblePurchases: List<IPurchase>?, promoted: IPurchase?, currencyType: String): String {
        // An empty string stands for "nothing to describe" when the service, the list or the
        // promoted item is null.
        if (paymentService == null || possiblePurchases == null || promoted == null) return ""
        val activeSale = sales.getSingleActiveSale()
        // One entry per purchase, in list order. Only the entry equal to promoted can become
        // POPULAR, and only when the sale does not match it.
        val tiers = possiblePurchases
            .asSequence()
            .map { purchase -> tierInfo(paymentService, purchase, activeSale, purchase == promoted, currencyType) }
            .toList()
        return Gson().toJson(tiers)
    }

    override fun getPurchasingInfoFlow(): Flowable<PurchaseInfo> {
        return purchaseInfoProcessor
    }

    override fun getWalletShowReason(): WalletOpenReason {
        // The !! throws NullPointerException when no reason has been pushed yet.
        // trackWalletOpenReason feeds this same source.
        return billing.getWalletOpeningReason().value!!
    }

    override fun hasEnoughMoney(serviceCost: Int, currency: DvCurrency?): Boolean {
        // Only purchased coins and diamonds are checked; any other currency, or null, reports not
        // enough. An exact balance is enough: 50 coins for a cost of 50 gives true.
        return when (currency) {
            DvCurrency.COIN_PURCHASED -> balanceRepository.getBalance().coins - serviceCost >= 0
            DvCurrency.DIAMOND -> balanceRepository.getBalance().diamonds - serviceCost >= 0
            else -> false
        }
    }

    override fun isDiamondsEnabled(): Boolean {
        // A missing currency config or missing diamonds regions means diamonds are disabled.
        return configUseCases.getJson(Config.CURRENCY, CurrencyConfig::class.java)
            ?.diamondsRegions?.isEnabled(currentUserInfo.getRegionId(), currentUserInfo.country)
            ?: false
    }

    override fun isDiamondsEnabledFlow(): Flowable<Boolean> {
        // Checks the user's current region and country again on every config emission, and feeds
        // the diamonds flag in getBillingState.
        return configUseCases.getJsonFlow(Config.CURRENCY, CurrencyConfig::class.java)
            .map { config -> config.diamondsRegions }
            .map { regionConfig -> regionConfig.isEnabled(currentUserInfo.getRegionId(), currentUserInfo.country) }
    }

    override fun isPaymentMethodEnabled(paymentMethodCode: String): Boolean {
        // Before any method list has been stored the result is null, so every method counts as
        // enabled; after that only listed codes are enabled.
        return billingRepository.getAvailableMethods()?.contains(paymentMethodCode) ?: true
    }

    override fun isPurchaseExecutorExist(unique: Long): Boolean {
        return purchaseExecutorMap.containsKey(unique)
    }

    /**
     * Checks only the service and the currency, not the individual item; isSaleItem looks at the
     * item.
     */
    override fun isSaleEnabledForService(@UnifyStatistics.PaymentServiceType paymentServiceName: String, dvCurrencyId: Long): Flowable<Boolean> {
        val internalCurrency = InternalCurrency.parseLong(dvCurrencyId)
        return sales.getSaleState()
            .map { saleState -> isSaleActiveForService(paymentServiceName, internalCurrency, saleState) }
    }

    override fun isSaleItem(paymentService: IPaymentService, item: IPurchase, dvCurrencyId: Long): Flowable<Boolean> {
        // Non-coin currencies never count as sale items. For coins, the match flag from
        // getPurchaseChargedCoins says whether the sale applies to this item.
        return if (dvCurrencyId != DvCurrency.COIN_PURCHASED.code) Flowable.just(false)
        else getPurchaseChargedCoins(paymentService, item, dvCurrencyId).map { it.second }
    }

    override fun needConfirmPayment(): Boolean {
        return configUseCases.getBoolean(Config.NEW_PAID_CONFIRM)
    }

    override fun presentPaidServiceForAnswer(): Flowable<PaidService> {
        return getPaidService(PaidService.Type.PRESENT.code)
    }

    override fun purchased(unique: Long?, needRemove: Boolean) {
        // A null id is ignored. needRemove decides whether the executor stays registered for later
        // calls.
        unique ?: return
        val purchaseExecutor = if (needRemove) purchaseExecutorMap.remove(unique) else purchaseExecutorMap[unique]
        // The executor's answer is wrapped with its id and published to purchaseInfoProcessor. The
        // subscription is kept until destroy.
        purchaseExecutor
            ?.purchased()
            ?.map { answerType -> PurchaseInfo(unique, answerType) }
            ?.subscribeWithLogError(purchaseInfoProcessor::onNext)
            ?.let { compositeDisposable.add(it) }
    }

    override fun purchasedFromWallet(unique: Long, cost: Int): Maybe<PurchaseInfo> {
        // Always removes the executor. The result goes back to the caller instead of the shared
        // processor, and an unknown id gives an empty Maybe.
        return purchaseExecutorMap.remove(unique)
            ?.purchasedFromWallet(cost)
            ?.map { answerType -> PurchaseInfo(unique, answerType) }
            ?: Maybe.empty()
    }

    override fun removePurchaseExecutor(unique: Long) {
        // CANCEL is published only when an executor was actually removed; unknown ids emit
        // nothing.
        purchaseExecutorMap.remove(unique) ?: return
        val purchaseInfo = PurchaseInfo(unique, IPurchaseExecutor.AnswerType.CANCEL)
        purchaseInfoProcessor.onNext(purchaseInfo)
    }

    override fun sortServices(services: List<IPaymentService>): List<IPaymentService> {
        val config = BillingConfig()
        // With a valid config, services follow the config order. Services the config does not name
        // are dropped, and names with no matching service are skipped. With an invalid config the
        // input list is returned unchanged.
        return if (config.valid) {
            buildList {
                config.order.forEach { paymentService ->
                    services.find { paymentService == it.name }?.let {
                        add(it)
                    }
                }
            }
        } else {
            services
        }
    }

    override fun trackLeaveWallet(action: LeaveWalletAction) {
        // Reports leaving the wallet only when the action is tied to a paid service. The request's
        // result is only logged, and its subscription lives until destroy.
        if (action.paidService == null) return
        billingRepository.requestLeaveWalletWithoutPurchase(LeaveWalletRequestParams(action.currency))
            .subscribeWithLogError()
            .also { compositeDisposable.add(it) }
    }

    override fun trackWalletOpenReason(reason: WalletOpenReason) {
        // Sets the value that getWalletShowReason reads back.
        billing.getWalletOpeningReason().onNext(reason)
    }
}
