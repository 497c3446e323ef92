/*
 * Exposes a stream id and a flow of visibility states for a streamer's fans screen.
 */
package drug.vokrug.video.presentation.rating

import io.reactivex.Flowable

interface IStreamerFansViewModel {

    val streamId: Long

    fun getFansViewStateFlow(): Flowable<FansViewState>
}
