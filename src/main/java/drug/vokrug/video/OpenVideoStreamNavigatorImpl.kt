/*
 * Opens the stream viewer screen. openVideoStream calls setNeedRefreshStreamList(false, true),
 * reports a recurring watch event and a tap statistic, then starts StreamViewerActivity for a
 * result with the stream id and any preview URL. openVideoStreamWithUser first adds the streamer
 * as a participant, then follows the same path.
 */
package drug.vokrug.video

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.domain.StreamListsRefreshUseCase
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases

class OpenVideoStreamNavigatorImpl(
        private val streamUseCases: IVideoStreamUseCases,
        private val statUseCases: IStatUseCases,
        private val streamListsRefreshUseCase: StreamListsRefreshUseCase
) : IOpenVideoStreamNavigator {

    override fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?,
                                 @UnifyStatistics.StreamSourceSource statSource: String) {
        streamListsRefreshUseCase.setNeedRefreshStreamList(false, true)
        statUseCases.reportRecurringEvent("user_watch_videostream", statSource)
        UnifyStatistics.clientScreenStreamViewer(streamId.toString(), "tap", statSource, false)

        val intent = Intent(activity, StreamViewerActivity::class.java)
        intent.putExtra(BUNDLE_STREAM_ID, streamId)
        // A null preview URL leaves the extra out, so the receiver finds no key rather than a null
        // value.
        previewUrl?.let { intent.putExtra(BUNDLE_STREAM_PREVIEW_URL, it) }
        // Request code 112 comes back in the calling activity's onActivityResult, where a handler
        // must compare against the same number.
        activity.startActivityForResult(intent, 112)
    }

    override fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, streamerId: Long, @UnifyStatistics.StreamSourceSource statSource: String) {
        streamUseCases.addStreamParticipant(streamId, streamerId)
        // Passing null here means this path never adds the preview extra.
        openVideoStream(activity, streamId, null, statSource)
    }

    /**
     * These are the intent extra keys. Code reading the intent must use the same constants.
     */
    companion object {
        const val BUNDLE_STREAM_ID = "streamId"
        const val BUNDLE_STREAM_PREVIEW_URL = "BUNDLE_STREAM_PREVIEW_URL"
    }
}
