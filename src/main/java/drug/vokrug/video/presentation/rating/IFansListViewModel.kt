/*
 * Contract between the fans list screen and its view model: a row stream and scroll and click
 * callbacks.
 */
package drug.vokrug.video.presentation.rating

import io.reactivex.Flowable

interface IFansListViewModel {

    val fansListFlow: Flowable<List<FanListItemViewState>>

    fun onCloseToListEnd()

    fun onItemClick(item: FanListItemViewState)
}
