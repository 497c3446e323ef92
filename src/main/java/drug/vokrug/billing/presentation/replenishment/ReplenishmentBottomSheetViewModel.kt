/*
 * Runs the bottom sheet for topping up an internal currency before paying for a service, and
 * reports to statistics along the way. Four sources feed one view state: the balance, the tier
 * list, a purchase-state processor and the selected payment service. The tier list is itself
 * rebuilt from the billing state and the selected service. Intents arrive through execute. A
 * purchase looks up product info and then goes either to the in-app store navigator or to the web
 * token flow, which can ask the UI for an email confirmation through actions. Independent dismiss
 * handlers, all created at construction and disposed in onCleared, push true into the dismissed
 * state when the balance changes mid-purchase, the connection drops during a web payment, the
 * current user appears among new stream paids, or a successful payment's delay elapses.
 */
package drug.vokrug.billing.presentation.replenishment

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.InAppPurchaseServiceNavigator
import com.lannetia.billing.InternalCurrency
import com.lannetia.billing.ProductInfo
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.filterNot
import drug.vokrug.subscribeWithLogError
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.IPurchase
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.ReplenishmentConfig
import drug.vokrug.billing.domain.ReplenishmentConfigUseCases
import drug.vokrug.billing.domain.ServicePurchaseMeta
import drug.vokrug.billing.domain.SortingType
import drug.vokrug.billing.domain.TierInfoLineType
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.billing.presentation.InternalCurrencyIconResProvider
import drug.vokrug.billing.presentation.InternalCurrencyReplenishTitleTextProvider
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetActions
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetIntents
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetPaymentService
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentPaymentTypesViewState
import drug.vokrug.billing.presentation.replenishment.model.TierInfoLineViewState
import drug.vokrug.billing.presentation.replenishment.model.TierViewState
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.currency.DvCurrencyJavaExt
import drug.vokrug.currency.toDvCurrency
import drug.vokrug.currency.toStatCurrencyType
import drug.vokrug.saa.domain.IConnectionUseCases
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.payments.YandexKassaPaymentService
import drug.vokrug.utils.payments.YandexKassaServicePurchase
import drug.vokrug.utils.payments.impl.SmsGooglePaymentService
import drug.vokrug.utils.payments.impl.huawei.HuaweiPaymentService
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

/**
 * Keeps all per-sheet state in Rx processors and fields initialised in declaration order. Several
 * initialisers call methods that read fields declared above them, so reordering the properties can
 * leave those fields null at construction time.
 */
