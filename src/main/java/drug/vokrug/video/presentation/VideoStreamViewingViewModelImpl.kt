package drug.vokrug.video.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import ft.StreamControllerFlag
import us.StreamLayoutHolder
import xs.StreamConnectionParams
import android.widget.FrameLayout
import javax.inject.Inject

class VideoStreamViewingViewModelImpl @Inject constructor(
    private val streamsUseCases: IVideoStreamUseCases,
    private val connectionConfig: ConnectionConfig?,
    private val context: Context
) : ViewModel(), IVideoStreamViewingViewModel {

    override fun initController(mainLayout: FrameLayout) {
        // Without a config nothing connects. lowFps = false must match the stop call. The stream
        // id loses its dashes, so "ab-cd" becomes "abcd".
        connectionConfig?.let { connectionConfig ->
            streamsUseCases.getStreamingController(
                lowFps = false,
                context = context,
                layoutHolder = StreamLayoutHolder(
                    streamLayout = mainLayout
                ),
                params = StreamConnectionParams(
                    userToken = connectionConfig.token,
                    nick = connectionConfig.nick,
                    userId = connectionConfig.userId,
                    isMobile = false,
                    avatarId = connectionConfig.avatarId
                ),
                url = connectionConfig.socketAddress.host,
                port = connectionConfig.socketAddress.port,
                streamId = connectionConfig.streamId.replace("-", "")
            ).apply {
                // keeps the flags whose bits are set in the config's bit mask
                controllerFlags = enumValues<StreamControllerFlag>().toList().flagsToSet(connectionConfig.controllerFlags)
                // Flags and direct watching are set before connect so the connection uses them.
                directWatching = connectionConfig.directWatching
                connect(1)
            }
        }
    }

    /**
     * Runs both calls even when initController never connected because the config was null.
     */
    override fun stopController() {
        streamsUseCases.resetStreamingController()
        streamsUseCases.stopStreamingController(lowFps = false)
    }
}
