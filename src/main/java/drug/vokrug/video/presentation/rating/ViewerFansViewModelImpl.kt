/*
 * Backs a stream viewer's fans and gifts sheet: it turns the donor rating, available gifts,
 * balance and loading state into view-state streams. The gift list comes from combining the
 * stream's gifts with the donor rating, and it is cached in a processor so late subscribers get
 * the latest list. Gift taps go through a throttled pipeline that looks up the hoster and
 * navigates to the send-gift screen. A one-shot auto-scroll feeds offsets until the user touches
 * the list. The fans-for-all-periods flag is set on creation and cleared in onCleared, and every
 * subscription is disposed there.
 */
package drug.vokrug.video.presentation.rating

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.FansRating
import drug.vokrug.videostreams.IStreamFansUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ViewerFansViewModelImpl(
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val commandNavigator: ICommandNavigator,
    private val fansUseCases: IStreamFansUseCases,
    private val userUseCases: IUserUseCases,
    private val billingUseCases: IBillingUseCases,
    private val billingNavigator: IBillingNavigator,
    private val balanceRepository: IBalanceRepository,
    private val giftSalesUseCases: IVideoStreamGiftSalesUseCases,
) : IViewerFansViewModel, ViewModel() {

    companion object {
        private const val SEND_GIFT_THROTTLE_DELAY = 1000L
        private const val GIFTS_SLIDE_DELAY = 2000L
        private const val GIFTS_SLIDE_PERIOD = 300L
        private const val GIFTS_OFFSET = 70
    }

    /**
     * Returns three flags: empty after a successful load, has fans, and empty while the request
     * has not succeeded (loading or failed).
     */
    private fun fansViewState(fansList: List<FansRating.StreamFansRating>, fansRequestState: RequestResult) =
        FansViewState(
            fansList.isEmpty() && fansRequestState == RequestResult.SUCCESS,
            fansList.isNotEmpty(),
            fansList.isEmpty() && fansRequestState != RequestResult.SUCCESS,
        )

    /**
     * Puts an optional top-fan gift first, then the other gifts allowed by the current user's VIP
     * level. The top-fan gift skips the VIP filter.
     */
    private fun mergeGiftsList(
        streamAvailableGifts: List<StreamAvailableGift>,
        fansRating: List<FansRating.StreamFansRating>,
    ): List<StreamGift> {
        val giftsList = mutableListOf<StreamGift>()
        val userHasTopFan =
            (if (fansRating.isNotEmpty()) fansRating.first() else null)?.userId == userUseCases.getCurrentUserId()

        var giftToSend: StreamAvailableGift? = null
        // A top-fan gift is only suggested when the current user is not already first in the
        // rating.
        if (!userHasTopFan) {
            // With an empty rating this is 0, so any diamond gift with a positive price qualifies.
            val maxDonatorDiamonds = fansRating.firstOrNull()?.diamonds ?: 0L
            val availableDiamondsGifts =
                streamAvailableGifts.filter { it.currency == DvCurrency.DIAMOND }

            // Cheapest diamond gift priced strictly above the leader's total: with a leader at 50
            // and prices 30, 60 and 100, this picks 60. A gift priced exactly 50 would not count.
            val priceGift = availableDiamondsGifts
                .sortedBy { it.price }
                .firstOrNull { it.price > maxDonatorDiamonds }
            // Fallback used only when no regular price beats the leader; it compares sale prices
            // of gifts whose sale is active.
            val saleGift = availableDiamondsGifts
                .filter { giftSalesUseCases.getSaleActive(it) }
                .sortedBy { it.salePrice }
                .firstOrNull { it.salePrice > maxDonatorDiamonds }

            giftToSend = priceGift ?: saleGift
        }

        giftToSend?.let { giftsList.add(StreamGift(it, true)) }

        // Removes the chosen gift by equality so it does not appear twice.
        val allOtherGifts = streamAvailableGifts
            .filter { it != giftToSend }
            .filter {
                it.vipLevel.levelCode <= userUseCases.getSharedCurrentUser().vipLevel.levelCode
            }
            .map { StreamGift(it, false) }
        giftsList.addAll(allOtherGifts)

        return giftsList
    }

    /**
     * When both diamonds and coins are zero, the amounts are hidden and the empty-balance title is
     * shown. The diamond block also needs diamonds to be enabled in billing.
     */
    private fun balanceViewState(balance: Balance) = BalanceViewState(
        billingUseCases.isDiamondsEnabled() && (balance.diamonds != 0L || balance.coins != 0L),
        balance.diamonds.toString(),
        balance.diamonds != 0L || balance.coins != 0L,
        balance.coins.toString(),
        balance.diamonds != 0L || balance.coins != 0L,
        if (balance.diamonds == 0L && balance.coins == 0L) {
            L10n.localize("gifts_bs_empty_balance_title")
        } else {
            L10n.localize("gifts_bs_balance_title")
        },
        balance.diamonds == 0L && balance.coins == 0L
    )

    /**
     * Takes only the hoster id's current value. If that source completes without a value, the
     * Maybe is empty and the tap is dropped.
     */
    private fun hosterGiftPairFlow(gift: StreamGift) =
        streamUseCases.getHosterUserId(streamId).firstElement().map(gift::to)

    private fun sendGiftCommand(pair: Pair<StreamGift, Long>) =
        NavigationCommand.To(
            StreamingNavigationGraphDirections.sendGift(
                streamId,
                pair.second,
                pair.first.gift,
                pair.first.topFanGift
            )
        )

    override fun canShowGiftAnimation(): Boolean = streamUseCases.canShowDiamondGiftAnimation()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before the processors below exist.
     */
    init {
        fansUseCases.setNeedUpdateFansForAllPeriods(true)
    }

    private val giftsOffsetProcessor: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(0)
    private val giftsProcessor: BehaviorProcessor<List<StreamGift>> = BehaviorProcessor.create()
    private val sendGiftProcessor = PublishProcessor.create<StreamGift>()

    private var sendGiftsHandler: Disposable

    private val giftsDataDisposable: Disposable
    private val giftsScrollChangeDisposable: Disposable

    /**
     * This block must stay after the processor declarations, because it subscribes to them.
     */
    init {
        sendGiftsHandler = IOScheduler.subscribeOnIO(
            sendGiftProcessor
                .throttleFirst(SEND_GIFT_THROTTLE_DELAY, TimeUnit.MILLISECONDS)
                .flatMapMaybe(::hosterGiftPairFlow)
                .map(::sendGiftCommand)
        )
            .subscribe(commandNavigator::navigate, ::handleThrowable)

        giftsDataDisposable =
            Flowable.combineLatest(
                    streamUseCases.getStreamAvailableGiftsFlow(streamId, false),
                    fansUseCases.getDonatorsListForStream(streamId),
                    BiFunction { data: List<StreamAvailableGift>, stats: List<FansRating.StreamFansRating> ->
                        mergeGiftsList(data, stats)
                    }
                ).subscribe(giftsProcessor::onNext, ::handleThrowable)

        // этот блок отвечает за автоматическое скроллирование списка подарков
        // если пользователь тронул список - автоскролл больше не вызывается
        giftsScrollChangeDisposable = Flowable
            .zip(
                Flowable.fromIterable(listOf(GIFTS_OFFSET, -GIFTS_OFFSET)),
                Flowable.interval(GIFTS_SLIDE_DELAY, GIFTS_SLIDE_PERIOD, TimeUnit.MILLISECONDS, Schedulers.io()),
                BiFunction { scrollOffset: Int, _: Long -> scrollOffset })
            .subscribeOn(Schedulers.io())
            .subscribe(
                giftsOffsetProcessor::onNext,
                ::handleThrowable
            )
    }

    override fun getStreamId(): Long = streamId

    override fun getBalanceInfoFlow(): Flowable<BalanceViewState> =
        balanceRepository.balanceFlow
            .map(::balanceViewState)

    override fun getFansViewStateFlow() =
        Flowable.combineLatest(
            fansUseCases.getDonatorsListForStream(streamId),
            fansUseCases.getDonatorsLoadingState(streamId),
            ::fansViewState
        )

    /**
     * The BehaviorProcessor replays the last merged list to each new subscriber.
     */
    override fun getGiftListFlow() = giftsProcessor as Flowable<List<StreamGift>>

    /**
     * Starts at 0. Once completed, subscribers get no further offsets.
     */
    override fun getGiftListOffset() = giftsOffsetProcessor as Flowable<Int>

    public override fun onCleared() {
        super.onCleared()
        // Undoes the flag set in the first init block.
        fansUseCases.setNeedUpdateFansForAllPeriods(false)
        giftsOffsetProcessor.onComplete()
        giftsScrollChangeDisposable.dispose()
        sendGiftsHandler.dispose()
        giftsDataDisposable.dispose()
        giftsOffsetProcessor.onComplete()
    }

    /**
     * Stops auto-scroll for good. The processor cannot emit again after onComplete, even if the
     * scroll stream were still running.
     */
    override fun onGiftListTouched() {
        giftsOffsetProcessor.onComplete()
        giftsScrollChangeDisposable.dispose()
    }

    override fun onItemClick(item: StreamGift) {
        sendGiftProcessor.onNext(item)
    }

    /**
     * Opens the wallet on diamonds, tagging this sheet as the source.
     */
    override fun showWallet(activity: FragmentActivity) {
        billingNavigator.showWallet(activity, "stream_fan_list_bottomsheet", DvCurrency.DIAMOND)
    }
}
