/*
 * Sends a streaming goal change to the server and ignores any answer. changeStreamingGoal flattens
 * the goal with the private mapper and sends it, together with the stat source's server id, as the
 * request arguments.
 */
package drug.vokrug.video.data.server

import com.ralvilin.util.CollectionWrapper
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase

class StreamingGoalsServerDataSource(private val serverDataSource: IServerDataSource) {

    /**
     * Adds goal type id, title, total and progress in this fixed order, so reordering them changes
     * the argument layout sent to the server.
     */
    private fun mapStreamingGoalToServerParams(streamingGoal: UserStreamingGoal): CollectionWrapper =
        CollectionWrapper().apply {
            arrayOf<Any?>(streamingGoal.goalType.id, streamingGoal.title, streamingGoal.total, streamingGoal.progress)
                .forEach { add(it) }
        }

    fun changeStreamingGoal(
        streamingGoal: UserStreamingGoal,
        statSource: IStreamingGoalStatsUseCase.ServerStatSource
    ) {
        // 376: server command that changes the streaming goal
        serverDataSource.requestWithIgnoreResult(
            376,
            arrayOf(mapStreamingGoalToServerParams(streamingGoal), statSource.serverId)
        )
    }
}
