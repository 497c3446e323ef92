/*
 * Opens ViewersListBottomSheet for a stream after loading that stream's paid rating list on the UI
 * thread. The subscription is stored in the activity's onStartSubscriptions composite.
 */
package drug.vokrug.video

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.firstStreamerId

import io.reactivex.Maybe

internal class ShowViewersBottomSheetAction(private val activity: StreamingActivity)
    : (StreamingInfo) -> Unit {

    override fun invoke(streamingInfo: StreamingInfo) {
        // An empty Maybe becomes an empty list, so the sheet still opens with both ids 0. An error
        // is logged and then turned into completion, so no sheet is shown.
        activity.withStreamInfo(streamingInfo.streamId) { streamInfo ->
            activity.streamUseCases
                .getStreamPaidRatingListMaybe(streamInfo.id)
                .switchIfEmpty(Maybe.just(listOf<VideoStreamPaidRatingElement>()))
                .observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { paidRatingList ->
                    // first rating entry with a gift and first one without, 0 if absent
                    val streamerId = paidRatingList.find { it.giftId != null }?.userId ?: 0L
                    // For example, [A without gift, B with gift] gives visitorId A and streamerId
                    // B.
                    val visitorId = paidRatingList.find { it.giftId == null }?.userId ?: 0L
                    // visitorId is passed before streamerId, so keep this argument order in step
                    // with show's parameters.
                    ViewersListBottomSheet.show(activity, streamInfo.id, streamInfo.firstStreamerId, visitorId, streamerId)
                }.storeToComposite(activity.onStartSubscriptions)
        }
    }
}
