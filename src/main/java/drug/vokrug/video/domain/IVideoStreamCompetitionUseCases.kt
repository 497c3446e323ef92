package drug.vokrug.video.domain

import yl.h

/**
 * Getters only; nothing here changes competition state.
 */
interface IVideoStreamCompetitionUseCases {

    fun getCompetitionRules(): h<List<String>>

    fun getRulesState(): h<Boolean>

    fun getCompetitionStateFlow(): h<CompetitionState>
}
