/*
 * Contract for the in-memory top-streamer state: callers observe one streamer's state and feed in
 * server results for a given rating type.
 */
package drug.vokrug.video.data.topstreamers

import drug.vokrug.video.domain.topstreamers.TopStreamerState

import io.reactivex.Flowable

interface ITopStreamersLocalDataSource {
    fun getTopStreamerState(streamerId: Long): Flowable<TopStreamerState>
    fun setTopStreamersLocalState(streamerId: Long, ratingType: TopStreamersRatingType, requestResult: Result<TopStreamersResponse>)
}
