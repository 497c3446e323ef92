/*
 * Hosts the StreamIncomingGift composable for a stream and opens user info screens when the view
 * model asks for them. create stores the stream id and streamer flag in the arguments, and
 * onCreateView passes that flag to the composable. onStart subscribes to the view model's
 * user-info events and hands each one to the navigator on the UI thread.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.video.presentation.paid.compose.StreamIncomingGift
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

import java.util.Objects

class VideoStreamDiamondPaidFragment : DaggerBaseFragment<IVideoStreamDiamondPaidFragmentViewModel>() {

    companion object {
        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        /**
         * The values travel in arguments rather than constructor parameters, so they survive when
         * the system recreates the fragment.
         */
        fun create(
            streamId: Long,
            isForStreamer: Boolean
        ): VideoStreamDiamondPaidFragment {
            return VideoStreamDiamondPaidFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong(BUNDLE_STREAM_ID, streamId)
                        putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
                    }
                }
        }

        const val TAG = "VideoStreamDiamondPaidFragment"
    }

    /**
     * Must be assigned before a user-info event arrives after onStart, or the subscriber throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: IVideoStreamNavigator

    /**
     * Gives true when there are no arguments or no stored flag, while the module's
     * provideIsForStreamer gives false in that case.
     */
    private val isForStreamer: Boolean
        get() = arguments?.getBoolean(BUNDLE_IS_FOR_STREAMER, true) ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toString()
        Objects.toString(viewModel)
        viewModel.streamIdForTest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            StreamIncomingGift(
                viewModel = viewModel,
                isCurrentUserStream = isForStreamer
            )
        }

    /**
     * Subscribes again on every start and stores the subscription in onStartSubscription. Events
     * are moved to the UI thread because the navigator is handed the activity.
     */
    override fun onStart() {
        super.onStart()
        viewModel.showUserInfo()
            .observeOnUI()
            .subscribeWithLogError { navigator.showUserInfo(requireActivity(), it.userId, it.streamId, it.statSource) }
            .storeToComposite(onStartSubscription)
    }

}
