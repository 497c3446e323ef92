/*
 * Contract exposing competition rules text, the rules state and the competition state.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamCompetitionUseCases {

    fun getCompetitionRules(): Flowable<List<String>>

    fun getRulesState(): Flowable<RulesState>

    fun getCompetitionStateFlow(): Flowable<CompetitionState>
}
