/*
 * Streaming answer variant carrying only a raw Long error code.
 */
package drug.vokrug.video.data.server

data class ManageStreamingAnswerError(
    val error: Long
) : ManageStreamingAnswer()
