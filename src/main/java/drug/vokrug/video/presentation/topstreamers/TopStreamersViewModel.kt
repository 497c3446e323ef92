/*
 * Builds the top-streamers screen state for one streamer and reacts to switches of the rating
 * period. viewStateFlow merges the repository state, the withdrawal rate and the selected period
 * into one TopStreamersViewState, rebuilt when any source emits. setSelectedRatingType pushes a
 * period into the shared processor, and onCleared completes it. Gift sending goes through the
 * navigator, tagged with the TopStreamers stat source.
 */
package drug.vokrug.video.presentation.topstreamers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.filterIsTrue
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.topstreamers.TopStreamersRatingType
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.RatingScore

class TopStreamersViewModel(
    private val streamerId: Long, private val streamId: Long,
    private val topStreamersRepository: ITopStreamersRepository,
    private val userUseCases: IUserUseCases,
    private val richTextInteractor: IRichTextInteractor,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val withdrawalUseCase: WithdrawalUseCase
) : ViewModel(), ITopStreamersViewModel {

    /**
     * Holds the selected period and starts at DAILY, so combineLatest has a value from this source
     * at once and the first state appears as soon as the other two flows emit.
     */
    private val topRatingTypeProcessor = io.reactivex.processors.BehaviorProcessor.createDefault<TopStreamersRatingType>(TopStreamersRatingType.DAILY)

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    private val statSource = StreamGiftsStatSource.TopStreamers

    /**
     * A getter, so each read builds a new combineLatest chain with fresh upstream subscriptions.
     * The user is looked up again inside the combiner on every emission.
     */
    override val viewStateFlow: io.reactivex.Flowable<TopStreamersViewState>
        get() = io.reactivex.Flowable.combineLatest(
            topStreamersRepository.getTopStreamerState(streamerId),
            streamRatingUseCases.getWithdrawalRateFlow(streamerId),
            topRatingTypeProcessor
        ) { topStreamerState, rate, ratingType ->
            val curUser = userUseCases.getSharedUser(streamerId)
            // Only the RUBLES score type gets a suffix, and any other type leaves amounts bare; if
            // getFormattedWithdrawal returned "120", the field would read "120₽" under RUBLES and
            // "120" otherwise.
            val ratingSymbol = when (streamRatingUseCases.getRatingScoreType()) {
                RatingScore.RUBLES -> "₽"
                else -> ""
            }
            // This when is the lambda's result, so it must cover every TopStreamersRatingType, and
            // a new type needs its own branch. The branches differ only in the place, the earned
            // amount and the label key, while withdrawalAllTime shows the same rate in both.
            when (ratingType) {
                TopStreamersRatingType.DAILY -> TopStreamersViewState(
                    streamer = curUser,
                    place = L10n.localize(
                            "top_streamers_daily_place",
                            StringUtils.getFormattedBalanceString(topStreamerState.placeDaily)
                        ),
                    nick = richTextInteractor.build(curUser.nick, IRichTextInteractor.BuildType.SMILES),
                    earnedWithdrawal = withdrawalUseCase.getFormattedWithdrawal(topStreamerState.earnedDaily) + ratingSymbol,
                    withdrawalAllTime = withdrawalUseCase.getFormattedWithdrawal(rate) + ratingSymbol,
                    withdrawalCurrentLabel = L10n.localize("stream_withdrawal_current_today_label"),
                    withdrawalImageRef = withdrawalUseCase.getWithdrawalIconImageRef()
                )
                TopStreamersRatingType.MONTHLY -> TopStreamersViewState(
                    streamer = curUser,
                    place = L10n.localize(
                            "top_streamers_monthly_place",
                            StringUtils.getFormattedBalanceString(topStreamerState.placeMonthly)
                        ),
                    nick = richTextInteractor.build(curUser.nick, IRichTextInteractor.BuildType.SMILES),
                    earnedWithdrawal = withdrawalUseCase.getFormattedWithdrawal(topStreamerState.earnedMonthly) + ratingSymbol,
                    withdrawalAllTime = withdrawalUseCase.getFormattedWithdrawal(rate) + ratingSymbol,
                    withdrawalCurrentLabel = L10n.localize("stream_withdrawal_current_month_label"),
                    withdrawalImageRef = withdrawalUseCase.getWithdrawalIconImageRef()
                )
            }
        }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // After completion the processor drops later onNext calls, so setSelectedRatingType has no
        // effect once the ViewModel is cleared.
        topRatingTypeProcessor.onComplete()
    }

    // Maps the gift result to a flag and passes on only successful sends
    override fun sendGiftToStreamer(activity: FragmentActivity): io.reactivex.Maybe<Boolean> =
        io.reactivex.internal.operators.maybe.MaybeMap(
            streamGiftsNavigator.chooseAndSendGiftWithResult(activity, streamId, streamerId, statSource),
            { it.success }
        ).filterIsTrue()

    /**
     * Makes viewStateFlow recompute, reusing the latest repository state and rate already held by
     * combineLatest.
     */
    override fun setSelectedRatingType(ratingType: TopStreamersRatingType) {
        topRatingTypeProcessor.onNext(ratingType)
    }
}
