/*
 * Keeps the latest top-streamer state in a BehaviorProcessor that starts from an empty
 * TopStreamerState. Server results are merged into that one shared state, and each new state is
 * pushed to every observer. Observers see only the states whose userId matches the streamer they
 * asked for. Calling destroy completes the stream, so it should be the last call.
 */
package drug.vokrug.video.data.topstreamers

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.video.domain.topstreamers.TopStreamerState

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

class TopStreamersLocalDataSource : ITopStreamersLocalDataSource, IDestroyable {

    private val topStreamerProcessor: BehaviorProcessor<TopStreamerState> = BehaviorProcessor.createDefault(
            TopStreamerState()
    )

    override fun getTopStreamerState(streamerId: Long): Flowable<TopStreamerState> {
        // New subscribers first get the current value if its userId matches, and after that each
        // matching update.
        return topStreamerProcessor.filter { it.userId == streamerId }
    }

    override fun setTopStreamersLocalState(streamerId: Long, ratingType: TopStreamersRatingType, requestResult: Result<TopStreamersResponse>) {
        // A failed result leaves the state as it is and emits nothing.
        val topStreamersResponse = requestResult.getOrNull() ?: return
        // Returns early when the processor holds no current value.
        val top = topStreamerProcessor.value ?: return
        // The response only updates the values of the requested rating type; the other type keeps the current state.
        val (earnedDaily, earnedMonthly, placeDaily, placeMonthly) = when (ratingType) {
            TopStreamersRatingType.DAILY ->
                arrayOf(topStreamersResponse.earned, top.earnedMonthly, topStreamersResponse.place, top.placeMonthly)
            TopStreamersRatingType.MONTHLY ->
                arrayOf(top.earnedDaily, topStreamersResponse.earned, top.placeDaily, topStreamersResponse.place)
        }
        // A null field in the response keeps the current value. For example, a DAILY response with
        // earned 500 and place null sets earnedDaily to 500 and keeps placeDaily and both monthly
        // fields.
        val updatedState = TopStreamerState(
                streamerId,
                earnedDaily ?: top.earnedDaily,
                placeDaily ?: top.placeDaily,
                earnedMonthly ?: top.earnedMonthly,
                placeMonthly ?: top.placeMonthly
        )
        // Observers filtered on another streamer id do not receive this state.
        topStreamerProcessor.onNext(updatedState)
    }

    override fun destroy() {
        // Completes the stream for every observer.
        topStreamerProcessor.onComplete()
    }
}
