/*
 * Streams top-fans messaging list states and updates the bottom sheet's shown-count preference.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import io.reactivex.Flowable

interface ITopFansMessagingViewModel {
    val viewStateFlow: Flowable<TopFansMessagingListViewState>

    fun updateBottomSheetShownPrefCount()
}
