package drug.vokrug.video.data.topstreamers

import drug.vokrug.video.domain.topstreamers.TopStreamerState

import yl.h

interface ITopStreamersLocalDataSource {
    fun getTopStreamerState(streamerId: Long): h<TopStreamerState>
    /**
     * ratingType selects whether the response fills the daily or the monthly fields.
     */
    fun setTopStreamersLocalState(streamerId: Long, ratingType: TopStreamersRatingType, requestResult: Result<TopStreamersResponse>)
}
