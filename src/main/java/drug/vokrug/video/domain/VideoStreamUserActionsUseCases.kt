/*
 * Carries out actions on another user in a stream: inviting, kicking and toggling their comment
 * permission. Kick and comment actions read one role value for the current user, then dispatch on
 * it. A streamer acts through the stream use cases inside fromAction. A moderator acts through the
 * moderators use cases' reactive call. Any other role completes with no effect. Invites skip the
 * role check and go out as a chat share message.
 */
package drug.vokrug.video.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Completable

class VideoStreamUserActionsUseCases(
    private val userRolesUseCases: IVideoStreamUserRolesUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases,
    private val conversationUseCases: IConversationUseCases
) : IVideoStreamUserActionsUseCases {

    override fun inviteToStream(streamId: Long, userId: Long): Completable {
        // The send result is dropped, so callers only learn whether sending succeeded or failed.
        return conversationUseCases.sendShareStreamMessage(ChatPeer(ChatPeer.Type.USER, userId), streamId).ignoreElement()
    }

    /**
     * firstElement takes only the role available at subscription, so later role changes never
     * re-run the kick. An empty role flow completes without kicking.
     */
    override fun kickFromStream(streamId: Long, userId: Long): Completable {
        // The current user's role decides which channel performs the kick
        return userRolesUseCases.getCurrentUserRoleFlow(streamId).firstElement().flatMapCompletable { role ->
            when (role) {
                StreamUserRole.STREAMER -> kickByStreamer(userId)
                StreamUserRole.MODERATOR -> kickByModerator(streamId, userId)
                else -> Completable.complete()
            }
        }
    }

    private fun kickByStreamer(userId: Long): Completable {
        // fromAction runs the call only on subscription and turns a thrown exception into an error
        // signal of the Completable.
        return Completable.fromAction {
            streamUseCases.manageStreamingKickViewer(userId)
        }
    }

    private fun kickByModerator(streamId: Long, userId: Long): Completable {
        val kickViewerFlow = moderatorsUseCases.manageStreamingKickViewer(userId, streamId)
        return kickViewerFlow.ignoreElement()
    }

    /**
     * Uses the same role dispatch as kickFromStream. For example, a VIEWER role completes at once
     * and leaves comment permission unchanged.
     */
    override fun setCommentsAllowed(streamId: Long, userId: Long, status: Boolean): Completable {
        return userRolesUseCases.getCurrentUserRoleFlow(streamId).firstElement().flatMapCompletable { role ->
            when (role) {
                StreamUserRole.STREAMER -> commentsAllowedForStreamer(userId, status)
                StreamUserRole.MODERATOR -> commentsAllowedForModerator(userId, status, streamId)
                else -> Completable.complete()
            }
        }
    }

    private fun commentsAllowedForStreamer(userId: Long, status: Boolean): Completable {
        return Completable.fromAction {
            streamUseCases.manageStreamingSetCommentsAllowedStatus(userId, status)
        }
    }

    private fun commentsAllowedForModerator(userId: Long, status: Boolean, streamId: Long): Completable {
        val setCommentsAllowedFlow = moderatorsUseCases.manageStreamingCommentsAllowedStatus(userId, status, streamId)
        return setCommentsAllowedFlow.ignoreElement()
    }
}
