/*
 * Reports a moderation tap to statistics, labelled with the roles that the current user and the
 * target user hold in the stream. The two role flows are combined, and the first pair triggers one
 * statistics call. The returned Completable finishes after that call, and nothing is sent until
 * the caller subscribes.
 */
package drug.vokrug.video.presentation

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class VideoStreamModerationActionsStatHelper @Inject constructor(
    private val rolesUseCases: IVideoStreamUserRolesUseCases
) {

    fun sendModerationActionStat(
        action: String,
        streamId: Long,
        targetUserId: Long,
        source: String
    ): Completable {
        // If either role flow never emits, no pair forms and the Completable never completes; if
        // one ends without emitting, it completes without sending anything.
        return Flowable.combineLatest(
                rolesUseCases.getCurrentUserRoleFlow(streamId),
                rolesUseCases.getUserRoleFlow(streamId, targetUserId),
                BiFunction { current: StreamUserRole, target: StreamUserRole ->
                    current to target
                }
            )
            // the stat is sent once, for the first known pair of roles
            .firstElement()
            .doOnSuccess { combineRolePair ->
                sendStatForPair(action, ::roleToStatString, streamId, source, combineRolePair)
            }
            .ignoreElement()
    }

    companion object {
        private fun sendStatForPair(
            action: String,
            roleToStatString: (StreamUserRole) -> String,
            streamId: Long,
            source: String,
            combineRolePair: Pair<StreamUserRole, StreamUserRole>
        ) {
            // The current user's role goes second and the target's role goes last, after the
            // source.
            UnifyStatistics.clientTapStreamModerationAction(
                action,
                roleToStatString(combineRolePair.first),
                streamId.toString(),
                source,
                roleToStatString(combineRolePair.second)
            )
        }

        /**
         * Maps each role to a lowercase label, e.g. MODERATOR gives moderator.
         */
        private fun roleToStatString(role: StreamUserRole): String = when(role) {
            StreamUserRole.STREAMER -> "streamer"
            StreamUserRole.MODERATOR -> "moderator"
            StreamUserRole.VIEWER -> "viewer"
        }
    }
}
