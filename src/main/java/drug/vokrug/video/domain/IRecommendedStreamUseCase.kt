package drug.vokrug.video.domain

import yl.m_2

interface IRecommendedStreamUseCase {

    fun getRecommendedStreamMaybe(): m_2

    /**
     * Counterpart to getRecommendedStreamMaybe; call it when the recommendation is no longer
     * needed.
     */
    fun stopRequestingRecommendedStream()
}
