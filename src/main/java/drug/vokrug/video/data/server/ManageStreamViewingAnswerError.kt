/*
 * Answer variant that carries only a numeric error code and no StreamInfo.
 */
package drug.vokrug.video.data.server

data class ManageStreamViewingAnswerError(val error: Long) : ManageStreamViewingAnswer()
