/*
 * Turns the competition use cases' state into what the competition screen reads: remaining time,
 * the local finish date, a one-shot rules state, whether withdrawal is offered and a combined view
 * state. The time, date and view-state flows all start from the same filtered source, so only
 * CompetitionStateData emissions reach them. Rules and rules state come straight from the use
 * cases.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.RulesState
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function3

import java.util.Date
import javax.inject.Inject

class VideoStreamCompetitionViewModelImpl @Inject constructor(
    private val useCases: IVideoStreamCompetitionUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val ratingUseCases: IStreamRatingUseCases
) : ViewModel(), IVideoStreamCompetitionViewModel {

    /**
     * ofType drops every other CompetitionState variant, so subscribers see nothing until a data
     * state arrives.
     */
    private fun getCompetitionStateDataFlow(): Flowable<CompetitionState.CompetitionStateData> {
        return useCases.getCompetitionStateFlow()
                        .ofType(CompetitionState.CompetitionStateData::class.java)
    }

    /**
     * Takes only the first rules state; the Maybe completes empty if the source ends without
     * emitting.
     */
    override fun getRulesState(): Maybe<RulesState> {
        return useCases.getRulesState().firstElement()
    }

    /**
     * switchMap drops the countdown for an older end date when a new one arrives, and
     * onBackpressureLatest keeps only the newest tick for a slow consumer.
     */
    override fun getTimeLeftFlow(): Flowable<Long> {
        return getCompetitionStateDataFlow()
            .map { it.endDate }
            .switchMap(dateTimeUseCases::getTimeLeftFlow)
            .onBackpressureLatest()
    }

    override fun withdrawalEnabled(): Boolean {
        return ratingUseCases.getRatingScoreType() == RatingScore.RUBLES
    }

    override fun getFinishDate(): Flowable<Date> {
        return getCompetitionStateDataFlow()
                .map { it.endDate }
                .map(dateTimeUseCases::getLocalDate)
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once, then rebuilds the
     * view state whenever any of them changes.
     */
    override fun getViewStateFlow(): Flowable<VideoStreamCompetitionActivityViewState> {
        return Flowable.combineLatest(
                        getCompetitionStateDataFlow(),
                        useCases.getCompetitionRules(),
                        useCases.getRulesState(),
                        Function3 { state, rules, rulesState ->
                            VideoStreamCompetitionActivityViewState(
                                state.withdrawalState,
                                state.coinsState,
                                rules,
                                rulesState
                            )
                        }
                )
    }
}
