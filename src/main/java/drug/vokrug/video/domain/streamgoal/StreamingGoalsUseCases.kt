/*
 * Tracks a streamer's goal and its progress, and the one-time hints shown around it. Goals are
 * read and written through the user use cases. Adding or removing the current user's goal also
 * records stats and sends the change to the repository. On construction it subscribes on the IO
 * scheduler to the diamond-to-withdrawal exchange rate for the user's region and replaces the
 * default rate when a value arrives; destroy() cancels that subscription. Hint flags live in prefs
 * under the companion keys.
 */
package drug.vokrug.video.domain.streamgoal

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler
import drug.vokrug.allTrue
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserStreamingGoal
import drug.vokrug.video.domain.IStreamingGoalsRepository
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.StreamGoalCompletionState
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

@UserScope
class StreamingGoalsUseCases(
    private val userUseCases: IUserUseCases,
    private val streamingGoalsRepository: IStreamingGoalsRepository,
    private val prefsUseCases: IPrefsUseCases,
    private val streamingGoalStatsUseCase: IStreamingGoalStatsUseCase,
    configUseCases: IConfigUseCases,
    exchangeUseCases: IExchangeUseCases,
) : IStreamingGoalsUseCases, IDestroyable {

    /**
     * Default used until the rate subscription delivers a value, so callers that read it early get
     * 0.4.
     */
    private var diamondsToWithdrawalConversionRate = 0.4f

    override fun getDiamondsToWithdrawalConversionRate(): Float = diamondsToWithdrawalConversionRate
    /**
     * Raw exchange amounts are divided by this, e.g. an amount of 400000 becomes 0.4.
     */
    private val diamondsToWithdrawalDivider = 1e6f
    private val compositeDisposable = CompositeDisposable()

    /**
     * Parsed on first use by the promo getters, not at construction.
     */
    private val streamingGoalsConfig by lazy {
        configUseCases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java)
    }

    init {
        // Kept in compositeDisposable so destroy() can cancel it; null amounts are filtered out,
        // and only a non-null result overwrites the rate.
        compositeDisposable.add(
            IOScheduler.subscribeOnIO(
                exchangeUseCases.getRate(userUseCases.getExtendedCurrentUser().regionCode, DvCurrency.DIAMOND, DvCurrency.WITHDRAWAL)
            )
                .filter { it.amount != null }
                .map { it.amount?.toFloat()?.div(diamondsToWithdrawalDivider) }
                .subscribeWithLogError { newRate ->
                    newRate?.let { diamondsToWithdrawalConversionRate = it }
                }
        )
    }

    override fun getPromoStreamMinWithdrawal(): Long =
        streamingGoalsConfig.promoStreamMinWithdrawal

    override fun getViewersCountForPromoStream(): Long =
        streamingGoalsConfig.promoStreamViewersMinCount

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun getStreamingGoalFlow(userId: Long, needDelay: Boolean): Flowable<UserStreamingGoal> {
        // Only the current user's own goal flow is delayed, and only when asked for
        val delay = if (userId != userUseCases.getCurrentUserId() || !needDelay) {
            0L
        } else {
            300L
        }

        return userUseCases.getUserStreamingGoalFlow(userId).delay(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    /**
     * The when covers both shown goal types with no else branch, so a new Type value must be
     * handled here.
     */
    override fun getStreamingGoalCompletionState(streamingGoal: UserStreamingGoal): StreamGoalCompletionState {
        return when (streamingGoal.goalType) {
            UserStreamingGoal.Type.NO_GOAL -> StreamGoalCompletionState.NONE
            UserStreamingGoal.Type.GET_RUBLES -> {
                if (isGoalCompleted(streamingGoal)) {
                    StreamGoalCompletionState.COMPLETED
                } else {
                    StreamGoalCompletionState.IN_PROGRESS
                }
            }
        }
    }

    override fun getCurrentUserStreamingGoalFlow(): Flowable<UserStreamingGoal> =
        getStreamingGoalFlow(userUseCases.getCurrentUserId())

    override fun setStreamerGoal(streamerId: Long, streamingGoal: UserStreamingGoal) {
        userUseCases.setStreamingGoal(streamerId, streamingGoal)
    }

    /**
     * Progress is added to the stored goal and capped at its total, e.g. 80 of 100 plus 50 gives
     * 100, not 130; NO_GOAL goals are left unchanged.
     */
    override fun updateUserGoalProgress(userId: Long, withProgress: Long) {
        val currentStreamingGoal = getStreamingGoal(userId)

        if (currentStreamingGoal.goalType == UserStreamingGoal.Type.NO_GOAL) return
        setStreamerGoal(
            userId,
            currentStreamingGoal.copy(progress = (currentStreamingGoal.progress + withProgress).coerceAtMost(currentStreamingGoal.total))
        )
    }

    /**
     * Requiring progress above zero keeps a 0 of 0 goal from counting as completed, while 100 of
     * 100 does.
     */
    override fun isGoalCompleted(streamingGoal: UserStreamingGoal) =
        streamingGoal.progress > 0 && streamingGoal.progress >= streamingGoal.total

    override fun setStreamGoalInfoShown(shown: Boolean) {
        prefsUseCases.put(STREAM_GOAL_INFO_SHOWN_PREF_KEY, shown)
    }

    override fun setShowGoalCompletedTooltip(show: Boolean) {
        prefsUseCases.put(SHOW_GOAL_COMPLETED_TOOLTIP_PREF_KEY, show)
    }

    override fun setShowRemoveCompletedGoalInfo(shown: Boolean) {
        prefsUseCases.put(REMOVE_COMPLETED_GOAL_INFO_SHOWN_PREF_KEY, shown)
    }

    /**
     * True only while no goal is set and the info flag has never been stored as true.
     */
    override fun needShowStreamGoalInfo(): Boolean {
        return getCurrentUserStreamingGoal().goalType == UserStreamingGoal.Type.NO_GOAL &&
                !prefsUseCases.get(STREAM_GOAL_INFO_SHOWN_PREF_KEY, false)
    }

    /**
     * Defaults to true, so the tooltip shows until setShowGoalCompletedTooltip(false) is called.
     */
    override fun needShowGoalCompletedTooltip(): Boolean {
        return prefsUseCases.get(SHOW_GOAL_COMPLETED_TOOLTIP_PREF_KEY, true)
    }

    /**
     * Inverts the stored "shown" flag, which defaults to false, so the info shows until it is
     * marked shown.
     */
    override fun needShowRemoveCompletedGoalInfo(): Boolean {
        return !prefsUseCases.get(REMOVE_COMPLETED_GOAL_INFO_SHOWN_PREF_KEY, false)
    }

    /**
     * Stats are tracked first, then the repository is told, then the local copy of the current
     * user's goal is replaced.
     */
    override fun addStreamingGoal(goalTitle: String, goalAmount: Long, statSource: IStreamingGoalStatsUseCase.StatSource) {
        val newStreamingGoal = UserStreamingGoal(
            goalType = UserStreamingGoal.Type.GET_RUBLES,
            title = goalTitle,
            total = goalAmount,
            progress = 0
        )
        streamingGoalStatsUseCase.trackAddStreamGoal(goalAmount, statSource.source)
        streamingGoalsRepository.changeStreamingGoal(newStreamingGoal, streamingGoalStatsUseCase.getServerStatSource(statSource))
        userUseCases.setCurrentUserStreamingGoal(newStreamingGoal)
    }

    override fun removeStreamingGoal(statSource: IStreamingGoalStatsUseCase.StatSource) {
        // Read before it is replaced so the removal stats get the old goal's progress and total.
        val currentUserStreamingGoal = getCurrentUserStreamingGoal()
        val newStreamingGoal = UserStreamingGoal(
            goalType = UserStreamingGoal.Type.NO_GOAL,
            title = "",
            total = 0L,
            progress = 0L
        )
        streamingGoalStatsUseCase.trackRemoveStreamGoal(currentUserStreamingGoal.progress, currentUserStreamingGoal.total, statSource.source)
        streamingGoalsRepository.changeStreamingGoal(newStreamingGoal, streamingGoalStatsUseCase.getServerStatSource(statSource))
        userUseCases.setCurrentUserStreamingGoal(newStreamingGoal)
    }

    /**
     * Only a completed goal is removed, and the removal is tagged with the STREAM_END source.
     */
    override fun removeCompletedStreamingGoalOnStreamEnd() {
        if (!isGoalCompleted(getCurrentUserStreamingGoal())) {
            return
        }
        removeStreamingGoal(IStreamingGoalStatsUseCase.StatSource.STREAM_END)
    }

    override fun getStreamingGoal(userId: Long): UserStreamingGoal = userUseCases.getUserStreamingGoal(userId)

    /**
     * True for any goal that is not NO_GOAL, completed ones included.
     */
    override fun hasStreamingGoal(userId: Long) = goalIsInProgress(getStreamingGoal(userId))

    /**
     * All three conditions must hold, so a NO_GOAL value with a leftover total or progress is not
     * empty.
     */
    override fun isEmptyGoal(streamingGoal: UserStreamingGoal) = listOf(
        streamingGoal.goalType == UserStreamingGoal.Type.NO_GOAL,
        streamingGoal.total == 0L,
        streamingGoal.progress == 0L,
    ).allTrue()

    override fun goalIsInProgress(streamingGoal: UserStreamingGoal): Boolean {
        return streamingGoal.goalType != UserStreamingGoal.Type.NO_GOAL
    }

    override fun getCurrentUserStreamingGoal(): UserStreamingGoal {
        return getStreamingGoal(userUseCases.getCurrentUserId())
    }

    /**
     * Pref key strings; renaming one loses the flag already stored under the old key.
     */
    companion object {
        private const val STREAM_GOAL_INFO_SHOWN_PREF_KEY = "StreamGoalInfoShown"
        private const val SHOW_GOAL_COMPLETED_TOOLTIP_PREF_KEY = "ShowCompletedGoalTooltip"
        private const val REMOVE_COMPLETED_GOAL_INFO_SHOWN_PREF_KEY = "RemoveCompletedGoalInfo"
    }
}
