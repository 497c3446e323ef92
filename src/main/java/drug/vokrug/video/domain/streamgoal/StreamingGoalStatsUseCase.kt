/*
 * Maps client stream-goal statistic sources onto the two server categories, parses source strings
 * back into enum values, and forwards each stream-goal UI event to UnifyStatistics, passing the
 * caller's source string through unchanged.
 */
package drug.vokrug.video.domain.streamgoal

import drug.vokrug.annotations.UserScope
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase.ServerStatSource
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase.StatSource

@UserScope
class StreamingGoalStatsUseCase : IStreamingGoalStatsUseCase {

    /**
     * The three profile sources and the donation encouragement bottom sheet report as PROFILE; any
     * other source value falls through the else branch to STREAM.
     */
    override fun getServerStatSource(source: StatSource): ServerStatSource = when (source) {
        StatSource.PROFILE,
        StatSource.PROFILE_STREAM_GOAL_INFO,
        StatSource.PROFILE_STREAM_GOAL,
        StatSource.DONATION_ENCOURAGEMENT_BS -> ServerStatSource.PROFILE
        else -> ServerStatSource.STREAM
    }

    /**
     * Linear scan comparing each enum's source string exactly, so an unknown or differently cased
     * string yields null.
     */
    override fun parseStatSource(source: String): StatSource? {
        return StatSource.values().firstOrNull { it.source == source }
    }

    override fun trackAddStreamGoal(total: Long, source: String) {
        UnifyStatistics.clientAddStreamGoal(total, source)
    }

    override fun trackRemoveStreamGoal(
        progress: Long,
        total: Long,
        source: String
    ) {
        // Every removal is recorded with the fixed reason "manage".
        UnifyStatistics.clientRemoveStreamGoal(progress, total, "manage", source)
    }

    override fun trackShowAddStreamGoalBs(source: String) {
        UnifyStatistics.clientShowAddStreamGoalBs(source)
    }

    override fun trackShowCompleteStreamGoalConfirm(source: String) {
        UnifyStatistics.clientCompleteStreamGoalConfirm(source)
    }

    override fun trackShowManageStreamGoalBs(source: String) {
        UnifyStatistics.clientShowManageStreamGoalBs(source)
    }

    override fun trackShowRemoveStreamGoalConfirm(source: String) {
        UnifyStatistics.clientRemoveStreamGoalConfirm(source)
    }

    override fun trackShowStreamGoalInfo(source: String) {
        UnifyStatistics.clientShowStreamGoalInfo(source)
    }
}
