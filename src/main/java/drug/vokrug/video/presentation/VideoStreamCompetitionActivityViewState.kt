/*
 * Immutable snapshot of the competition screen. Data class equality lets consumers compare whole
 * states at once.
 */
package drug.vokrug.video.presentation

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.RulesState

@StabilityInferred(parameters = 0)
data class VideoStreamCompetitionActivityViewState(
    val withdrawalState: CompetitionProgressCounterState,
    val coinsState: CompetitionProgressCounterState,
    val competitionRulesText: List<String>,
    val rulesState: RulesState,
)
