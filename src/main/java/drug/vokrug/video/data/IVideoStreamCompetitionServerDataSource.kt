package drug.vokrug.video.data

import io.reactivex.Flowable

/**
 * Repository subscribes to this flow once, in its constructor.
 */
interface IVideoStreamCompetitionServerDataSource {
    val videoStreamCompetitionStateFlow: Flowable<VideoStreamCompetitionState>
}
