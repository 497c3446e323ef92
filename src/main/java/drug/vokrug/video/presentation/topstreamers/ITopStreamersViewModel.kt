package drug.vokrug.video.presentation.topstreamers

import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import yl.h
import yl.m_2

interface ITopStreamersViewModel {

    val viewStateFlow: h<TopStreamersViewState>

    fun setSelectedRatingType(ratingType: TopStreamersRatingType)

    /**
     * Needs the caller's FragmentActivity; the outcome comes back as the returned m_2.
     */
    fun sendGiftToStreamer(activity: FragmentActivity): m_2
}
