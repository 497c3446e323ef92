/*
 * Interface that VideoStreamingFragment drives: the fragment observes actions,
 * showNeedPermissionFlow and useFrontCameraLiveData, and forwards its lifecycle, permission
 * results and camera choice through the methods.
 */
package drug.vokrug.video.presentation.streaming

import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.video.ConnectionConfig
import kotlin.Pair
import io.reactivex.Flowable

interface IVideoStreamingViewModel {
    val actions: Flowable<VideoStreamingActions>
    val streamConnectionConfigFlow: Flowable<ConnectionConfig>
    val showNeedPermissionFlow: Flowable<Unit>
    val useFrontCameraLiveData: LiveData<Boolean>
    val requiredPermissions: PermissionsRequest

    fun setStreamViewLayouts(mainLayout: FrameLayout)
    /**
     * Each pair's Boolean is computed in VideoStreamingFragment from the permission result and the
     * rationale check.
     */
    fun permissionGranted(permissions: List<Pair<PermissionResult, Boolean>>)
    fun startStream()
    fun pauseStream()
    /**
     * The fragment passes its own startStream here, so the view model decides whether to start the
     * stream.
     */
    fun resumeStream(startStreamAction: () -> Unit)
    fun stopStream()
    fun onStartInStreamingFragment()
    fun onStopInStreamingFragment()
    fun onErrorInStreamLibrary(errorText: String)
    fun setCameraInPreviewView()
    fun stopCamera()

    fun isStreamPrivate(): Boolean

    fun showPermissions()
    fun setFrontCamera(isUseFrontCamera: Boolean)
}
