/*
 * List entry of BANNER type that wraps a competition banner state; its type admits only the Shown
 * state.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState

data class StreamListCompetitionBannerItem(
    val viewState: VideoStreamCompetitionBannerViewState.Shown,
) : StreamListItemBase(StreamListItemBase.Type.BANNER) {
}
