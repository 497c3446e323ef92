/*
 * Exposes top-streamer list state as a Flowable, plus a call to request it.
 */
package drug.vokrug.video.presentation.topstreamers

import io.reactivex.Flowable

interface ITopStreamersListViewModel {
    val viewStateFlow: Flowable<TopStreamersListViewState>
    fun requestTopStreamers()
}
