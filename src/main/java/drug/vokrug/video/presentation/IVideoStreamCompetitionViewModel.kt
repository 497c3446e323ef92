package drug.vokrug.video.presentation

import java.util.Date

interface IVideoStreamCompetitionViewModel {
    val finishDate: yl.h<Date>
    val timeLeftFlow: yl.h<String>
    val rulesState: yl.m_2
    /**
     * Emissions can be null, so collectors must handle a missing state.
     */
    val viewStateFlow: yl.h<CompetitionState?>

    fun withdrawalEnabled(): Boolean
}
