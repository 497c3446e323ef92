/*
 * Wraps another competition data source and passes its stream through, rebuilding each
 * CompetitionStateData from copies of its two counter states and the same dates; every other state
 * passes through unchanged.
 */
package drug.vokrug.video.data

import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable

class VideoStreamCompetitionServerDataSourceTestDecorator(private val dataSource: IVideoStreamCompetitionServerDataSource) : IVideoStreamCompetitionServerDataSource {

    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> {
        return dataSource.getVideoStreamCompetitionStateFlow()
            .map { state ->
                if (state is CompetitionState.CompetitionStateData) {
                    // The arguments are positional, so their order must match the copy signature.
                    state.copy(
                        state.withdrawalState.copy(),
                        state.coinsState.copy(),
                        state.startDate,
                        state.endDate
                    )
                } else {
                    state
                }
            }
    }
}
