package drug.vokrug.video.domain

import yl.h

interface IVideoStreamCompetitionRepository {

    fun getVideoStreamCompetitionStateFlow(): h<CompetitionState>

    /**
     * destroy is the only teardown hook; the state flow has none.
     */
    fun destroy()
}