class ReplenishmentBottomSheetViewModel(
        private val args: ReplenishmentBottomSheetArgs,
        private val userUseCases: UserUseCases,
        private val yooKassaWebUseCases: YooKassaWebUseCases,
        private val connectionUseCases: IConnectionUseCases,
        private val replenishmentConfigUseCases: ReplenishmentConfigUseCases,
        private val billingUseCases: IBillingUseCases,
        private val yooKassaBillingServiceUseCases: IYooKassaBillingServiceUseCases,
        private val purchaseServiceNavigator: InAppPurchaseServiceNavigator,
        private val billing: IBilling,
        private val balanceUseCases: IBalanceUseCases,
        private val streamUseCases: IVideoStreamUseCases
) : ViewModel(), IReplenishmentBottomSheetViewModel {

    /**
     * Has no default value. Both combined view-state flows wait until initAvailablePaymentServices
     * pushes the first available service key, and stay silent if no service is available. It must
     * be declared before paymentServices because that initialiser calls onNext on it.
     */
    private val paymentServiceProcessor = BehaviorProcessor.create<ReplenishmentBottomSheetPaymentService>()

    /**
     * Parsed once from the args id. Balance reads, tier lookups and statistics all use this
     * currency and the code and stat type derived from it below.
     */
    private val currency: InternalCurrency = InternalCurrency.parseLong(args.currencyId)
    private val dvCurrencyCode: Long = currency.toDvCurrency().code
    private val statCurrencyType: String = dvCurrencyCode.toStatCurrencyType()

    /**
     * Holds only services that resolved to a non-null instance. Keys keep insertion order, so the
     * web service comes before the store service when both exist.
     */
    private val paymentServices: Map<ReplenishmentBottomSheetPaymentService, IPaymentService> = initAvailablePaymentServices()
    /**
     * Holds the last stream paid list seen. It stays null until the first emission, so that first
     * list serves only as a baseline and never triggers a dismissal.
     */
    private var paids: List<VideoStreamPaid>? = null

    /**
     * A missing source price or image id is passed as 0.
     */
    private val sourceViewStateDelegate = ReplenishmentSourceViewStateDelegate(
        args.paidService,
        args.sourcePrice ?: 0,
        currency,
        args.sourceImageId ?: 0L,
    )

    /**
     * Lazy, but initialPurchaseState reads it during construction, so the config is in fact
     * fetched while the view model is being built.
     */
    private val config: ReplenishmentConfig by lazy { replenishmentConfigUseCases.config }

    /**
     * With instant payment enabled, the sheet starts as Loading and the Init intent tries to buy
     * the cheapest tier. Otherwise it opens straight on the tier list.
     */
    private val initialPurchaseState: PurchaseState =
            if (config.instantPaymentEnabled) PurchaseState.Loading else PurchaseState.TierSelection
    private val purchaseStateProcessor = BehaviorProcessor.createDefault(initialPurchaseState)

    /**
     * A PublishProcessor, so an action pushed while nothing is subscribed, such as the
     * email-confirmation request, is lost.
     */
    private val actionsProcessor = PublishProcessor.create<ReplenishmentBottomSheetActions>()
    /**
     * Starts at false, and the code here only ever pushes true into it.
     */
    private val dismissedStateProcessor = BehaviorProcessor.createDefault(false)

    /**
     * Balance snapshot taken at construction. The balance dismiss handler compares each later
     * balance against it.
     */
    private var initialBalance = balanceUseCases.getBalance(currency)

    /**
     * Subscribing here in the constructor starts all three watchers immediately. SuccessfulPayment
     * also adds its timer to this container, so onCleared cancels every pending dismissal
     * together.
     */
    private val dismissHandler: CompositeDisposable = CompositeDisposable(
            getBalanceChangesDismissHandler(),
            getStreamingActionsDismissHandler(),
            getDisconnectionDismissHandler())

    override val actions: Flowable<ReplenishmentBottomSheetActions> = actionsProcessor

    /**
     * Template for the tier list: balance text "0" and no tiers. buildViewState copies it with the
     * live balance, tiers and payment-type state. The selected type YOOKASSA here is replaced
     * there by the actually selected service, and the boolean marks whether the currency is COINS.
     */
    private val initialTierSelectionViewState = ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState(
        InternalCurrencyReplenishTitleTextProvider.get(currency),
        "0",
        InternalCurrencyIconResProvider.get(InternalCurrency.parseLong(args.currencyId)),
        currency == InternalCurrency.COINS,
        sourceViewStateDelegate.sourceViewState,
        emptyList(),
        config.tiersPreview.tweenSpec,
        L10n.localize("choose_purchase_type_bs_replenish").uppercase(),
        ReplenishmentPaymentTypesViewState(
            ReplenishmentBottomSheetPaymentService.YOOKASSA,
            getPaymentServicesViewState(),
            config.paymentTypeSelectionEnabled,
        )
    )

    /**
     * Lazy, so the config decides the first state shown before any flow has emitted.
     */
    override val initialViewState: ReplenishmentBottomSheetViewState by lazy {
        if (config.instantPaymentEnabled) ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetLoadingState
        else initialTierSelectionViewState
    }

    /**
     * combineLatest emits nothing until all four sources have produced a value. After that, each
     * new value from any source rebuilds the whole view state.
     */
    override val viewStateFlow: Flowable<ReplenishmentBottomSheetViewState> =
        Flowable.combineLatest(
            balanceUseCases.getBalanceFlow(currency),
            getTiersViewStateFlow(),
            purchaseStateProcessor,
            paymentServiceProcessor,
            Function4 { balance: Long,
                        tiers: List<TierViewState>,
                        purchaseState: PurchaseState,
                        paymentService: ReplenishmentBottomSheetPaymentService ->
                buildViewState(balance, tiers, purchaseState, paymentService)
            }
        )

    /**
     * A getter, so each access builds a new chain. distinctUntilChanged lets true pass once per
     * subscriber. On that true, for a VIP-level upgrade, a forced balance refresh runs once per
     * subscribed chain.
     */
    override val dismissedState: Flowable<Boolean>
        get() = dismissedStateProcessor
            .distinctUntilChanged()
            .doOnEach { notification ->
                if (notification.value == true && getPaidServiceType() == PaidService.Type.UPGRADE_VIP_LEVEL) {
                    balanceUseCases.forceBalanceUpdate()
                }
            }

    /**
     * Dismisses whenever the balance differs from the construction snapshot while the sheet is not
     * on the tier list. For example, a snapshot of 10 and a balance of 60 during the web payment
     * page dismisses the sheet, while the same change during TierSelection is ignored. It is not
     * one-shot, but distinctUntilChanged on dismissedState collapses repeated true values.
     */
    private fun getBalanceChangesDismissHandler(): Disposable {
        return balanceUseCases
            .getBalanceFlow(currency)
            .doOnNext { }
            .filter { balance -> this.initialBalance != balance && purchaseStateProcessor.value !is PurchaseState.TierSelection }
            .subscribeOnIO()
            .subscribeWithLogError { dismissedStateProcessor.onNext(true) }
    }

    /**
     * Reacts only to the first non-connected state. It then waits for the first ReplenishmentUrl
     * state; the BehaviorProcessor replays the current one. So a drop dismisses the sheet only if
     * a web payment page is, or later becomes, the current state.
     */
    private fun getDisconnectionDismissHandler(): Disposable {
        return connectionUseCases
            .connectionState
            .filter { connectionState -> connectionState != ClientComponent.ConnectionState.CONNECTED }
            .firstElement()
            .flatMap { _ -> purchaseStateProcessor.ofType(PurchaseState.ReplenishmentUrl::class.java).firstElement() }
            .subscribeOnIO()
            .subscribeWithLogError { dismissedStateProcessor.onNext(true) }
    }

    /**
     * Only the three stream payment types get a watcher. Other types, including no paid service,
     * get an already-disposed Disposable so the CompositeDisposable can still be built.
     */
    private fun getStreamingActionsDismissHandler(): Disposable {
        return when(getPaidServiceType()) {
            PaidService.Type.VIDEO_STREAM_VOTE_UP, PaidService.Type.VIDEO_STREAM_SUPER_LIKE, PaidService.Type.VIDEO_STREAM_GIFT -> {
                getStreamingPaidDismissHandler()
            }
            else -> Disposables.disposed()
        }
    }

    /**
     * Follows the viewed stream id, skipping 0. switchMap drops the paid list of the previous
     * stream when the id changes. The sheet is dismissed when any newly appeared paid belongs to
     * the current user.
     */
    private fun getStreamingPaidDismissHandler(): Disposable {
        return streamUseCases.getStreamViewingInfoFlow()
            .map { it.streamId }
            .filterNot { it == 0L }
            .switchMap { streamUseCases.getStreamPaidListFlow(it) }
            .map { nextPaids ->
                // only paids that were not in the previous list; nothing on the first emission
                val previousPaids = paids
                // For example, a previous list [a, b] and a next list [a, b, c] yield [c]; if c's
                // userId is the current user, the sheet is dismissed.
                val newPaids = if (previousPaids == null) emptyList() else nextPaids.filter { it !in previousPaids }
                paids = nextPaids
                newPaids
            }
            .mapList { it.userId }
            .filter { userIds -> userIds.any { userUseCases.isCurrentUser(it) } }
            .onBackpressureBuffer()
            .subscribeOnIO()
            .subscribeWithLogError { dismissedStateProcessor.onNext(true) }
    }

    /**
     * Recomputes the tier list whenever the billing state or the selected service changes.
     */
    private fun getTiersViewStateFlow(): Flowable<List<TierViewState>> {
        return Flowable.combineLatest(
                    getBillingStateFlow(),
                    paymentServiceProcessor,
                    BiFunction { billingState: BillingState, selectedPaymentService: ReplenishmentBottomSheetPaymentService ->
                        billingState to selectedPaymentService
                    }
                )
                .map(::getTiersViewState)
    }

    /**
     * Requires the billing state to contain an entry for the selected service. first throws
     * NoSuchElementException otherwise, and the view-state flow then terminates with that error.
     */
    private fun getTiersViewState(pair: Pair<BillingState, ReplenishmentBottomSheetPaymentService>): List<TierViewState> {
        val (billingState, selectedPaymentService) = pair
        val paymentService = paymentServices[selectedPaymentService]

        val serviceInfo = billingState.services.first { it.service == paymentService }

        val tiers = getPurchaseTiers(paymentService)
        // For example, costs [3, 1, 2] become [3, 2, 1] descending and [1, 2, 3] ascending; NONE
        // keeps the order of getPurchaseTiers.
        val sortedTiers = when (config.tiersSorting.sortingType) {
            SortingType.NONE -> tiers
            SortingType.COST_DESCENDING -> tiers.sortedByDescending { it.cost }
            SortingType.COST_ASCENDING -> tiers.sortedBy { it.cost }
        }

        // Matches store product info to a tier by tier code. When the store lists no such product,
        // the tier's own code and currency amount are used instead.
        return sortedTiers.map { tier ->
            val productInfo = serviceInfo.products.firstOrNull { it.productId == tier.code }

            val productId: String = productInfo?.productId ?: tier.code
            val purchaseAmount: Long = productInfo?.purchaseAmount ?: tier.dvCurrencyAmount

            val region = replenishmentConfigUseCases.config
            // The configured line types decide which info lines each tier shows and in what order.
            val replenishmentTierLineTypes = region.bottomSheetReplenishmentTierLineTypes

            // Each line type yields a value or null. Null lines are dropped and the rest are
            // rendered with toString.
            val tierInfoLineViewState: List<TierInfoLineViewState> = replenishmentTierLineTypes.mapNotNull { type ->
                val number: Any? = when(type) {
                    TierInfoLineType.CurrencyAmount -> {
                        billingUseCases.getInternalCurrencyAmount(
                            productId,
                            purchaseAmount,
                            currency,
                            serviceInfo
                        )
                    }
                    TierInfoLineType.OldCurrencyAmount -> {
                        billingUseCases.getOldCurrencyAmount(
                            productId,
                            purchaseAmount,
                            currency,
                            serviceInfo
                        )
                    }
                    TierInfoLineType.BonusCurrencyAmount -> {
                        billingUseCases.getInternalCurrencyBenefit(
                            productId,
                            currency,
                            serviceInfo
                        )
                    }
                    TierInfoLineType.OldCost -> {
                        billingUseCases.getOldPrice(
                            productId,
                            currency,
                            serviceInfo
                        )
                    }
                    TierInfoLineType.Cost -> {
                        L10n.localize("billing_cost", tier.currency, tier.cost)
                    }
                    TierInfoLineType.VipLoyaltyPoints -> {
                        // Shown only when positive. A score of 0 yields null, so that line is
                        // omitted for the tier.
                        tier.vipScore.takeIf { it > 0L }
                    }
                }

                number?.let { n ->
                    TierInfoLineViewState(n.toString(), type)
                }
            }

            TierViewState(
                tier.code,
                tierInfoLineViewState,
                getHint(tier)
            )
        }
    }

    /**
     * The cast is sound because filterValues removes the only null the map can hold.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initAvailablePaymentServices(): Map<ReplenishmentBottomSheetPaymentService, IPaymentService> {
        val paymentServices = billing.getPaymentServices(true)

        val googlePaymentService = billing.getService(SmsGooglePaymentService::class.java, true)
        val huaweiPaymentService = billing.getService(HuaweiPaymentService::class.java, true)

        // The Google service takes precedence over Huawei when both are available. With neither
        // available, the pair has a null value and is filtered out below.
        val google =
            if (paymentServices.contains(googlePaymentService)) ReplenishmentBottomSheetPaymentService.GOOGLE to googlePaymentService
            else if (paymentServices.contains(huaweiPaymentService)) ReplenishmentBottomSheetPaymentService.HUAWEI to huaweiPaymentService
            else ReplenishmentBottomSheetPaymentService.UNDEFINED to null

        val yookassa = ReplenishmentBottomSheetPaymentService.YOOKASSA to
            billing.getService(YandexKassaPaymentService::class.java, true)

        // Pushes the first remaining key as the initial selection, so the web service is
        // preselected when present. For example, with no web service but Google available, the map
        // is {GOOGLE} and GOOGLE is selected.
        return (mapOf(
            yookassa,
            google
        ).filterValues { it != null } as Map<ReplenishmentBottomSheetPaymentService, IPaymentService>)
            .also { services ->
                services.entries.firstOrNull()?.key?.let {
                    paymentServiceProcessor.onNext(it)
                }
            }
    }

    private fun getBillingStateFlow() = billingUseCases.getBillingState(true)
    /**
     * Returns null if no service has been selected yet or if the selected key is not in the map.
     */
    private fun getCurrentPaymentService() = paymentServices[paymentServiceProcessor.value]
    /**
     * Only web-payment tiers get a hint. Popular wins over interesting, and every other case gets
     * an empty string.
     */
    private fun getHint(purchase: IPurchase): String {
        return when (purchase) {
            is YandexKassaServicePurchase -> {
                when {
                    purchase.isPopular -> {
                        L10n.localize("vip_subscription_pop")
                    }
                    purchase.isInteresting -> {
                        L10n.localize("replenishment_interesting")
                    }
                    else -> ""
                }
            }
            else -> ""
        }
    }
    /**
     * Picks the cheapest tier's code, or null when the service offers no tiers.
     */
    private fun getMinTierCode(paymentServiceName: ReplenishmentBottomSheetPaymentService): String? = getPurchaseTiers(paymentServices[paymentServiceName])
        .minByOrNull { it.cost }
        ?.code
    /**
     * firstElement returns the current selection at once when one is set. A missing tier gives an
     * empty Maybe, so the instant purchase is skipped.
     */
    private fun getMinTierCodeMaybe(): Maybe<String> = paymentServiceProcessor.firstElement()
        .flatMap { paymentServiceName ->
            getMinTierCode(paymentServiceName)?.let { Maybe.just(it) } ?: Maybe.empty()
        }

    private fun getPaidServiceType(): PaidService.Type? = args.paidService?.paidServiceType
    /**
     * Keys come in map order, which is also the order of the payment type choices.
     */
    private fun getPaymentServicesViewState(): List<ReplenishmentBottomSheetPaymentService> {
        return paymentServices
            .keys
            .toList()
    }
    /**
     * Reads the balance at call time, so tiers computed for a paid service can change as the
     * balance changes. Without a paid service the plain wallet purchases are offered.
     */
    private fun getPurchaseTiers(paymentService: IPaymentService?): List<IPurchase> {
        if (paymentService == null) return listOf()
        val balance = balanceUseCases.getBalance(currency)
        return when (args.paidService) {
            null -> {
                paymentService.walletPurchases
            }
            else -> {
                paymentService.getPossiblePurchases(args.paidService, args.currencyId, balance, true)
            }
        }
    }

    /**
     * Pairs the payment URL with the host lists from the config that the web view state carries.
     */
    private fun createWebViewReplenishmentState(
        url: String
    ): ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetWebViewReplenishmentState =
        ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetWebViewReplenishmentState(
            url,
            config.successHosts,
            config.availableHosts,
            config.browserHosts,
            config.checkHost,
        )

    private fun buildViewState(
        balance: Long,
        tierViewStates: List<TierViewState>,
        purchaseState: PurchaseState,
        paymentService: ReplenishmentBottomSheetPaymentService,
    ): ReplenishmentBottomSheetViewState {
        // Loading and ReplenishmentUrl ignore the balance and tiers. TierSelection and
        // ReplenishmentMobileServices both fall through to the tier list.
        return when (purchaseState) {
            is PurchaseState.Loading -> {
                ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetLoadingState
            }
            is PurchaseState.ReplenishmentUrl -> {
                // A URL whose query is a=1 becomes a=1&client_view=true&close_on_success=true.
                // Existing parameters are kept and these two are appended.
                val url = Uri.parse(purchaseState.url)
                val purchaseStateUrl: String = url
                    .buildUpon()
                    .appendQueryParameter("client_view", "true")
                    .appendQueryParameter("close_on_success", "true")
                    .build()
                    .toString()
                createWebViewReplenishmentState(purchaseStateUrl)
            }
            else -> {
                initialTierSelectionViewState.copy(
                    tiers = tierViewStates,
                    balanceText = balance.toString(),
                    paymentServicesViewState = ReplenishmentPaymentTypesViewState(
                        paymentService,
                        getPaymentServicesViewState(),
                        config.paymentTypeSelectionEnabled,
                    ),
                )
            }
        }
    }

    /**
     * Returns without doing anything when no currency is known for the user's country. The web
     * service payment call is made only while YOOKASSA is selected, and statistics are sent only
     * if the tier code still matches a current tier.
     */
    private fun executeYooKassaPurchase(
        cost: Double,
        tierCode: String,
        paymentService: IPaymentService?
    ) {
        val country = userUseCases.currentUser.country
        val currencyForUser = yooKassaBillingServiceUseCases.getCurrencyForUser(country)
            ?: return

        // Runs before the payment call and before the tier lookup, so it happens even when the
        // statistics step below returns early.
        billingUseCases.purchased(args.executorUnique, false)
        if (paymentServiceProcessor.value == ReplenishmentBottomSheetPaymentService.YOOKASSA) {
            yooKassaWebUseCases.servicePayment(
                dvCurrencyCode,
                cost,
                currencyForUser,
                args.paidService?.code,
                args.executorUnique,
            )
        }

        val purchase = getPurchaseTiers(paymentService).firstOrNull { it.code == tierCode } ?: return
        Statistics.trackAction("user.action", "purchased.${purchase.dvCurrencyAmount}.service.${args.paidService?.code}.btn")
        UnifyStatistics.clientWalletCharged(
            purchase.dvCurrencyAmount.toString(),
            DvCurrencyJavaExt.toStatCurrencyType(purchase.dvCurrencyId),
            args.paidService?.paidServiceType.toString().lowercase(),
            args.statSource,
            tierCode
        )
    }

    /**
     * Maps the selected store to its in-app service. Any other selection completes without
     * recording or launching anything. The purchase flow's result is dropped, so only completion
     * or error reaches the caller.
     */
    private fun startDefaultPurchase(
        purchaseHandlerActivity: Activity,
        purchaseUnique: Long,
        info: ProductInfo,
        paidServiceCode: String
    ): Completable {
        val paymentName = paymentServiceProcessor.value
        val service = when (paymentName) {
            ReplenishmentBottomSheetPaymentService.GOOGLE -> InAppPurchaseService.GOOGLE
            ReplenishmentBottomSheetPaymentService.HUAWEI -> InAppPurchaseService.HUAWEI
            else -> return Completable.complete()
        }
        billingUseCases.purchased(purchaseUnique, false)
        return purchaseServiceNavigator.launchConsumablePurchaseFlow(
            purchaseHandlerActivity,
            service,
            info.productId,
            paidServiceCode,
            purchaseUnique
        ).ignoreElement()
    }

    /**
     * getProductInfoMaybe is asked for the currently selected service. If it is empty,
     * flatMapCompletable simply completes, so doOnComplete still switches a store selection to
     * ReplenishmentMobileServices.
     */
    private fun startPurchase(tierCode: String, activity: Activity): Completable {
        return billingUseCases.getProductInfoMaybe(tierCode, getCurrentPaymentService())
                .flatMapCompletable { productInfo ->
                    startPurchase(
                        info = productInfo,
                        tierCode = tierCode,
                        activity = activity,
                    )
                }
                .doOnComplete {
                    // web payments show their own state; mobile stores switch the sheet to the mobile services state
                    if (paymentServiceProcessor.value !in arrayOf(
                            ReplenishmentBottomSheetPaymentService.YOOKASSA,
                            ReplenishmentBottomSheetPaymentService.UNDEFINED
                        )
                    ) {
                        purchaseStateProcessor.onNext(PurchaseState.ReplenishmentMobileServices)
                    }
                }
    }

    /**
     * Each guard below ends the purchase silently by returning a completed Completable: no paid
     * service, no service code, no selected payment service, or a tier code not among the current
     * tiers. A missing executor unique becomes 0.
     */
    private fun startPurchase(
        info: ProductInfo,
        tierCode: String,
        activity: Activity
    ): Completable {
        val paidService = args.paidService ?: return Completable.complete()
        val paidServiceCode = paidService.code
            ?: return Completable.complete()
        val executorUnique = args.executorUnique ?: 0L
        val purchaseMeta = ServicePurchaseMeta(
            currency,
            paidServiceCode,
            executorUnique
        )
        val paymentService = getCurrentPaymentService() ?: return Completable.complete()

        val purchase = getPurchaseTiers(paymentService)
            .firstOrNull { it.code == tierCode }
            ?: return Completable.complete()

        // Both statistics events are sent before dispatching, so they are recorded even when the
        // chosen branch then does nothing.
        val purchaseTierInfo = billingUseCases.getPurchaseTierInfo(
            paymentService,
            purchase,
            false,
            statCurrencyType
        )
        UnifyStatistics.clientTapButtonBuyCoins(
            statCurrencyType,
            purchaseTierInfo,
            "",
            args.statSource,
            "bottomsheet",
        )
        UnifyStatistics.clientPurchaseCoins(
            purchase.dvCurrencyAmount.toString(),
            paymentService.name,
        )

        // Dispatches on the current selection; purchaseMeta is used only by the web branch.
        return when (paymentServiceProcessor.value) {
            ReplenishmentBottomSheetPaymentService.GOOGLE,
            ReplenishmentBottomSheetPaymentService.HUAWEI -> startDefaultPurchase(
                activity,
                executorUnique,
                info,
                paidServiceCode
            )
            ReplenishmentBottomSheetPaymentService.YOOKASSA -> startYoKassaPurchase(
                paidService = purchaseMeta,
                info = info,
                tierCode = tierCode,
                paymentService = paymentService
            )
            else -> Completable.complete()
        }
    }

    /**
     * Only the two handled token results act. SUCCESS charges straight away, and NEED_EMAIL asks
     * the UI for an email sheet carrying the price and tier. The UI's answer comes back as
     * ConfirmYoKassaEmailForCharging, and any other result does nothing.
     */
    private fun startYoKassaPurchase(
        paidService: ServicePurchaseMeta,
        info: ProductInfo,
        tierCode: String,
        paymentService: IPaymentService,
    ) : Completable = yooKassaWebUseCases
        .loadPurchaseToken(
            paidService,
            info.productId,
        )
        .doOnSuccess { tokenResponse ->
            when (tokenResponse.result) {
                YooKassaGettingTokenResult.SUCCESS -> {
                    executeYooKassaPurchase(
                        cost = info.price,
                        tierCode = tierCode,
                        paymentService = paymentService
                    )
                }
                YooKassaGettingTokenResult.NEED_EMAIL -> {
                    actionsProcessor.onNext(
                        ReplenishmentBottomSheetActions.ShowConfirmEmailBottomSheet(
                            info.price,
                            tierCode,
                        )
                    )
                }
            }
        }
        .ignoreElement()

    /**
     * Instant purchase happens only if the config enables it for this tier code. Otherwise the
     * Loading state gives way to the tier list so the user chooses.
     */
    private fun tryInstantPurchase(
        tierCode: String,
        activity: Activity,
    ): Completable {
        return if (replenishmentConfigUseCases.isInstantReplenishmentEnabled(tierCode)) {
            startPurchase(
                tierCode = tierCode,
                activity = activity
            )
        } else {
            purchaseStateProcessor.onNext(PurchaseState.TierSelection)
            Completable.complete()
        }
    }

    /**
     * Every branch returns a Completable for the caller to subscribe to. Only Init and Purchase
     * return work that runs on subscription; the other branches act immediately and return an
     * already completed one.
     */
    override fun execute(intent: ReplenishmentBottomSheetIntents): Completable = when (intent) {
        is ReplenishmentBottomSheetIntents.Init -> {
            // Without a paid-service code or a selected payment service, Init returns a completed
            // Completable and starts none of the flows below.
            val purchaseStatusHandler = yooKassaWebUseCases.createPurchaseStatusHandler()
            args.paidService
                ?.code
                ?.let { confirmationPayment ->
                    paymentServiceProcessor.value
                        ?.name
                        ?.let { serviceName ->
                            val purchaseLinkCompletable = yooKassaWebUseCases
                                .getServicePurchaseLinkFlow(
                                    confirmationPayment,
                                    args.executorUnique,
                                    currency,
                                )
                                .map { PurchaseState.ReplenishmentUrl(it) }
                                .doOnNext(purchaseStateProcessor::onNext)
                                .ignoreElements()
                            UnifyStatistics.clientWalletShow(
                                dvCurrencyCode.toStatCurrencyType(),
                                Gson().toJson(listOf(serviceName)),
                                "not_enough_money",
                                serviceName,
                                args.statSource,
                                false,
                                "bottom_sheet"
                            )
                            // With instant payment enabled, Init tries to buy the cheapest tier of
                            // the selected service.
                            val instantPurchaseCompletable = if (config.instantPaymentEnabled) {
                                getMinTierCodeMaybe()
                                        .flatMapCompletable { tierCode ->
                                            tryInstantPurchase(
                                                tierCode = tierCode,
                                                activity = intent.activity
                                            )
                                        }
                            } else {
                                Completable.complete()
                            }
                            // The merged Completable completes once all three have completed and
                            // fails as soon as any of them fails. The subscriber controls its
                            // lifetime.
                            purchaseStatusHandler
                                .mergeWith(purchaseLinkCompletable)
                                .mergeWith(instantPurchaseCompletable)
                        }
                }
                ?: Completable.complete()
        }
        is ReplenishmentBottomSheetIntents.Select -> {
            // Selecting a tier only reports statistics for it and leaves all state unchanged.
            getCurrentPaymentService()
                ?.let { paymentService ->
                    getPurchaseTiers(paymentService)
                        .firstOrNull { tier ->
                            tier.code == intent.tierCode
                        }
                        ?.let { purchaseTier ->
                            val purchaseTierInfo = billingUseCases.getPurchaseTierInfo(
                                paymentService,
                                purchaseTier,
                                false,
                                statCurrencyType
                            )
                            UnifyStatistics.clientTapReplenishmentTier(
                                statCurrencyType, purchaseTierInfo, args.statSource
                            )
                        }
                }
            Completable.complete()
        }
        is ReplenishmentBottomSheetIntents.Purchase -> startPurchase(
            tierCode = intent.tierCode,
            activity = intent.activity,
        )
        is ReplenishmentBottomSheetIntents.ConfirmYoKassaEmailForCharging -> {
            // Runs after the user confirmed an email and skips the token step, using the cost and
            // tier carried by the intent.
            executeYooKassaPurchase(
                intent.cost,
                intent.tierCode,
                getCurrentPaymentService()
            )
            Completable.complete()
        }
        is ReplenishmentBottomSheetIntents.SelectPaymentService -> {
            // A new selection rebuilds the tier list and the view state through both combined
            // flows.
            paymentServiceProcessor.onNext(intent.selectedService)
            Completable.complete()
        }
        ReplenishmentBottomSheetIntents.SuccessfulPayment -> {
            // For example, a configured delay of 1500 ms dismisses the sheet 1.5 seconds after
            // payment. It is subscribed here rather than returned, so the caller's subscription
            // has no effect on it.
            val dismissCompletable = Completable
                .timer(
                    config.successfulPaymentDismissDelayMs,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOnIO()
                .doOnComplete { dismissedStateProcessor.onNext(true) }
                .subscribeWithLogError()
            // Tracked so that onCleared also cancels a dismissal that is still pending.
            dismissHandler.add(dismissCompletable)
            Completable.complete()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the three dismiss handlers and any pending success timers. Disposables returned
        // from execute are not held here.
        dismissHandler.dispose()
    }

    /**
     * TierSelection and ReplenishmentMobileServices both render the tier list. The balance dismiss
     * handler treats every state except TierSelection as an ongoing purchase.
     */
    internal sealed class PurchaseState {
        object TierSelection : PurchaseState()
        object Loading : PurchaseState()
        object ReplenishmentMobileServices : PurchaseState()
        data class ReplenishmentUrl(val url: String) : PurchaseState()
    }
}
