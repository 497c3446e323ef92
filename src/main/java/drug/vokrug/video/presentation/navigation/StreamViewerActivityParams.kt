/*
 * Input for StreamViewerActivityContract: a stream id and an optional preview URL.
 */
package drug.vokrug.video.presentation.navigation

data class StreamViewerActivityParams(
    val streamId: Long,
    val previewUrl: String?,
)
