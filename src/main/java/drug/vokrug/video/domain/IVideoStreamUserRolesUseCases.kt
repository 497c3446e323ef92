package drug.vokrug.video.domain

/**
 * getUserRoleFlow names the user; getCurrentUserRoleFlow needs only the stream id.
 */
interface IVideoStreamUserRolesUseCases {
    fun getUserRoleFlow(streamId: Long, userId: Long): yl.h<UserRole?>
    fun getCurrentUserRoleFlow(streamId: Long): yl.h<UserRole?>
}
