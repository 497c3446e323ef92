/*
 * Runs the flow for choosing and sending gifts during a video stream, and keeps the stream's gift
 * sale counter in step with purchases. chooseAndSendGiftWithResult opens the gift picker and
 * checks the chosen gift's VIP level against the current user. It then sends the gift either
 * straight to a user or through the stream billing flow, and turns each Boolean outcome into a
 * StreamGiftSendResult priced with any sale. Sale gifts bought here are remembered in memory, so
 * later counter updates ignore them.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.gift.StreamShowGiftsBadge
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import drug.vokrug.videostreams.StreamGiftSendResult
import drug.vokrug.videostreams.firstStreamerId
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@UserScope
class VideoStreamGiftsNavigator(
    private val commonNavigator: ICommonNavigator,
    private val billingNavigator: IBillingNavigator,
    private val giftsNavigator: IGiftsNavigator,
    private val streamUseCases: IVideoStreamUseCases,
    private val salesUseCases: IVideoStreamGiftSalesUseCases,
    private val streamRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val vipNavigator: IVipNavigator
) : IVideoStreamGiftsNavigator, IDestroyable {

    /**
     * Holds the fire-and-forget drop-counter subscriptions; it is disposed only by destroy.
     */
    private val composite = CompositeDisposable()
    /**
     * Starts already disposed, so the first call to setUpdateStreamGiftCounterHandler can dispose
     * it without effect.
     */
    private var updateStreamGiftCounterHandler: Disposable = io.reactivex.disposables.Disposables.disposed()
    /**
     * Ids are only ever added here, never removed, so a bought sale gift stays excluded for the
     * life of this user-scoped instance.
     */
    private val purchasedSaleGiftIds: MutableSet<Long> = linkedSetOf()

    fun mergeGifts(commonGifts: List<StreamAvailableGift>, vipGifts: List<StreamAvailableGift>): List<StreamAvailableGift> {
        // distinct relies on StreamAvailableGift equality and keeps first occurrences, so a gift
        // present in both lists appears once, in its common-list position.
        return (commonGifts + vipGifts).distinct()
    }

    override fun chooseAndSendGiftWithResult(
        activity: FragmentActivity,
        streamId: Long,
        userId: Long,
        statSource: StreamGiftsStatSource,
        badge: StreamShowGiftsBadge,
        onlyDiamondGifts: Boolean
    ): Maybe<StreamGiftSendResult> {
        // Reports the opened gift drop to the repository on the IO scheduler; the result is
        // ignored and errors are only logged.
        composite.add(
            IOScheduler.subscribeOnIO(
                streamRepository.manageStreamViewingMaybe(streamId, ManageStreamViewingAction.OPEN_GIFTS_DROP_COUNTER)
            ).subscribeWithLogError()
        )
        // Recomputes the sale counter before the picker is shown.
        updateStreamGiftSaleCounter(streamId)
        return IOScheduler.subscribeOnIO(
            giftsNavigator.showChooseStreamGift(activity, onlyDiamondGifts, statSource, badge, userId)
        ).flatMap { (streamGift, animate) ->
            if (streamGift.vipLevel.levelCode > userUseCases.getSharedCurrentUser().vipLevel.levelCode) {
                vipNavigator.launchVipLevelUpgrade(activity, streamGift.vipLevel)
                Maybe.empty<StreamGiftSendResult>()
            } else {
                // A stream id of 0 sends the gift directly to the user for diamonds, at the sale
                // price, and skips the purchase tracking below.
                if (streamId == 0L) {
                    sendGiftToUser(activity, streamGift, userId, statSource.source).mapToStreamGiftSendResult(streamGift)
                } else {
                    billingNavigator.sendStreamGifts(
                        activity, TAG_SEND_GIFT, streamId, userId, streamGift, statSource, animate
                    ).mapToStreamGiftSendResult(streamGift)
                        .doAfterSuccess { result ->
                            if (result.success) {
                                // Runs only on success, and the recount afterwards stops this sale
                                // gift from keeping the counter at 1.
                                purchasedSaleGiftIds.add(streamGift.id)
                                updateStreamGiftSaleCounter(streamId)
                            }
                        }
                }
            }
        }
    }

    override fun sendGiftWithResult(
        activity: FragmentActivity,
        streamId: Long,
        gift: StreamAvailableGift,
        statSource: StreamGiftsStatSource
    ): Maybe<StreamGiftSendResult> {
        // Uses only the first stream info emitted; if the flow ends without one, no gift is sent
        // and the result is empty.
        val streamerId =
            streamUseCases.getStreamInfoFlow(streamId).firstElement().map { it.firstStreamerId }
        return streamerId.flatMap { id ->
            billingNavigator.sendStreamGifts(activity, SHARE_TAG, streamId, id, gift, statSource, false)
        }.mapToStreamGiftSendResult(gift)
    }

    override fun destroy() = composite.dispose()

    /**
     * The reported price is the sale-adjusted price from salesUseCases, not the gift's listed
     * price.
     */
    private fun Maybe<Boolean>.mapToStreamGiftSendResult(gift: StreamAvailableGift): Maybe<StreamGiftSendResult> =
        this.map { StreamGiftSendResult(it, gift.currency, salesUseCases.getPriceWithSale(gift)) }

    /**
     * All three conditions must hold: a Sale badge, not yet bought in this session, and a sale
     * that is still active.
     */
    private fun isSaleGiftNotPurchasedYet(it: StreamAvailableGift) =
        it.badgeType == StreamGiftBadgeType.Sale
                && !purchasedSaleGiftIds.contains(it.id)
                && salesUseCases.getSaleActive(it)

    private fun sendGiftToUser(
        activity: FragmentActivity,
        streamGift: StreamAvailableGift,
        userId: Long,
        source: String
    ) = billingNavigator.sendGift(
        activity, SHARE_TAG, userId, streamGift.id, false, PurchaseType.FOR_COINS, source,
        DvCurrency.DIAMOND, PaidServiceTypes.STREAM_GIFT, salesUseCases.getPriceWithSale(streamGift)
    )

    /**
     * Disposing the previous handler first keeps at most one counter computation running.
     */
    private fun setUpdateStreamGiftCounterHandler(handler: Disposable) {
        updateStreamGiftCounterHandler.dispose()
        updateStreamGiftCounterHandler = handler
    }

    private fun showPaidServiceUnavailableDialog(activity: FragmentActivity) = commonNavigator.showInfoUi(
        activity, L10n.localize("ok"), L10n.localize("streaming_gift_paid_services_not_available"), null
    )

    // Sets the gift counter to 1 while any sale gift of the stream is still active and not bought yet
    private fun updateStreamGiftSaleCounter(streamId: Long) {
        // Combines the gift lists requested with false and true, takes only their first merged
        // value, and writes 0 when no qualifying sale gift remains.
        val gifts = IOScheduler.subscribeOnIO(
            Flowable.combineLatest(
                streamUseCases.getStreamAvailableGiftsFlow(streamId, false),
                streamUseCases.getStreamAvailableGiftsFlow(streamId, true),
                ::mergeGifts
            )
                .firstElement()
                .map { gifts ->
                    gifts.any { isSaleGiftNotPurchasedYet(it) }
                }
                .map { hasSaleGiftsNotPurchasedYet -> if (hasSaleGiftsNotPurchasedYet) 1L else 0L }
        ).subscribeWithLogError(streamRepository::setStreamGiftCounter)
        setUpdateStreamGiftCounterHandler(gifts)
    }

    companion object {
        /**
         * Tag passed to the billing navigator for gift sends that do not go through the picker's
         * stream path.
         */
        const val SHARE_TAG = "ShareStream"
        /**
         * Tag used only for stream gifts sent after choosing in the picker.
         */
        const val TAG_SEND_GIFT = "TAG_SEND_GIFT"
    }
}
