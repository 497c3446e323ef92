/*
 * Exposes fan states for the best-fans fragment to observe, and receives its clicks.
 */
package drug.vokrug.video.presentation.rating

import io.reactivex.Flowable

interface IBestFansViewModel {
    val fanItemStateFlow: Flowable<FanItemViewState>
    fun onItemClicked(position: Int)
    fun onFansListClicked()
}
