package drug.vokrug.video.domain

import io.reactivex.Maybe

interface IRecommendedStreamUseCase {

    fun getRecommendedStreamMaybe(): Maybe

    /**
     * Counterpart to getRecommendedStreamMaybe; call it when the recommendation is no longer
     * needed.
     */
    fun stopRequestingRecommendedStream()
}
