/*
 * Navigation requests raised from the stream users list; every variant carries the stream id, and
 * the profile and viewer-option variants also name the target user.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.stats.UnifyStatistics

sealed class StreamUsersNavigationIntent {
    data class ShowModeratorsInfo(val streamId : Long) : StreamUsersNavigationIntent()
    /**
     * statSource and ShareStream's source are plain strings restricted by statistics annotations
     * to their allowed values.
     */
    data class ShowUserInfo(val userId : Long, val streamId : Long, @UnifyStatistics.ClientScreenStreamShortProfileSource val statSource : String) : StreamUsersNavigationIntent()
    data class ShareStream(val streamId : Long, @UnifyStatistics.ShareStreamSourceSource val source : String) : StreamUsersNavigationIntent()
    data class ShowViewerOptions(val userId : Long, val streamId : Long): StreamUsersNavigationIntent()
}
