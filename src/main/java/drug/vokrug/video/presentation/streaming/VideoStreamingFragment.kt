/*
 * Hosts the streaming view and turns view-model signals into view-model calls on the UI thread.
 * onViewCreated hands the container layout to the view model, then subscribes to actions, which
 * handleAction dispatches. onStart notifies the view model and requests permissions at once, then
 * again each time showNeedPermissionFlow emits; results go back through permissionGranted. onStop
 * and onDestroy notify the view model, and START_RESUME passes startStream as the resume callback.
 */
package drug.vokrug.video.presentation.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.lannetia.viewBinding
import com.lannetia.getViewLifecycleOwnerOrNull
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamingFragmentLayoutBinding
import drug.vokrug.video.presentation.streaming.VideoStreamingActions.*
import javax.inject.Inject
import kotlin.Pair

class VideoStreamingFragment: DaggerBaseFragment<IVideoStreamingViewModel>() {

    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 103

        const val TAG = "VideoStreamingFragment"
        /**
         * Puts statSource into the arguments bundle under a fixed key, so the value survives
         * fragment recreation.
         */
        fun create(statSource: String): VideoStreamingFragment =
            VideoStreamingFragment().apply {
                arguments = bundleOf("drug.vokrug.video.presentation.bundle_stat_source" to statSource)
            }
    }

    @Inject
    lateinit var permissionsNavigator: IPermissionsNavigator

    private val binding: VideoStreamingFragmentLayoutBinding by  viewBinding(VideoStreamingFragmentLayoutBinding::bind)

    /**
     * Runs on the UI thread, because actions are observed on UIScheduler. STOP_PREVIEW and
     * RESET_CONTROLLER both just stop the camera.
     */
    private fun handleAction(action: VideoStreamingActions) {
        when(action) {
            START_PREVIEW -> viewModel.setCameraInPreviewView()
            STOP_PREVIEW -> viewModel.stopCamera()
            START_RESUME -> viewModel.resumeStream(::startStream)
            PAUSE_STREAM -> viewModel.pauseStream()
            RESET_CONTROLLER -> viewModel.stopCamera()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.video_streaming_fragment_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopStream is called only here, when the fragment is destroyed; onStop merely notifies
        // the view model.
        viewModel.stopStream()
    }

    /**
     * Requests viewModel.requiredPermissions and keeps only the first result list, so each call
     * produces at most one permissionGranted. The subscription goes into onStartSubscription.
     */
    private fun requestPermissions() {
        onStartSubscription.add(
            permissionsNavigator.request(
                requireActivity(),
                PERMISSIONS_REQUEST_CODE,
                viewModel.requiredPermissions
            )
                .firstElement()
                .doOnError {
                    handleThrowable(it)
                }
                .subscribe { permissions ->
                    viewModel.permissionGranted(permissions.map { result ->
                        // second value is true when the permission is denied and no rationale can be shown anymore
                        Pair(
                            result, !result.granted && !ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                result.permission
                            )
                        )
                    })
                }
        )
    }

    /**
     * Permissions are requested on every start, and again whenever the view model emits on
     * showNeedPermissionFlow.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStartInStreamingFragment()
        // The request uses requireActivity, so it is observed on UIScheduler.
        onStartSubscription.add(
            viewModel.showNeedPermissionFlow
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe({
                    requestPermissions()
                }, {
                    handleThrowable(it)
                })
        )
        requestPermissions()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopInStreamingFragment()
    }

    /**
     * Wiring order: the container layout first, then the camera choice, then the action stream.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel.setStreamViewLayouts(binding.streamingContainer)
            // The observer follows the view lifecycle owner; if none is returned, the camera
            // choice is not observed at all.
            getViewLifecycleOwnerOrNull()?.let {
                // A null value counts as true, so a null emission selects the front camera.
                viewModel.useFrontCameraLiveData.observe(it) {usedFrontCamera ->
                    viewModel.setFrontCamera(usedFrontCamera ?: true)
                }
            }
            // Actions are subscribed on IO and handled on the UI thread through handleAction;
            // errors are reported through handleThrowable.
            onCreateSubscription.add(
                viewModel.actions
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribe({
                        handleAction(it)
                    }, {
                        handleThrowable(it)
                    })
            )
        }
    }

    /**
     * Takes only the first connection config, subscribing on IO and observing on the UI thread;
     * errors are reported through handleThrowable.
     */
    private fun startStream() {
        viewModel.streamConnectionConfigFlow
            .firstElement()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .doOnError {
                handleThrowable(it)
            }
            .subscribe {

            }
            .storeToComposite(onStartSubscription)
    }

}
