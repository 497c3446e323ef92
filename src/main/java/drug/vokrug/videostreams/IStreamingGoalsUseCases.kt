package drug.vokrug.videostreams

import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase.StatSource
import io.reactivex.Flowable

interface IStreamingGoalsUseCases {

    fun getCurrentUserStreamingGoal(): UserStreamingGoal

    fun getCurrentUserStreamingGoalFlow(): Flowable<UserStreamingGoal>

    fun getViewersCountForPromoStream(): Long

    /**
     * Returned as a Float, so a Long diamond total times this rate can be fractional, e.g. 101
     * diamonds at 0.5 gives 50.5.
     */
    fun getDiamondsToWithdrawalConversionRate(): Float

    fun addStreamingGoal(goalTitle: String, goalAmount: Long, statSource: StatSource)

    fun removeStreamingGoal(statSource: StatSource)

    /**
     * Takes the user id as a raw Long, while updateUserGoalProgress and setStreamerGoal take
     * UserId.
     */
    fun getStreamingGoal(userId: Long): UserStreamingGoal

    /**
     * needDelay defaults to true; pass false where updates are wanted without that delay.
     */
    fun getStreamingGoalFlow(userId: Long, needDelay: Boolean = true): Flowable<UserStreamingGoal>

    fun updateUserGoalProgress(userId: Long, withProgress: Long)

    fun hasStreamingGoal(userId: Long): Boolean

    /**
     * Judges the goal object passed in; nothing is looked up by user here.
     */
    fun getStreamingGoalCompletionState(streamingGoal: UserStreamingGoal): StreamGoalCompletionState

    //how to display actual goal progress in UI
    enum class ProgressDisplayType {
        TOTAL, REMAINS, PROGRESS, ANIMATION
    }

    /**
     * These come in need/set pairs: one pair for the goal info, one for the remove-completed-goal
     * info.
     */
    fun needShowStreamGoalInfo(): Boolean
    fun setStreamGoalInfoShown(shown: Boolean)
    fun setShowRemoveCompletedGoalInfo(shown: Boolean)
    fun needShowRemoveCompletedGoalInfo(): Boolean

    /**
     * Setup position in profile screen where completed stream goal info block will be shown
     */
    enum class ProfileStreamGoalDisplayPosition {
        ABOUT_MYSELF, // show under about myself block (stream with goal)
        GIFTS // show under gifts block (no stream goal)
    }

    /**
     * Set stream goal of the given streamer
     */
    fun setStreamerGoal(streamerId: Long, streamingGoal: UserStreamingGoal)

    /**
     * Remove user goal on stream end if completed
     */
    fun removeCompletedStreamingGoalOnStreamEnd()

    /**
     * Minimal Successful Withdrawal, in Diamonds
     */
    fun getPromoStreamMinWithdrawal(): Long

    /**
     * These three checks take a goal object as given rather than looking one up.
     */
    fun isEmptyGoal(streamingGoal: UserStreamingGoal): Boolean

    fun isGoalCompleted(streamingGoal: UserStreamingGoal): Boolean

    fun goalIsInProgress(streamingGoal: UserStreamingGoal): Boolean

    fun needShowGoalCompletedTooltip(): Boolean

    fun setShowGoalCompletedTooltip(show: Boolean)
}
