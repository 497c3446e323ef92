/*
 * Serves moderator data and actions for a video stream, choosing between streamer-side and
 * viewer-side server requests by whether the current user owns the stream. The action methods
 * forward straight to the repository. The list, max-count and limit flows first settle ownership
 * once, then re-query the server on each moderator-related stream update. Because they use
 * switchMapMaybe, a newer update drops any request still pending, and a request that does not
 * succeed yields no value for that update.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.RxListExtensions
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.server.ManageStreamViewingAnswerModeratorsList
import drug.vokrug.video.data.server.ManageStreamingAnswerGetModerators
import drug.vokrug.video.data.server.ModeratorsListChanged
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.UserModeratedStreamUpdateAnswer
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.StreamUserModer
import io.reactivex.Flowable
import io.reactivex.Maybe

class VideoStreamModeratorsUseCases(
        private val userUseCases: IUserUseCases,
        private val streamUseCases: IVideoStreamUseCases,
        private val repository: IVideoStreamRepository,
        private val configUseCases: IConfigUseCases,
) : IVideoStreamModeratorsUseCases {

    override fun manageStreamingSetModeratorStatus(
            streamId: Long,
            moderId: Long,
            status: Boolean
    ) = repository.manageStreamingSetModeratorStatus(streamId, moderId, status)

    /**
     * The parameters arrive as userId, status, streamId but are passed to the repository as
     * streamId, userId, status, so reordering either signature needs care.
     */
    override fun manageStreamingCommentsAllowedStatus(
            userId: Long,
            status: Boolean,
            streamId: Long
    ) = repository.manageStreamingModeratorBanCommentsMaybe(streamId, userId, status)

    override fun manageStreamingKickViewer(userId: Long, streamId: Long) =
            repository.manageStreamingModeratorKickViewerMaybe(streamId, userId)

    /**
     * A config without moderationEnabled counts as moderation disabled.
     */
    override fun getUserModerationEnabledFlow(): Flowable<Boolean> =
            configUseCases.getJsonFlow(Config.VIDEO_STREAM, StreamingConfig::class.java)
                    .map { it.moderationEnabled ?: false }

    override fun getModeratorsListFlow(streamId: Long): Flowable<List<StreamUserModer>> =
            getIsStreamerMaybe(streamId)
                    .flatMapPublisher { isStreamer -> getModeratorsListFlow(streamId, isStreamer) }

    override fun getModeratorsMaxCountFlow(streamId: Long): Flowable<Long> =
            getIsStreamerMaybe(streamId)
                    .flatMapPublisher { isStreamer -> getModeratorsMaxCountFlow(streamId, isStreamer) }

    override fun getIsModeratorFlow(streamId: Long, userId: Long): Flowable<Boolean> =
            with(RxListExtensions) {
                // Maps each entry to its user's id and emits whether any of them equals userId.
                // For a viewer the list comes from the GET_ACTIVE_MODERATORS request, so the
                // answer depends on that list's contents.
                getModeratorsListFlow(streamId)
                        .mapList { it.user }
                        .mapList { it.userId }
                        .anyMapList { it == userId }
            }

    // A user missing from the moderators list counts as active
    override fun getModeratorIsActiveFlow(streamId: Long, userId: Long): Flowable<Boolean> =
            getModeratorsListFlow(streamId).map { moderatorList ->
                moderatorList.firstOrNull { it.user.userId == userId }?.watcher ?: true
            }

    override fun getModeratorsLimitReachedFlow(streamId: Long): Flowable<Boolean> {
        // The limit counts as reached at equality. For example, 3 moderators with a max count of 3
        // gives true, and 2 with a max of 3 gives false.
        val checkLimitReached = { answer: ManageStreamingAnswerGetModerators ->
            answer.moderators.size >= answer.moderatorsMaxCount
        }
        return getIsStreamerMaybe(streamId)
                .flatMapPublisher { isStreamer -> getModeratorsLimitReachedFlow(streamId, isStreamer, checkLimitReached) }
    }

    private fun getIsStreamerMaybe(streamId: Long): Maybe<Boolean> {
        // The current user id is read once, when this method is called, not on each emission.
        val currentUserId = userUseCases.getCurrentUserId()
        // firstElement uses only the first stream info, so ownership is never re-evaluated for the
        // life of the returned flows. If the stream info flow completes without emitting, the
        // Maybe is empty and every flow built on it completes without values.
        return streamUseCases.getStreamInfoFlow(streamId)
                .map { streamUseCases.isUserStreamOwner(it, currentUserId) }
                .firstElement()
    }

    // Only the streamer can request the limit; viewers always get false
    private fun getModeratorsLimitReachedFlow(
            streamId: Long,
            isStreamer: Boolean,
            checkLimitReached: (ManageStreamingAnswerGetModerators) -> Boolean
    ): Flowable<Boolean> =
            getModeratorsUpdates(streamId).switchMapMaybe {
                if (isStreamer) {
                    getModeratorsByStreamer(streamId).map(checkLimitReached)
                } else {
                    Maybe.just(false)
                }
            }

    private fun getModeratorsListFlow(streamId: Long, isStreamer: Boolean): Flowable<List<StreamUserModer>> =
            getModeratorsUpdates(streamId).switchMapMaybe {
                // Streamers read the full list from the streaming-management answer, while viewers
                // use a separate viewing request that returns only the list.
                if (isStreamer) {
                    getModeratorsByStreamer(streamId).map { it.moderators }
                } else {
                    getModeratorsByViewer(streamId)
                }
            }

    private fun getModeratorsMaxCountFlow(streamId: Long, isStreamer: Boolean): Flowable<Long> =
            getModeratorsUpdates(streamId).switchMapMaybe {
                if (isStreamer) {
                    getModeratorsByStreamer(streamId).map { it.moderatorsMaxCount }
                } else {
                    // Viewers cannot see the limit, so they get 0 on every update.
                    Maybe.just(0L)
                }
            }

    // Emits once right away and then on every moderators-related stream update
    private fun getModeratorsUpdates(streamId: Long) = repository.listenStreamUpdates(streamId)
            .filter { updates ->
                updates.any { it is ModeratorsListChanged || it is UserModeratedStreamUpdateAnswer }
            }
            .startWith(emptyList<StreamUpdatesAnswer>())

    /**
     * Keeps only SUCCESS results whose answer is a ManageStreamingAnswerGetModerators. Any other
     * result leaves the Maybe empty, and the caller's switchMapMaybe then emits nothing for that
     * update.
     */
    private fun getModeratorsByStreamer(streamId: Long) =
            repository.manageStreamingGetModerators(streamId)
                    .filter { result -> result.requestResult == RequestResult.SUCCESS }
                    .map { it.manageStreamingAnswer }
                    .ofType(ManageStreamingAnswerGetModerators::class.java)

    /**
     * Same filtering as the streamer path, but for the viewing answer type, and it unwraps
     * straight to the moderators list.
     */
    private fun getModeratorsByViewer(streamId: Long) =
            repository.manageStreamViewingMaybe(streamId, ManageStreamViewingAction.GET_ACTIVE_MODERATORS)
                    .filter { result -> result.requestResult == RequestResult.SUCCESS }
                    .map { it.manageStreamViewingAnswer }
                    .ofType(ManageStreamViewingAnswerModeratorsList::class.java)
                    .map { it.moderators }
}
