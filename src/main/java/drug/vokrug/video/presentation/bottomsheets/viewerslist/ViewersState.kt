package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.videostreams.StreamUserModer
import drug.vokrug.videostreams.StreamViewer

/**
 * What the viewers list of a stream is built from: the current user's role there, the loaded
 * viewers and VIP viewers, the moderators and how many moderators the stream may have.
 */
data class ViewersState(
    val role: StreamUserRole,
    val viewers: List<StreamViewer>,
    val vipViewers: List<StreamViewer>,
    val moders: List<StreamUserModer>,
    val maxModers: Int
)
