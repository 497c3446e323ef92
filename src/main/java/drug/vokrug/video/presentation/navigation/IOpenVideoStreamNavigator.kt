/*
 * Declares how to open a video stream, by stream with an optional preview or by stream and
 * streamer, plus a shared request code.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

interface IOpenVideoStreamNavigator {
    fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?, statSource: String)
    fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, streamerId: Long, statSource: String)

    companion object {
        const val END_STREAM_REQUEST_CODE: Int = 112
    }
}
