/*
 * Builds the stream viewer's action panel from config, filling custom gift slots with gifts pushed
 * in by callers or, when too few were pushed, with default gifts from the repository for the
 * streamer's sex. Pushed gifts live in a BehaviorProcessor that action flows follow through
 * switchMap, so each new gift list re-emits the panel. When config has custom slots, nothing is
 * emitted until setCustomGifts has pushed once. clearCustomGifts swaps in a new processor, so only
 * flows obtained afterwards see gifts pushed later.
 */
package drug.vokrug.video.domain.actionspanel

import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.ServerDataUtils.nextOrNull
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamViewerAction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

@UserScope
class StreamActionsPanelUseCaseImpl(
    private val configUseCases: IStreamActionsConfigUseCase,
    private val streamRepository: IVideoStreamRepository
) : IStreamActionsPanelUseCase {
    private var customGiftsProcessor: BehaviorProcessor<List<StreamAvailableGift>> = BehaviorProcessor.create()

    private fun getActions(
        actionTypes: List<StreamViewerActionType>,
        customGifts: List<StreamAvailableGift> = emptyList()
    ): List<StreamViewerAction> {
        // One iterator shared across the mapping hands out gifts in order, one per CUSTOM_GIFT
        // slot; slots past the end of the list are dropped, e.g. [OPEN_GIFTS, CUSTOM_GIFT,
        // CUSTOM_GIFT] with one gift gives [OpenGifts, CustomGift(gift)].
        val customGiftsIterator = customGifts.iterator()
        return actionTypes.mapNotNull {
            when (it) {
                StreamViewerActionType.CUSTOM_GIFT -> {
                    customGiftsIterator.nextOrNull()?.let { gift -> StreamViewerAction.CustomGift(gift) }
                }
                else -> it.toBaseAction()
            }
        }
    }

    private fun getCustomGifts(
        defaultGiftIds: List<Long>,
        streamerSexIsMale: Boolean,
        requiredCount: Int
    ): Flowable<List<StreamAvailableGift>> {
        // Falls back to the configured default gifts while too few custom gifts were received
        return customGiftsProcessor.switchMap {
            // Pushed gifts beyond requiredCount are later ignored by getActions; with too few,
            // e.g. 1 pushed for 2 slots, the pushed list is replaced entirely by repository gifts
            // whose ids are in defaultGiftIds.
            if (it.count() >= requiredCount) Flowable.just(it)
            else streamRepository.getStreamAvailableGiftsFlow(receiverSexIsMale = streamerSexIsMale, isVipGiftsList = false)
                .filterList { gift -> defaultGiftIds.contains(gift.id) }
        }
    }

    private fun getActions(
        config: StreamActionsPanelConfig,
        streamerSexIsMale: Boolean
    ): Flowable<List<StreamViewerAction>> {
        val customGiftsCount = config.customGiftsCount
        // Without custom slots no gifts are needed, so a single immediate emission bypasses the
        // processor.
        return if (customGiftsCount == 0) {
            Flowable.just(getActions(config.actionTypes))
        } else {
            getCustomGifts(
                defaultGiftIds = config.defaultGiftIds,
                streamerSexIsMale = streamerSexIsMale,
                requiredCount = customGiftsCount
            ).map { getActions(config.actionTypes, it) }
        }
    }

    override fun clearCustomGifts() {
        // Signals completion to subscribers of the old processor; the fresh one holds no value, so
        // flows built later wait for the next setCustomGifts.
        customGiftsProcessor.onComplete()
        customGiftsProcessor = BehaviorProcessor.create()
    }

    override fun getActionsFlow(streamerSexIsMale: Boolean): Flowable<List<StreamViewerAction>> =
        getActions(configUseCases.config, streamerSexIsMale)

    override fun setCustomGifts(gifts: List<StreamAvailableGift>) {
        customGiftsProcessor.onNext(gifts)
    }

    override fun updateCustomGifs(updatedGift: StreamAvailableGift) {
        // Without a previously pushed list the call is ignored; otherwise every gift with the
        // matching id is replaced and the new list re-emits the panel.
        val customGifts = customGiftsProcessor.value ?: return
        val result = customGifts.map {
            if (it.id == updatedGift.id) updatedGift
            else it
        }
        customGiftsProcessor.onNext(result)
    }
}
