/*
 * Contract for stream moderation. It observes whether moderation is enabled, who moderates a
 * stream, the moderator limit and count, and whether a moderator is active. It also issues kick,
 * comment-permission and moderator-status requests. Argument order differs between these requests,
 * so check positions when calling them.
 */
package drug.vokrug.video.domain

import drug.vokrug.user.User
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.StreamUserModer
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IVideoStreamModeratorsUseCases  {

    fun getUserModerationEnabledFlow(): Flowable<Boolean>

    fun getIsModeratorFlow(streamId: Long, userId: Long): Flowable<Boolean>

    fun getModeratorsListFlow(streamId: Long): Flowable<List<StreamUserModer>>

    fun getModeratorsLimitReachedFlow(streamId: Long): Flowable<Boolean>

    fun getModeratorsMaxCountFlow(streamId: Long): Flowable<Long>

    fun getModeratorIsActiveFlow(streamId: Long, userId: Long): Flowable<Boolean>

    /**
     * userId comes before streamId here, and in the comments request too.
     */
    fun manageStreamingKickViewer(userId: Long, streamId: Long): Maybe<ManageStreamViewingRequestResult>

    fun manageStreamingCommentsAllowedStatus(userId: Long, status: Boolean, streamId: Long): Maybe<ManageStreamViewingRequestResult>

    /**
     * streamId comes first here, and the result type differs from the two viewing requests above.
     */
    fun manageStreamingSetModeratorStatus(streamId: Long, moderId: Long, status: Boolean): Maybe<ManageStreamingRequestResult>
}
