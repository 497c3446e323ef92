package drug.vokrug.video.domain.topstreamers

import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import yl.h
import yl.m_2

interface ITopStreamersRepository {

    /**
     * Kotlin forbids overrides from redeclaring defaults, so offset 0L applies to every
     * implementation.
     */
    fun getTopStreamers(streamerId: Long, ratingType: TopStreamersRatingType, offset: Long = 0L): m_2

    fun getTopStreamerState(streamerId: Long): h<TopStreamerState>
}
