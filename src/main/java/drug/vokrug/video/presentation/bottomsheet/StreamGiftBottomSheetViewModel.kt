/*
 * Builds the gift picker for a video stream and hands the chosen gift back to the caller. The
 * receiver's sex and the diamond-only flag drive two gift lists, one for all gifts and one for VIP
 * gifts. These are merged into one view state that Compose reads through a BehaviorProcessor.
 * showChooseStreamGift opens a Maybe that succeeds with the first gift passed on by
 * onGiftSelected, or completes empty once onDismiss marks the sheet hidden. The lists stay empty
 * until receiverId is set. Animations resolve only after a SetCacheDir action.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.capitalize
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsFalse
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.pager.tabs.DgvgPagerTabViewState
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.domain.IVideoStreamGiftsListUseCases
import drug.vokrug.video.domain.gifts.GiftsStyle
import drug.vokrug.video.domain.gifts.StreamGiftState
import drug.vokrug.video.domain.gifts.StreamGiftsStyleConfig
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftPriceViewState
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftWidgetViewState
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.io.File

class StreamGiftBottomSheetViewModel(
    private val dateTimeUseCases: IDateTimeUseCases,
    private val giftsListUseCases: IVideoStreamGiftsListUseCases,
    private val salesUseCases: IVideoStreamGiftSalesUseCases,
    private val billingUseCases: IBillingUseCases,
    private val streamsUseCases: IVideoStreamUseCases,
    private val balanceRepository: IBalanceRepository,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val vipNavigator: IVipNavigator,
    private val prefsUseCases: IPrefsUseCases,
    private val billingNavigator: IBillingStoreNavigator,
    configUseCases: IConfigUseCases
) : ViewModel(), IStreamGiftBottomSheetViewModel {

    private var cacheDir: File? = null
    override var statData: IStreamGiftBottomSheetViewModel.StatData? = null

    /**
     * Seeded with the tab-only initial state, so getViewState has a value before any gift list
     * loads.
     */
    private val viewStateProcessor = BehaviorProcessor.createDefault(getInitialViewState())
    /**
     * A PublishProcessor keeps no value, so a gift selected while no showChooseStreamGift call is
     * waiting is lost.
     */
    private val selectedGiftProcessor = PublishProcessor.create<StreamAvailableGift>()
    /**
     * Starts false. showChooseStreamGift pushes true before it subscribes, so only a later false,
     * from onDismiss, ends a pending choice.
     */
    private val bsShownProcessor = BehaviorProcessor.createDefault(false)
    private val showOnlyDiamondGiftsProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Has no default, so receiverSexFlow, both gift lists and the combined view state emit nothing
     * until receiverId is assigned.
     */
    private val receiverIdProcessor = BehaviorProcessor.create<Long>()
    private val isVipGiftTabSelectedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * A var because onDismiss swaps in a fresh processor. Subscribers taken earlier stay on the
     * old instance.
     */
    private var selectedTabStatSourceProcessor = BehaviorProcessor.create<StreamGiftsStatSource>()

    /**
     * Read once at construction. A config change afterwards does not affect smallPriceMode.
     */
    private val config : StreamGiftsStyleConfig = configUseCases.getSafeJson(
        Config.STREAM_GIFTS_STYLE,
        StreamGiftsStyleConfig::class.java
    )
    private val smallPriceMode = config.style == GiftsStyle.ART_FOCUSED

    private val composite = CompositeDisposable()

    /**
     * distinctUntilChanged on sex means switching to another receiver of the same sex does not
     * reload the lists.
     */
    private val receiverSexFlow = receiverIdProcessor
        .map { userUseCases.getSharedUser(it) }
        .map { it.sex }
        .distinctUntilChanged()

    private val showOnlyDiamondGiftsFlow = showOnlyDiamondGiftsProcessor
        .distinctUntilChanged()

    /**
     * combineLatest emits only after both lists have emitted once. Balance, shown gift ids and the
     * VIP tab flag are read at that moment and are not observed, so a change to them alone does
     * not rebuild the state.
     */
    init {
        composite.add(
            Flowable.combineLatest(
                getGiftsList(isVipGifts = false),
                getGiftsList(isVipGifts = true)
            ) { allGifts, vipGifts ->
                StreamGiftsListBSViewState(
                    getTabViewStates(),
                    persistentListOf(allGifts, vipGifts),
                    dateTimeUseCases,
                    balanceRepository.getBalance().diamonds,
                    streamsUseCases.showStreamGiftIds,
                    isVipGiftTabSelectedProcessor.value ?: false
                )
            }
                .subscribeOnIO()
                .subscribeWithLogError { viewState -> viewStateProcessor.onNext(viewState) }
        )
    }

    override val diamondsEnabledFlow: Flowable<Boolean>
        get() = billingUseCases.isDiamondsEnabledFlow()

    /**
     * Assigning null is ignored, so the previous receiver stays in effect.
     */
    override var receiverId: Long?
        get() = receiverIdProcessor.value
        set(value) {
            value?.let {
                receiverIdProcessor.onNext(value)
            }
        }

    override val selectedTabStatSourceFlow: Flowable<StreamGiftsStatSource>
        get() = selectedTabStatSourceProcessor

    override var showOnlyDiamondGifts: Boolean
        get() = showOnlyDiamondGiftsProcessor.value ?: true
        set(value) {
            showOnlyDiamondGiftsProcessor.onNext(value)
        }


    override fun emitAction(action: StreamGiftsBsAction) {
        when (action) {
            is StreamGiftsBsAction.None -> {}
            is StreamGiftsBsAction.OnBalanceBadgeClick -> onBalanceBadgeClick(action.activity)
            is StreamGiftsBsAction.OnPageSelected -> onPageSelected(action.index)
            is StreamGiftsBsAction.SetCacheDir -> setCacheDir(action.cachedDir)
        }
    }

    /**
     * The BehaviorProcessor replays its latest state, so a new composition gets the current lists
     * at once instead of staying on the initial value.
     */
    @Composable
    override fun getViewState(): State<StreamGiftsListBSViewState> =
        viewStateProcessor
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeAsState(initial = getInitialViewState())

    /**
     * Disposing the composite also cancels any waits added by showChooseStreamGift.
     */
    override fun onCleared() {
        super.onCleared()
        composite.dispose()
    }

    /**
     * Pushing false completes a pending showChooseStreamGift Maybe empty when no gift was chosen.
     */
    override fun onDismiss() {
        bsShownProcessor.onNext(false)
        selectedTabStatSourceProcessor = BehaviorProcessor.create()
    }

    /**
     * Returns true when the gift is passed on at once. Returns false when the VIP-unavailable
     * sheet is shown instead; its lambda passes the gift on and then calls onDismiss.
     */
    override fun onGiftSelected(
        fragmentManager: FragmentManager,
        gift: StreamAvailableGift,
        onDismiss: () -> Unit
    ): Boolean {
        val isVipGift = gift.vipLevel != UserVipLevel.NONE
        val currentUserVipLevel = userUseCases.getSharedCurrentUser().vipLevel
        val vipLevelLessThenRequired = gift.vipLevel.levelCode > currentUserVipLevel.levelCode
        // The gift counts as invisible when the vip_visibility preference is false or unset.
        val invisible = !prefsUseCases.get(
            R.string.vip_visibility,
            false
        )
        // A non-VIP gift always passes. A VIP gift passes only if the user's level code is at
        // least the gift's and the visibility pref is on. For example, gift level 2 with user
        // level 1 is blocked with isVipHidden false. User level 3 with the pref off is blocked
        // with isVipHidden true.
        return if (!isVipGift || !(vipLevelLessThenRequired || invisible)) {
            selectedGiftProcessor.onNext(gift)
            true
        } else {
            vipNavigator.showVipGiftUnavailableBottomSheet(
                fragmentManager,
                isVipHidden = !vipLevelLessThenRequired,
                giftId = gift.id,
                giftVipLevel = gift.vipLevel
            ) {
                selectedGiftProcessor.onNext(gift)
                onDismiss()
            }
            false
        }
    }

    /**
     * Each subscription opens a new wait and takes only the first gift selected after it. The gift
     * is paired with whether the VIP tab was current; that processor defaults to false, so
     * withLatestFrom never drops a gift. Once the emitter has succeeded, a later onComplete from
     * the dismiss branch is ignored.
     */
    override fun showChooseStreamGift(): Maybe<Pair<StreamAvailableGift, Boolean>> =
        Maybe.create { maybeEmitter ->
            bsShownProcessor.onNext(true)
            composite.add(
                selectedGiftProcessor
                    .withLatestFrom(isVipGiftTabSelectedProcessor) { gift, isVipGiftTabSelected ->
                        Pair(gift, isVipGiftTabSelected)
                    }
                    .firstElement()
                    .subscribeOnIO()
                    .subscribeWithLogError { maybeEmitter.onSuccess(it) }
            )

            // Closing the bottom sheet without a choice completes the Maybe empty
            composite.add(
                bsShownProcessor
                    .filterIsFalse()
                    .firstElement()
                    .subscribeOnIO()
                    .subscribeWithLogError { maybeEmitter.onComplete() }
            )
        }

    /**
     * Returns null when diamond-gift animations are disabled, no cache dir is set, or no stored
     * file exists.
     */
    private fun getAnimationPath(gift: StreamAvailableGift): String? =
        if (streamsUseCases.canShowDiamondGiftAnimation()) {
            getAnimationGiftFile(gift.animationId)?.path
        } else {
            null
        }

    /**
     * mkdirs is called on every lookup and does nothing once the folder exists. The file is keyed
     * by the animation id with a JSON extension.
     */
    private fun getAnimationGiftFile(animGiftId: Long): File? =
        cacheDir?.let { cacheDir ->
            val lottieDir = File(cacheDir, LOTTIE_ANIM_DIR_NAME).apply {
                this.mkdirs()
            }

            PersistentStorage(lottieDir.path)
                .getExistingFile(animGiftId, FileExtension.JSON)
        }

    /**
     * switchMap drops the previous list subscription whenever the filter or the receiver's sex
     * changes. Widget states are built on the computation scheduler, which keeps price and badge
     * lookups off the UI thread.
     */
    private fun getGiftsList(
        isVipGifts: Boolean
    ): Flowable<ImmutableList<StreamGiftWidgetViewState>> =
        Flowable.combineLatest(showOnlyDiamondGiftsFlow, receiverSexFlow) { showOnlyDiamondGifts, receiverSex ->
            Pair(showOnlyDiamondGifts, receiverSex)
        }
            .switchMap {
                // With loyalty disabled, the VIP tab gets a single empty list. That lets the outer
                // combineLatest still emit.
                if (isVipGifts && !vipBenefitsUseCase.isLoyaltyEnabled()) {
                    return@switchMap Flowable.just(emptyList<StreamGiftState>())
                }
                giftsListUseCases.getGiftStatesListFlow(
                    it.first,
                    it.second,
                    vipGifts = isVipGifts
                )
            }
            .subscribeOnIO()
            .observeOn(Schedulers.computation())
            .mapList { streamGiftState -> getWidgetState(streamGiftState) }
            .map { giftWidgetViewStates -> giftWidgetViewStates.toImmutableList() }

    private fun getInitialViewState() =
        StreamGiftsListBSViewState.initial(getTabViewStates())

    /**
     * For example, with price 100, a sale price of 80 and an active sale, balanceText is "80" and
     * oldBalanceText is "100". Without a sale, oldBalanceText is empty.
     */
    private fun getPriceState(gift: StreamAvailableGift) =
        StreamGiftPriceViewState(
            balanceText = salesUseCases.getPriceWithSale(gift).toString(),
            currency = gift.currency,
            oldBalanceText = if (salesUseCases.getSaleActive(gift)) {
                gift.price.toString()
            } else {
                ""
            },
            smallMode = smallPriceMode,
            vipLevel = gift.vipLevel,
            locked = gift.vipLevel.levelCode > userUseCases.getSharedCurrentUser().vipLevel.levelCode
        )

    /**
     * Tab order matters: index 0 is all gifts and index 1 is VIP. This matches the list order in
     * init and the index check in onPageSelected.
     */
    private fun getTabViewStates(): ImmutableList<DgvgPagerTabViewState> = persistentListOf(
        DgvgPagerTabViewState(
            iconResId = R.drawable.ic_gift_white_filled,
            titleText = L10n.localize("user_profile_presents").capitalize()
        ),
        DgvgPagerTabViewState(
            iconResId = R.drawable.ic_vip_crown,
            titleText = L10n.localize("vip").uppercase()
        )
    )

    /**
     * Only temporal gift states carry a timer end. Every other state gets 0.
     */
    fun getWidgetState(giftState: StreamGiftState): StreamGiftWidgetViewState =
        getWidgetState(
            gift = giftState.gift,
            timerFinish = (giftState as? StreamGiftState.Temporal)?.timerFinish ?: 0
        )

    private fun getWidgetState(
        gift: StreamAvailableGift,
        timerFinish: Long = 0
    ): StreamGiftWidgetViewState =
        StreamGiftWidgetViewState(
            image = ImageSource.Reference(
                ImageType.GIFT.getSmallRef(gift.id)
            ),
            price = getPriceState(gift),
            gift = gift,
            animation = getAnimationPath(gift)?.let { LottieCompositionSpec.File(it) },
            badgeType = salesUseCases.getValidBadge(gift),
            saleFinish = gift.saleFinishDate,
            timerFinish = timerFinish
        )

    /**
     * Opens the diamond top-up store with a zero-cost service. Both purchase paths answer SUCCESS
     * with no further work here.
     */
    private fun onBalanceBadgeClick(activity: FragmentActivity) {
        val service = PaidService(
            code = PaidService.Type.DIAMONDS_TOP_UP.code,
            cost = 0,
            currency = DvCurrency.DIAMOND
        )
        billingNavigator.showNewBilling(
            context = activity,
            service = service,
            purchaseExecutor = object : IPurchaseExecutor() {
                override fun purchased(): Maybe<AnswerType> =
                    Maybe.just(AnswerType.SUCCESS)

                override fun purchasedFromWallet(costCoins: Int): Maybe<AnswerType> =
                    Maybe.just(AnswerType.SUCCESS)
            },
            dvCurrency = DvCurrency.DIAMOND,
            imageId = null,
            source = "gifts_store_diamonds"
        )
    }

    private fun onPageSelected(pageIndex: Int) {
        // Any index other than 1, including out-of-range ones, counts as the all-gifts tab.
        val isVipGiftTabSelected = pageIndex == 1
        isVipGiftTabSelectedProcessor.onNext(isVipGiftTabSelected)
    }

    /**
     * Widget states already built keep a null animation until the lists emit again. Set this
     * before the first receiverId to get animations on the first load.
     */
    private fun setCacheDir(cacheDir: File?) {
        this.cacheDir = cacheDir
    }

    companion object {
        /**
         * The subfolder under the cache dir where animation JSON files are looked up.
         */
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
    }
}
