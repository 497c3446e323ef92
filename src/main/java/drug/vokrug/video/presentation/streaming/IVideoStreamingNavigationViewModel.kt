/*
 * Interface for a streaming screen's navigation: three Flowable streams report when to show the
 * post-stream screen, close with an optional deep link or enter picture-in-picture, and five
 * methods take in button, user and picture-in-picture events.
 */
package drug.vokrug.video.presentation.streaming

import android.net.Uri
import drug.vokrug.Optional
import io.reactivex.Flowable

interface IVideoStreamingNavigationViewModel {

    val showPostStreaming: Flowable<Long>
    val closeWithDeepLink: Flowable<Optional<Uri?>>
    val enterInPipFlow: Flowable<Unit>

    fun setPipIsAvailable(available: Boolean)
    fun updateCurrentUser()

    fun onHomeButtonPresses()
    fun onBackPressed()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
}
