/*
 * Supplies a Flowable of competition states, which VideoStreamCompetitionRepositoryImpl subscribes
 * to and forwards.
 */
package drug.vokrug.video.data

import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable

interface IVideoStreamCompetitionServerDataSource {
    fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState>
}
