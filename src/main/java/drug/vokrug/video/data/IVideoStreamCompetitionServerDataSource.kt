package drug.vokrug.video.data

import yl.h

/**
 * Repository subscribes to this flow once, in its constructor.
 */
interface IVideoStreamCompetitionServerDataSource {
    val videoStreamCompetitionStateFlow: h<VideoStreamCompetitionState>
}
