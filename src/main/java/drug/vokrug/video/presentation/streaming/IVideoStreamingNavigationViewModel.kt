package drug.vokrug.video.presentation.streaming

import drug.vokrug.video.ConnectionConfig
import io.reactivex.Flowable

/**
 * Navigation events and lifecycle callbacks for the streaming screen, raised by the hosting
 * screen.
 */
interface IVideoStreamingNavigationViewModel {

    val showPostStreaming: Flowable<ConnectionConfig>
    val closeWithDeepLink: Flowable<ConnectionConfig>
    val enterInPipFlow: Flowable<Unit>

    fun setPipIsAvailable(available: Boolean)
    fun updateCurrentUser()

    fun onHomeButtonPresses()
    fun onBackPressed()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
