/*
 * Backs the VIP subscription screen by turning the use cases' configuration into advantage and
 * subscription lists, plus a payment header, pushed through Rx processors. The init block wires
 * three pipelines: back commands go to onBackPressed, the advantage config is mapped to view
 * states, and the rejection and coins-dialog flags pick a payment type and rebuild the
 * subscription list. UI callbacks (item clicks, purchase, reject) write into the same processors,
 * and the view reads them back through the exposed flows. Work happens on the IO scheduler, and
 * all subscriptions are disposed in onCleared.
 */
package drug.vokrug.activity.vip.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import io.reactivex.Flowable

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.handleThrowable
import drug.vokrug.activity.vip.data.VipSubscriptionArgs
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.activity.vip.domain.VipAdvantageItemConfig
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.domain.VipSubscriptionItemConfig
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.vip.VipAdvantage
import drug.vokrug.vip.VipPaymentType

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Holds the screen state between the view and the use cases; the constructor blocks on the first
 * emission of the subscriptions config to seed the selected code.
 */
@StabilityInferred(parameters = 0)
class VipSubscriptionFragmentViewModelImpl(
    internal val vipUseCases: IVipUseCases,
    private val userUseCases: IUserUseCases,
    private val commandNavigator: ICommandNavigator,
    private val subscriptionArgs: VipSubscriptionArgs,
    commandProvider: INavigationCommandProvider
) : ViewModel(), IVipSubscriptionFragmentViewModel {

    /**
     * Collects every subscription made in init so onCleared can dispose them together.
     */
    private val composite = io.reactivex.disposables.CompositeDisposable()

    /**
     * Seeded with the use cases' payment type, so paymentType and viewState have a value before
     * the combined pipeline runs.
     */
    private val paymentTypeProcessor: BehaviorProcessor<VipPaymentType> = BehaviorProcessor.createDefault(vipUseCases.getPaymentType())
    private var paymentWasRejectedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    private val openCoinsDialogProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Publish processors do not replay, so navigation commands and purchase requests reach only
     * views subscribed at emission time.
     */
    private val navigationCommandProcessor: PublishProcessor<VipNavigationCommand> = PublishProcessor.create()
    private val purchaseProcessor: PublishProcessor<SubscriptionPurchaseArguments> = PublishProcessor.create()

    /**
     * Created without a default, so value stays null until the first mapped list arrives from the
     * IO pipeline.
     */
    private val vipAdvantagesProcessor: BehaviorProcessor<List<VipAdvantageViewState>> = BehaviorProcessor.create()
    private val subscriptionsProcessor: BehaviorProcessor<List<VipSubscriptionViewState>> = BehaviorProcessor.create()
    /**
     * The selected subscription code drives the selected flag in each built item and the code sent
     * on purchase.
     */
    private var selected: String = vipUseCases.getVipSubscriptionsConfig().blockingFirst().defaultSelectedSubscription

    override val vipAutoScrollDelay: Long
    override val defaultSelectionSubscription: String

    init {
        // Routes PerformBack commands into onBackPressed, which either approves the exit or shows
        // the exit dialog.
        commandProvider.commandFlow.ofType(NavigationCommand.PerformBack::class.java)
            .subscribe({ onBackPressed() }, ::handleThrowable, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            .let(composite::add)

        // Each emitted advantage config list is mapped item by item on the IO scheduler and cached
        // in the behavior processor for late subscribers.
        vipUseCases.getVipAdvantagesConfigFlow().mapList(::createAdvantageViewState)
            .subscribeOnIO()
            .subscribe(vipAdvantagesProcessor::onNext, ::handleThrowable, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            .let(composite::add)

        // Coins are offered once the payment was rejected and the coins dialog was opened
        Flowable.combineLatest(
            paymentWasRejectedProcessor.distinctUntilChanged(),
            openCoinsDialogProcessor,
            ::Pair
        ).switchMap({
            val wasRejected = it.first
            val opensCoins = it.second
            // && binds before ||, so coins are used when the use cases already report COINS, or
            // when both flags are true; rejected=true with opensCoins=false under GOOGLE_PLAY
            // keeps GOOGLE_PLAY.
            val useCoins = wasRejected && opensCoins || vipUseCases.getPaymentType() == VipPaymentType.COINS
            val type = if (useCoins) VipPaymentType.COINS else vipUseCases.getPaymentType()
            // Publishing the chosen type here lets the header in viewState switch together with
            // the subscription list.
            paymentTypeProcessor.onNext(type)

            if (useCoins) {
                vipUseCases.getVipSubscriptionWithCoins()
                    .map {
                        // Coin subscriptions get an empty price subtitle, while store
                        // subscriptions take their price from getPrice for the type and code.
                        it.subscriptionItems.map { config -> createSubscriptionViewState(config, "") }
                    }
            } else {
                vipUseCases.getVipSubscriptionsConfig().map { subscriptionsConfig ->
                    subscriptionsConfig.subscriptionItems.map { config ->
                        createSubscriptionViewState(config, vipUseCases.getPrice(type, config.code))
                    }
                }
            }
        }, Flowable.bufferSize())
            .subscribeOnIO()
            .subscribe(subscriptionsProcessor::onNext, ::handleThrowable, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            .let(composite::add)

        // Both values are read once at construction and do not follow later config changes.
        vipAutoScrollDelay = vipUseCases.getVipConfig().delayInMillis
        defaultSelectionSubscription = vipUseCases.getVipConfig().default.defaultSelectedSubscription
    }

    internal fun createAdvantageViewState(config: VipAdvantageItemConfig): VipAdvantageViewState =
        VipAdvantageViewState(
            background = getBackgroundId(config),
            image = getImageId(config),
            title = L10n.localize(config.title),
            description = L10n.localize(config.description)
        )

    internal fun createSubscriptionViewState(
        config: VipSubscriptionItemConfig,
        subtitle: String
    ): VipSubscriptionViewState {
        // For discount 30, discountText becomes "-30%" and is shown; for discount 0 the text is
        // "-0%" but hidden, and the old price shows only when non-empty.
        return VipSubscriptionViewState(
            code = config.code,
            title = L10n.localize(config.title),
            discount = config.discount,
            info = L10n.localize(config.info),
            oldPrice = config.oldPrice,
            selected = config.code == selected,
            price = subtitle,
            discountText = "-${config.discount}%",
            discountTextVisible = config.discount > 0,
            discountCostTextVisible = config.oldPrice.isNotEmpty()
        )
    }

    /**
     * Keyed on the description localization key; any unknown key falls back to the gold accent,
     * and getImageId likewise falls back to the ghost icon.
     */
    private fun getBackgroundId(config: VipAdvantageItemConfig): Int = when (config.description) {
        "vip_info_description_ghost" -> R.attr.themeAccentGold
        "vip_info_description_no_ad" -> R.attr.themeAdditional6
        "vip_info_description_free_stickers" -> R.attr.themeAccentBlue
        "vip_info_description_favorites" -> R.attr.themeAccentGold
        "vip_info_description_highlight" -> R.attr.themeAdditional5
        else -> R.attr.themeAccentGold
    }

    private fun getImageId(config: VipAdvantageItemConfig): Int = when (config.description) {
        "vip_info_description_ghost" -> R.drawable.ic_vip_ghost
        "vip_info_description_no_ad" -> R.drawable.ic_vip_ad_free
        "vip_info_description_free_stickers" -> R.drawable.ic_vip_sticker
        "vip_info_description_favorites" -> R.drawable.ic_vip_star
        "vip_info_description_highlight" -> R.drawable.ic_vip_message_ghost
        else -> R.drawable.ic_vip_ghost
    }

    /**
     * When closing is blocked, the exit dialog is requested and the coins flag is raised, which
     * can move the list to coin pricing.
     */
    private fun onBackPressed() {
        if (allowToClose()) {
            invokeDismissCommand()
        } else {
            navigationCommandProcessor.onNext(ShowExitDialogCommand)
            openCoinsDialogProcessor.onNext(true)
        }
    }

    /**
     * Both processors have default values, so the non-null assertions hold; closing is allowed
     * only when neither flag is set.
     */
    override fun allowToClose(): Boolean =
        !paymentWasRejectedProcessor.value!! && !openCoinsDialogProcessor.value!!

    override val defaultAdvantageIndex: Int get() {
        // Maps each advantage's description key to a VipAdvantage with the same table as the icon
        // lookup, and looks for the one passed in the screen arguments.
        val index = vipUseCases.getVipAdvantagesConfig().indexOfFirst {
            val advantage = when (it.description) {
                "vip_info_description_ghost" -> VipAdvantage.GHOST
                "vip_info_description_no_ad" -> VipAdvantage.AD_BLOCK
                "vip_info_description_free_stickers" -> VipAdvantage.STICKERS
                "vip_info_description_favorites" -> VipAdvantage.FAVORITES
                "vip_info_description_highlight" -> VipAdvantage.HIGHLIGHT
                else -> VipAdvantage.GHOST
            }
            subscriptionArgs.advantage == advantage
        }

        // indexOfFirst gives -1 when nothing matches, which falls back to the first page.
        return if (index != -1) {
            index
        } else {
            0
        }
    }

    override val paymentType: Flowable<VipPaymentType?> get() = paymentTypeProcessor

    override val unifyStatKey: String get() = subscriptionArgs.unifyStatKey

    /**
     * Each access builds a new combined flow of the current user's VIP flag and the payment type;
     * e.g. non-VIP with GOOGLE_PLAY shows the list, button and store info text but hides the
     * internal coins view.
     */
    override val viewState: Flowable<VipPaymentViewState> get() {
        return Flowable.combineLatest(
            userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId())
                .map { it.isVip },
            paymentTypeProcessor
        ) { isVip: Boolean, type: VipPaymentType ->
            val isCoins = type == VipPaymentType.COINS
            // The user object is attached only for VIP users, whose header replaces the
            // subscription list.
            val user = if (isVip) userUseCases.getSharedCurrentUser() else null
            val price = when (type) {
                VipPaymentType.GOOGLE_PLAY ->
                    L10n.localize(
                        "vip_info_template",
                        L10n.localize("billing_google_play_name")
                    )
                VipPaymentType.HUAWEI ->
                    L10n.localize(
                        "vip_info_template",
                        L10n.localize("huawei_app_gallery")
                    )
                else -> ""
            }
            VipPaymentViewState(
                vipInternalViewVisible = (!isVip && isCoins),
                subscriptionRecyclerViewVisible = !isVip,
                subscribeButtonVisible = !isVip,
                infoTextVisible = (!isVip && !isCoins),
                infoText = price,
                user = user
            )
        }
    }

    override fun invokeDismissCommand() {
        commandNavigator.navigate(NavigationCommand.ApproveBack)
    }

    /**
     * Disposes the subscriptions first, then completes the value processors so subscribed views
     * receive completion.
     */
    override fun onCleared() {
        super.onCleared()
        composite.dispose()

        paymentTypeProcessor.onComplete()
        vipAdvantagesProcessor.onComplete()
        subscriptionsProcessor.onComplete()
    }

    override fun onItemClick(selectedItem: VipSubscriptionViewState) {
        // A first tap on a different item only moves the selection; tapping the already selected
        // item starts its purchase.
        if (selected != selectedItem.code) {
            // Only the newly picked item and the previously selected one are copied with new
            // flags; the rest are reused as they are.
            subscriptionsProcessor.value?.map {
                when (it.code) {
                    selectedItem.code -> it.copy(selected = true)
                    selected -> it.copy(selected = false)
                    else -> it
                }
            }
                .let(subscriptionsProcessor::onNext)
            selected = selectedItem.code
        } else {
            SubscriptionPurchaseArguments(subscriptionArgs.source, selectedItem.code)
                .let(purchaseProcessor::onNext)
        }
    }

    /**
     * Uses the current selection, which starts from the config's default code until an item is
     * clicked.
     */
    override fun onPurchaseClicked() {
        SubscriptionPurchaseArguments(subscriptionArgs.source, selected)
            .let(purchaseProcessor::onNext)
    }

    override fun onSubscriptionReject() {
        // Because the pipeline applies distinctUntilChanged, repeated rejections do not rebuild
        // the subscription list.
        paymentWasRejectedProcessor.onNext(true)
    }

    override val navigationCommandFlow: PublishProcessor<VipNavigationCommand> get() = navigationCommandProcessor

    /**
     * Exposed as a behavior processor, so a new subscriber gets the current rejection flag at
     * once.
     */
    override val paymentWasRejected: BehaviorProcessor<Boolean> get() = paymentWasRejectedProcessor

    override val purchaseFlow: PublishProcessor<SubscriptionPurchaseArguments> get() = purchaseProcessor

    override val vipBenefits: BehaviorProcessor<List<VipAdvantageViewState>> get() = vipAdvantagesProcessor

    override val vipSubscriptions: BehaviorProcessor<List<VipSubscriptionViewState>> get() =
        subscriptionsProcessor
}
