package drug.vokrug.video.presentation.streaming

import drug.vokrug.video.ConnectionConfig
import yl.h

/**
 * Navigation events and lifecycle callbacks for the streaming screen, raised by the hosting
 * screen.
 */
interface IVideoStreamingNavigationViewModel {

    val showPostStreaming: h<ConnectionConfig>
    val closeWithDeepLink: h<ConnectionConfig>
    val enterInPipFlow: h<Unit>

    fun setPipIsAvailable(available: Boolean)
    fun updateCurrentUser()

    fun onHomeButtonPresses()
    fun onBackPressed()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
