package drug.vokrug.video.presentation

import java.util.Date

interface IVideoStreamCompetitionViewModel {
    val finishDate: io.reactivex.Flowable<Date>
    val timeLeftFlow: io.reactivex.Flowable<String>
    val rulesState: io.reactivex.Maybe
    /**
     * Emissions can be null, so collectors must handle a missing state.
     */
    val viewStateFlow: io.reactivex.Flowable<CompetitionState?>

    fun withdrawalEnabled(): Boolean
}
