/*
 * Snapshot of a media upload: its stage, an optional preview bitmap, the percent done, the
 * resulting message and media id, and whether it can be paused.
 */
package drug.vokrug.messaging.chat.domain

import android.graphics.Bitmap

data class SendingMediaState (
    val state: State,
    val image: Bitmap?,
    val percent: Int,
    val message: IMediaMessage?,
    val mediaId: Long?,
    val pausable: Boolean
) {
    /**
     * Besides progress stages, the states include pause, cancel and five ERROR_ outcomes.
     */
    enum class State {
        PREPROCESSING,
        START_UPLOADING,
        APPROVED_BY_SERVER,
        UPLOADING,
        COMPLETE,
        PAUSE,
        CANCELED,
        ERROR_CONNECTION,
        ERROR_STREAM_IO_EXCEPTION,
        ERROR_UNSUPPORTED_FILE,
        ERROR_IGNORE,
        ERROR_PRIVACY_VIOLATION
    }
}
