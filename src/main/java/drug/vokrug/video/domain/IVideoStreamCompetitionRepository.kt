/*
 * Contract for observing the stream competition state and releasing its resources.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamCompetitionRepository {

    fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState>

    fun destroy()
}
