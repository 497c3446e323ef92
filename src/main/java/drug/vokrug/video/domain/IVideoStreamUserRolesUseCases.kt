/*
 * Exposes a given user's role in a stream, or the current user's role, as Flowables.
 */
package drug.vokrug.video.domain

interface IVideoStreamUserRolesUseCases {
    fun getUserRoleFlow(streamId: Long, userId: Long): io.reactivex.Flowable<StreamUserRole>
    fun getCurrentUserRoleFlow(streamId: Long): io.reactivex.Flowable<StreamUserRole>
}
