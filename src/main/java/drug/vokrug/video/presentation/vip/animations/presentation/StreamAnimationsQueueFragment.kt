/*
 * Shows the VIP animation queue in a Compose view and reports each finished animation to the view
 * model. Instances come from the companion create method, which stores the stream id and streamer
 * flag under the two key constants. The view model module reads those keys back, so renaming
 * either key changes what that module reads.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.compose.createComposeView

class StreamAnimationsQueueFragment : DaggerBaseFragment<IStreamAnimationsQueueViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The queue is read from the view model's state each time the content recomposes; nothing
        // is drawn until the first list arrives.
        return createComposeView {
            getViewModel().getViewState().value?.let { viewState ->
                StreamAnimationsQueue(
                    viewState = viewState,
                    onAnimationEnd = getViewModel()::onAnimationEnd
                )
            }
        }
    }

    companion object {

        /**
         * Key for the streamer flag; the view model module falls back to false when it is absent.
         */
        const val IS_FOR_STREAMER = "IsForStreamer"
        const val BUNDLE_STREAM_ID = "BundleStreamId"

        /**
         * Builds the fragment with both values already in its arguments, so requireArguments finds
         * a bundle.
         */
        fun create(streamId: Long, isForStreamer: Boolean) = StreamAnimationsQueueFragment().apply {
            arguments = bundleOf(
                BUNDLE_STREAM_ID to streamId,
                IS_FOR_STREAMER to isForStreamer
            )
        }
    }
}
