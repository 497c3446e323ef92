/*
 * Contract for fetching a recommended stream and stopping further requests for it.
 */
package drug.vokrug.video.domain

import io.reactivex.Maybe

interface IRecommendedStreamUseCase {

    /**
     * A Maybe can complete with no value, so callers must handle completion without a state.
     */
    fun getRecommendedStreamMaybe(): Maybe<RecommendedStreamState>

    fun stopRequestingRecommendedStream()
}
