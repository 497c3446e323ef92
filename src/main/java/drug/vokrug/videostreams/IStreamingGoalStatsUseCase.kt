/*
 * Declares goal stat tracking: events carry a source String, which parseStatSource maps to a
 * StatSource, and getServerStatSource turns that into a numeric ServerStatSource.
 */
package drug.vokrug.videostreams

interface IStreamingGoalStatsUseCase {
    enum class StatSource(val source: String) {
        PROFILE("Profile"),
        STREAM_STREAMING("StreamStreaming"),
        PROFILE_STREAM_GOAL_INFO("ProfileStreamGoalInfo"),
        PROFILE_STREAM_GOAL("ProfileStreamGoal"),
        STREAM_START("StreamStart"),
        STREAM_END("StreamEnd"),
        STREAM_GOAL_INFO("StreamGoalInfo"),
        STREAM_GOAL("goal"),
        STREAM_GOAL_COMPLETED("StreamGoalCompleted"),
        MANAGE_STREAM_GOAL_BS("ManageStreamGoalBs"),

        DONATION_ENCOURAGEMENT_BS("DonationEncouragementBs")
    }

    /**
     * The server side separates only two sources, with ids 0 and 1.
     */
    enum class ServerStatSource(val serverId: Long) {

        PROFILE(0),
        STREAM(1)
    }

    fun trackShowAddStreamGoalBs(source: String)

    fun trackShowStreamGoalInfo(source: String)

    fun trackAddStreamGoal(total: Long, source: String)

    fun trackRemoveStreamGoal(progress: Long, total: Long, source: String)

    fun trackShowCompleteStreamGoalConfirm(source: String)

    fun trackShowRemoveStreamGoalConfirm(source: String)

    /**
     * The return type is nullable, so a string matching no StatSource can yield null.
     */
    fun parseStatSource(source: String): StatSource?

    fun trackShowManageStreamGoalBs(source: String)

    fun getServerStatSource(source: StatSource): ServerStatSource
}
