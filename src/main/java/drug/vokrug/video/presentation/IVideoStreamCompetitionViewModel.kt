package drug.vokrug.video.presentation

import drug.vokrug.video.domain.RulesState
import java.util.Date

interface IVideoStreamCompetitionViewModel {
    fun getFinishDate(): io.reactivex.Flowable<Date>
    fun getTimeLeftFlow(): io.reactivex.Flowable<Long>
    fun getRulesState(): io.reactivex.Maybe<RulesState>
    /**
     * Emits once every source has emitted, then on each change.
     */
    fun getViewStateFlow(): io.reactivex.Flowable<VideoStreamCompetitionActivityViewState>

    fun withdrawalEnabled(): Boolean
}
