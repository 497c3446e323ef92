/*
 * Declares reads of top streamer ratings: paged lookups by rating type, and a stream of one
 * streamer's state.
 */
package drug.vokrug.video.domain.topstreamers

import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import drug.vokrug.video.data.topstreamers.TopStreamersResponse
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ITopStreamersRepository {

    /**
     * Offset defaults to 0, the first page; the outcome comes wrapped in Result.
     */
    fun getTopStreamers(streamerId: Long, ratingType: TopStreamersRatingType, offset: Long = 0L): Maybe<Result<TopStreamersResponse>>

    fun getTopStreamerState(streamerId: Long): Flowable<TopStreamerState>
}
