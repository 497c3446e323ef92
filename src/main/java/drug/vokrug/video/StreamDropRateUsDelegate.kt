package drug.vokrug.video

import com.lannetia.rateus.domain.IRateUsRepository
import com.lannetia.rateus.domain.RateUsResult
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.subscribeWithLogError
import drug.vokrug.toUnitFlow
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.disposables.Disposable

/**
 * Sends an ABORT rate-us result when the current user's stream is review-restricted for a low view
 * rate.
 */
class StreamDropRateUsDelegate(
    private val streamUseCases: IVideoStreamUseCases,
    private val rateUsRepository: IRateUsRepository
) {

    /**
     * Each emission that passes the filter sends one ABORT, repeats included. The caller owns the
     * returned Disposable and must dispose it to stop.
     */
    fun handleDropRateUsOnRestriction(streamId: Long): Disposable {
        return streamUseCases.getCurrentUserStreamerActionsDataFlow(streamId)
            .filter { it.isStreamReviewRestricted && it.streamReviewRestrictReason == StreamReviewRestrictReason.BROADCAST_LOW_VIEW_RATE }
            .toUnitFlow()
            .subscribeOnIO()
            .subscribeWithLogError { sendAbortResult(it) }
    }

    /**
     * The Unit argument is ignored.
     */
    private fun sendAbortResult(unit: Unit) {
        rateUsRepository.sendRateUsResult(RateUsResult.ABORT)
    }
}
