/*
 * Works out a user's live role in a stream by combining a stream-ownership flow with a
 * moderator-status flow. The current-user variant only supplies the id from getCurrentUserId.
 */
package drug.vokrug.video.domain

import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable

class VideoStreamUserRolesUseCases(
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val userUseCases: IUserUseCases
) : IVideoStreamUserRolesUseCases {

    override fun getCurrentUserRoleFlow(streamId: Long): Flowable<StreamUserRole> {
        return getUserRoleFlow(streamId, userUseCases.getCurrentUserId())
    }

    override fun getUserRoleFlow(streamId: Long, userId: Long): Flowable<StreamUserRole> {
        val isStreamOwner = streamUseCases.getStreamInfoFlow(streamId)
                .map { info -> streamUseCases.isUserStreamOwner(info, userId) }
        val isModerator = moderatorsUseCases.getIsModeratorFlow(streamId, userId)
        // combineLatest emits once both flows have emitted, then again on every update of either.
        // Ownership is checked first, so an owner who is also a moderator maps to STREAMER.
        return Flowable.combineLatest(isStreamOwner, isModerator) { isOwner: Boolean, isModer: Boolean ->
            when {
                isOwner -> StreamUserRole.STREAMER
                isModer -> StreamUserRole.MODERATOR
                else -> StreamUserRole.VIEWER
            }
        }
    }
}
