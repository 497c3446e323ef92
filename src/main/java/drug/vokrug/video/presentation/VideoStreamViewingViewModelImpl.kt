/*
 * Starts and stops the viewer's streaming controller through the video stream use cases.
 * initController builds the auth data and connection address from the injected config and starts
 * the controller in the watcher role. stopController resets the controller and then stops it,
 * always as a non-streamer.
 */
package drug.vokrug.video.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import zennonia.controller.helpers.StreamViewLayouts
import zennonia.services.AuthData
import zennonia.services.downloaders.sockets.PeerRole
import android.widget.FrameLayout
import javax.inject.Inject

class VideoStreamViewingViewModelImpl @Inject constructor(
    private val streamsUseCases: IVideoStreamUseCases,
    private val connectionConfig: ConnectionConfig?,
    private val context: Context
) : ViewModel(), IVideoStreamViewingViewModel {

    /**
     * Runs on every fragment start, so getStreamingController is called again each time; with a
     * null config nothing happens.
     */
    override fun initController(mainLayout: FrameLayout) {
        // The stream id loses its dashes before use, e.g. ab-12-cd becomes ab12cd.
        connectionConfig?.let { connectionConfig ->
            streamsUseCases.getStreamingController(
                isForStreamer = false,
                context = context,
                views = StreamViewLayouts(mainLayout),
                authData = AuthData(
                    connectionConfig.userId,
                    connectionConfig.avatarId,
                    connectionConfig.token,
                    connectionConfig.nick,
                    false
                ),
                host = connectionConfig.socketAddress.host,
                port = connectionConfig.socketAddress.port,
                streamUUID = connectionConfig.streamId.replace("-", "")
            ).apply {
                // the engine reads the config's bit mask as its set of streaming hacks
                setStreamingHacks(connectionConfig.controllerFlags)
                // Flags and direct watching are set before start so the connection uses them.
                setAllowsDirectWatching(connectionConfig.directWatching)
                start(PeerRole.WATCHER)
            }
        }
    }

    override fun stopController() {
        // Reset comes before stop, both on the watcher side, matching isForStreamer false at
        // start.
        streamsUseCases.resetStreamingController()
        streamsUseCases.stopStreamingController(byStreamer = false)
    }
}
