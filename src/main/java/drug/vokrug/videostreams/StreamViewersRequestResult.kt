/*
 * Viewers request outcome: a bare Error, or a viewer list plus cursor string.
 */
package drug.vokrug.videostreams

sealed class StreamViewersRequestResult {
    object Error : StreamViewersRequestResult()
    data class Success(
        val list: List<StreamViewer>,
        val cursor: String
    ) : StreamViewersRequestResult()
}
