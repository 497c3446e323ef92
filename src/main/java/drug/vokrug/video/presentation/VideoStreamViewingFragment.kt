/*
 * Hosts the viewer side of a stream. The view model's controller is started into the layout's
 * streaming view on each start and stopped on each stop. The fragment is registered with the
 * screenshot locker on each resume.
 */
package drug.vokrug.video.presentation

import android.os.Bundle
import com.lannetia.viewBinding
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamFragmentBinding

class VideoStreamViewingFragment(): DaggerBaseFragment<IVideoStreamViewingViewModel>(R.layout.video_stream_fragment) {

    private val binding: VideoStreamFragmentBinding by viewBinding(VideoStreamFragmentBinding::bind)

    /**
     * Has to be assigned before onResume; because it is lateinit, reading it earlier throws.
     */
    lateinit var screenshotLocker: IScreenshotLocker

    fun initController() {
        viewModel.initController(binding.streamingView)
    }

    override fun onResume() {
        super.onResume()
        screenshotLocker.trackFragmentLock(
            ScreenshotLockPlacement.STREAM,
            this
        )
    }

    override fun onStart() {
        super.onStart()
        initController()
    }

    override fun onStop() {
        super.onStop()
        stopController()
    }

    /**
     * Returns early while the base class reports no initialized view model.
     */
    fun stopController() {
        if (!isViewModelInitialized) {
            return
        }
        viewModel.stopController()
    }

    companion object {

        const val ARGUMENT_CONNECTION_CONFIG = "connectionConfig"

        const val TAG = "streamViewer"

        /**
         * The config goes under ARGUMENT_CONNECTION_CONFIG, which VideoStreamViewingModule reads
         * back with a literal string, so the two must stay equal.
         */
        fun create(config: ConnectionConfig) : VideoStreamViewingFragment {
            return VideoStreamViewingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_CONNECTION_CONFIG, config)
                }
            }
        }
    }
}
