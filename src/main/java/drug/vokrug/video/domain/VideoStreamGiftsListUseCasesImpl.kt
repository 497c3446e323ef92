/*
 * Builds the gift list for a video stream: an enabled exclusive offer gift comes first, followed
 * by the available gifts, optionally narrowed to diamond-priced ones. The offer flow and the
 * available-gift flow are combined. Each new pair switches to a flow that either emits the
 * remaining gifts once or, when the style config pins sale gifts, re-emits them as sale timers
 * tick so that gifts on sale lead. The style config is read lazily on first use.
 */
package drug.vokrug.video.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.domain.gifts.StreamGiftState
import drug.vokrug.video.domain.gifts.StreamGiftsStyleConfig
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftOfferPlace
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

@StabilityInferred(parameters = 0)
class VideoStreamGiftsListUseCasesImpl(
    private val offersUseCases: IStreamingGiftOffersUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val salesUseCases: IVideoStreamGiftSalesUseCases,
    private val configUseCases: IConfigUseCases,
) : IVideoStreamGiftsListUseCases {

    private val config by lazy {
        configUseCases.getSafeJson(Config.STREAM_GIFTS_STYLE, StreamGiftsStyleConfig::class.java)
    }

    override fun getGiftStatesListFlow(
        showOnlyDiamondGifts: Boolean,
        receiverSexIsMale: Boolean,
        vipGifts: Boolean
    ): Flowable<List<StreamGiftState>> {
        // combineLatest emits only after both sources have emitted once. The switchMap below drops
        // the previous sale-timer subscription whenever either source emits again.
        return Flowable.combineLatest(
            getOfferGiftStatesFlow(StreamGiftOfferPlace.Exclusive),
            streamUseCases.getStreamAvailableGiftsFlow(receiverSexIsMale, vipGifts)
                .filterList { !showOnlyDiamondGifts || it.currency == DvCurrency.DIAMOND },
            BiFunction { offerStates: List<StreamGiftState>, availableGifts: List<StreamAvailableGift> ->
                offerStates to availableGifts
            }
        )
            .switchMap { (giftStates, gifts) ->
                val orderedGifts = gifts
                    .moveFirstItemsToEnd(giftStates.size)
                    .toMutableList().apply {
                        // Offer gifts are removed from the remaining list so each appears only
                        // once, as a leading offer entry. Before that, moveFirstItemsToEnd rotates
                        // by the offer count: one offer and gifts [A,B,C] give [B,C,A].
                        giftStates
                            .map { it.gift }
                            .forEach { remove(it) }
                    }

                val sortedGiftsAfterOffersFlow: Flowable<List<StreamGiftState>> = if (config.pinSaleGifts) {
                    getSortedBySaleDateFlow(orderedGifts).mapList { StreamGiftState.Default(it) }
                } else {
                    Flowable.just(orderedGifts.map { StreamGiftState.Default(it) })
                }

                sortedGiftsAfterOffersFlow
                    .map { sortedGiftsAfterOffers -> giftStates + sortedGiftsAfterOffers }
            }
    }

    private fun getOfferGiftStatesFlow(offerPlace: StreamGiftOfferPlace): Flowable<List<StreamGiftState>> {
        return offersUseCases.getOfferStateFlow(offerPlace)
            .map {
                when (it) {
                    is IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled -> {
                        // An Enabled offer that is not Temporal still yields an entry, with
                        // timerFinish 0.
                        val finishDate = (it as? IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled.Temporal)?.finishDate ?: 0L
                        listOf(
                            StreamGiftState.Temporal(
                                gift = it.gift,
                                timerFinish = finishDate,
                            )
                        )
                    }
                    else -> {
                        // Any other offer state adds no leading entry, so moveFirstItemsToEnd gets
                        // a count of 0 and leaves the gifts unchanged.
                        emptyList()
                    }
                }
            }
    }

    private fun getSortedBySaleDateFlow(baseList: List<StreamAvailableGift>): Flowable<List<StreamAvailableGift>> {
        val timeLeftFlows = baseList
            .filter { salesUseCases.getSaleActive(it) }
            .map { gift ->
                dateTimeUseCases.getTimeLeftFlow(gift.saleFinishDate)
                    .map { timeLeft -> gift to timeLeft }
            }
        // RxJava's combineLatest over an empty source list completes without emitting, so the list
        // is emitted directly instead.
        if (timeLeftFlows.isEmpty()) {
            return Flowable.just(baseList)
        }
        // Emits only once every sale timer has emitted. Gifts whose time left has reached zero or
        // below are dropped from the leading group, and the rest keep their baseList order.
        return Flowable.combineLatest(timeLeftFlows) { array ->
            array
                .filterIsInstance<Pair<StreamAvailableGift, Long>>()
                .filter { it.second > 0 }
                .map { it.first }
        }.map { saleGifts ->
            // Move gifts with an active sale to the front, keeping the sale order
            val result = baseList.toMutableList()
            // Swaps rather than shifts. With base [A,B,C] and sale [C], C trades places with A,
            // giving [C,B,A]. A displaced gift therefore lands in the sale gift's old slot.
            for (i in saleGifts.indices) {
                val saleGift = saleGifts[i]
                val toSwapGiftId = result.indexOf(saleGift)
                if (toSwapGiftId != i) {
                    result[toSwapGiftId] = result[i]
                    result[i] = saleGift
                }
            }
            result
        }
    }

    private fun <T> List<T>.moveFirstItemsToEnd(itemsCount: Int): List<T> {
        // When the count covers the whole list, the list is returned as is, for example a count of
        // 3 with 2 gifts.
        return if (itemsCount >= size) {
            this
        } else {
            toMutableList().apply {
                repeat(itemsCount) {
                    val removed = removeAt(0)
                    add(removed)
                }
            }
        }
    }
}
