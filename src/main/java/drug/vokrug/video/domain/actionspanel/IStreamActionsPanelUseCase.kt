/*
 * Emits the viewer action list for a stream and lets callers replace, update one entry of, or
 * clear the custom gifts that fill it.
 */
package drug.vokrug.video.domain.actionspanel

import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamViewerAction
import io.reactivex.Flowable

interface IStreamActionsPanelUseCase {
    fun getActionsFlow(streamerSexIsMale: Boolean): Flowable<List<StreamViewerAction>>
    fun setCustomGifts(gifts: List<StreamAvailableGift>)
    fun updateCustomGifs(updatedGift: StreamAvailableGift)
    fun clearCustomGifts()
}
