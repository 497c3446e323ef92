package drug.vokrug.video.presentation.topstreamers

import yl.h

interface ITopStreamersListViewModel {
    val viewStateFlow: h<TopStreamersListViewState>
    /**
     * Returns nothing, so any loaded list can only surface through viewStateFlow.
     */
    fun requestTopStreamers()
}
