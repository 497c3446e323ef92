/*
 * Turns the exclusive gift offer into view states for the exclusive gift fragment, and opens the
 * gift chooser for the stream's first streamer. stateFlow follows the offer state for the
 * Exclusive place, and each new offer state replaces the previous inner stream, so a running
 * countdown stops when the offer changes. An Enabled offer becomes a widget state built from an
 * image, a countdown text and animation timings from the gift style config. Any other offer state
 * becomes Disabled.
 */
package drug.vokrug.video.presentation.paid

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.R
import drug.vokrug.video.domain.gifts.StreamGiftsStyleConfig
import drug.vokrug.video.presentation.giftoffer.widget.StreamExclusiveGifWidgetViewState
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled.Idle
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled.Temporal
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamGiftOfferPlace
import drug.vokrug.videostreams.firstStreamerId
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ExclusiveGiftViewModelImpl(
    private val configUseCases: IConfigUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamGiftOffersUseCases: IStreamingGiftOffersUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val giftsNavigator: IVideoStreamGiftsNavigator,

    private val streamId: Long

) : ViewModel(), IExclusiveGiftViewModel {
    /**
     * Read once, at construction; its three animation values are copied into every widget view
     * state.
     */
    private val config = configUseCases.getSafeJson(Config.STREAM_GIFTS_STYLE, StreamGiftsStyleConfig::class.java)
    private val place: StreamGiftOfferPlace = drug.vokrug.videostreams.StreamGiftOfferPlace.Exclusive
    override val defaultState: ExclusiveGiftFragmentViewState.Disabled
        get() = ExclusiveGiftFragmentViewState.Disabled

    /**
     * Lazy, so the chain is built on first access and then reused; switchMap drops the previous
     * state's timer stream whenever a new offer state arrives.
     */
    override val stateFlow: Flowable<ExclusiveGiftFragmentViewState> by
    lazy { streamGiftOffersUseCases.getOfferStateFlow(place).switchMap(::getViewStateFlow) }

    /**
     * Finds the receiver from the stream info, then moves to the main thread before it opens the
     * chooser with the activity. If the stream info Maybe completes empty, no chooser opens and
     * the result is empty too.
     */
    override fun sendGift(activity: FragmentActivity): Maybe<Boolean> =
        streamUseCases.getStreamInfoMaybe(streamId)
            .map { streamInfo -> streamInfo.firstStreamerId }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { streamerUserId -> sendGift(activity, streamerUserId) }

    /**
     * For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3,725 % 60 = 5 s, so "01:02:05".
     * Hours are not wrapped, so 90,000,000 ms shows "25:00:00".
     */
    private fun getTimerText(timeLeft: Long) =
        String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(timeLeft),
            TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60,
            TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60)

    /**
     * The Enabled branch reaches the overload below through the smart cast and wraps each widget
     * state; any other state yields one Disabled.
     */
    private fun getViewStateFlow(offerState: StreamGiftOfferState): Flowable<ExclusiveGiftFragmentViewState> =
        when (offerState) {
            is Enabled -> getViewStateFlow(offerState).map<ExclusiveGiftFragmentViewState> { vs -> ExclusiveGiftFragmentViewState.Enabled(vs) }
            else -> Flowable.just<ExclusiveGiftFragmentViewState>(ExclusiveGiftFragmentViewState.Disabled)
        }

    private fun getViewStateFlow(state: Enabled): Flowable<StreamExclusiveGifWidgetViewState> {
        // With showPreview, the gift's small image is loaded by gift id; otherwise a bundled
        // default drawable is shown.
        val image: ImageSource =
            if (state.showPreview) ImageSource.Reference(ImageType.GIFT.getSmallRef(state.gift.id))
            else ImageSource.ImageRes(R.drawable.stream_present_default)
        // Idle emits one empty text, so its widget state is emitted once. Temporal emits a new
        // formatted text for every value from the time-left flow.
        val timeLeftText: Flowable<String> = when (state) {
            is Idle -> Flowable.just("")
            is Temporal ->
                Flowable.fromPublisher(
                    dateTimeUseCases
                        .getTimeLeftFlow(state.finishDate)
                        .map(::getTimerText)
                )
        }
        return timeLeftText
            .map { text ->
                StreamExclusiveGifWidgetViewState(
                    text,
                    image,
                    !state.showPreview,
                    config.exclusiveGiftAnimDurationMs,
                    config.exclusiveGiftAnimInitialDelayMs,
                    config.exclusiveGiftAnimDelay
                )
            }
    }

    private fun sendGift(activity: FragmentActivity, receiverId: Long): Maybe<Boolean> =
        giftsNavigator.chooseAndSendGiftWithResult(
            activity,
            streamId,
            receiverId,
            StreamGiftsStatSource.Exclusive
        ).map { true }
}
