/*
 * Either a recommended stream with its streamer's id, or the single NotAvailable object.
 */
package drug.vokrug.video.domain

sealed class RecommendedStreamState {
    data class HasStream(val streamId: Long, val streamerId: Long) : RecommendedStreamState()

    object NotAvailable : RecommendedStreamState()
}
