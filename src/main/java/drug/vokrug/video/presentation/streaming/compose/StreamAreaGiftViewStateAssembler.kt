/*
 * Turns the stream's available viewer actions and a gift counter into the list of gift slots shown
 * in the stream area. getStreamAreaGiftItemViewState combines the actions flow from the use cases
 * with the repository's counter flow. Each time either flow emits, the latest pair is mapped.
 * Custom-gift actions become priced gift items, the open-gifts action becomes a default-image item
 * carrying the counter, and all other actions are dropped. The output keeps the order of the
 * actions list.
 */
package drug.vokrug.video.presentation.streaming.compose

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamViewerAction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import io.reactivex.Flowable

class StreamAreaGiftViewStateAssembler(
    private val textUseCase: ITextUseCases,
    private val streamRepository: IVideoStreamRepository,
    private val streamUseCases: IVideoStreamUseCases
) {
    /**
     * Example: actions [OpenGifts, an action of any other type, CustomGift(g)] with count 3 yield
     * two items. The first is the open-gifts slot with count 3, then g's slot with count 0.
     */
    private fun mapActionsToGiftStates(actionsList: List<StreamViewerAction>, count: Long): ImmutableList<StreamAreaGiftItemViewState> =
        actionsList.mapNotNull { action ->
            if (action is StreamViewerAction.CustomGift) createCustomGiftViewState(action, action.gift)
            else if (action is StreamViewerAction.OpenGifts) createOpenGiftsViewState(count)
            else null
        }.toImmutableList()

    /**
     * The item id is the gift's id, and the image is a reference to the gift's small image. Count
     * is fixed at 0 because only the open-gifts slot carries the counter. For price 150 and
     * salePrice 100 the shown number is 100; a salePrice of 0 or less falls back to 150.
     */
    private fun createCustomGiftViewState(
        action: StreamViewerAction,
        gift: StreamAvailableGift
    ): StreamAreaGiftItemViewState {
        // A positive sale price takes precedence over the regular price
        val price = if (gift.salePrice > 0) gift.salePrice else gift.price
        return StreamAreaGiftItemViewState(
            id = gift.id,
            gift = gift,
            action = action,
            giftSource = ImageSource.Reference(ImageType.GIFT.getSmallRef(gift.id)),
            price = textUseCase.getCountText(price),
            count = 0L
        )
    }

    /**
     * Id -1 and a null gift mark this slot; the price text stays empty.
     */
    private fun createOpenGiftsViewState(count: Long): StreamAreaGiftItemViewState {
        return StreamAreaGiftItemViewState(
            id = -1,
            gift = null,
            action = StreamViewerAction.OpenGifts,
            giftSource = ImageSource.ImageRes(R.drawable.stream_present_default),
            price = "",
            count = count
        )
    }

    /**
     * No list is emitted until both flows have emitted at least once. After that, every new action
     * list or counter value produces a fresh list. streamerSex is only forwarded to
     * getActionsFlow.
     */
    fun getStreamAreaGiftItemViewState(streamerSex: Boolean): Flowable<ImmutableList<StreamAreaGiftItemViewState>> {
        val counterFlow = streamRepository.getStreamGiftCounterFlow()
        val actionsFlow = streamUseCases.getActionsFlow(streamerSex)
        return Flowable.combineLatest(
            actionsFlow,
            counterFlow,
            ::mapActionsToGiftStates
        )
    }
}
