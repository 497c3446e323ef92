/*
 * Contract for changing a user's streaming goal, tagged with the server stat source.
 */
package drug.vokrug.video.domain

import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase

interface IStreamingGoalsRepository {
    fun changeStreamingGoal(streamingGoal: UserStreamingGoal, statSource: IStreamingGoalStatsUseCase.ServerStatSource)
}
