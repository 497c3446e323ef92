/*
 * Implements IStreamingGoalsRepository by passing goal changes straight to
 * StreamingGoalsServerDataSource, keeping no local state or cache.
 */
package drug.vokrug.video.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.video.data.server.StreamingGoalsServerDataSource
import drug.vokrug.video.domain.IStreamingGoalsRepository
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase

@UserScope
class StreamingGoalsRepository(
    private val streamingGoalServerDataSource: StreamingGoalsServerDataSource
) : IStreamingGoalsRepository {

    /**
     * The stat source is passed on unchanged together with the goal, and nothing is returned to
     * the caller.
     */
    override fun changeStreamingGoal(streamingGoal: UserStreamingGoal, statSource: IStreamingGoalStatsUseCase.ServerStatSource) {
        streamingGoalServerDataSource.changeStreamingGoal(streamingGoal, statSource)
    }

}
