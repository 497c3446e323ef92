/*
 * Lists the follow-up screens the mini-profile can request: moderation blocking of a streamer or
 * commentator, a complaint, or the user-actions bottom sheet.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBSArgs

@StabilityInferred(parameters = 0)
sealed class StreamMiniProfileActions {
    data class
    ShowModerBlockStreamer(val streamerId: Long, val streamId: Long) : StreamMiniProfileActions()
    data class
    ShowModerBlockCommentator(val userId: Long, val streamId: Long) : StreamMiniProfileActions()
    data class
    ShowComplaint(val userId: Long, val streamId: Long) : StreamMiniProfileActions()
    data class
    /**
     * Carries prepared bottom-sheet arguments instead of separate ids.
     */
    ShowActionsBottomSheet(val actionsBSArgs: StreamUserActionsBSArgs) : StreamMiniProfileActions()
}
