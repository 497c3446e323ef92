/*
 * Declares stream moderation actions on a user, each of which only completes or fails.
 */
package drug.vokrug.video.domain

interface IVideoStreamUserActionsUseCases {
    fun inviteToStream(streamId: Long, userId: Long): io.reactivex.Completable
    fun kickFromStream(streamId: Long, userId: Long): io.reactivex.Completable
    fun setCommentsAllowed(streamId: Long, userId: Long, status: Boolean): io.reactivex.Completable
}
