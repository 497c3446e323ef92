package drug.vokrug.video.presentation.topstreamers

import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ITopStreamersViewModel {

    val viewStateFlow: Flowable<TopStreamersViewState>

    fun setSelectedRatingType(ratingType: TopStreamersRatingType)

    /**
     * Needs the caller's FragmentActivity; the outcome comes back as the returned Maybe.
     */
    fun sendGiftToStreamer(activity: FragmentActivity): Maybe<Boolean>
}
