/*
 * Models a stream competition as either active, with its progress counters and time bounds, or
 * disabled.
 */
package drug.vokrug.video.domain

sealed class CompetitionState {
    data class CompetitionStateData(
        val withdrawalState: CompetitionProgressCounterState,
        val coinsState: CompetitionProgressCounterState,
        val startDate: Long,
        val endDate: Long
    ): CompetitionState()

    /**
     * A singleton object, so consumers can check for it by identity.
     */
    object Disabled : CompetitionState()
}
