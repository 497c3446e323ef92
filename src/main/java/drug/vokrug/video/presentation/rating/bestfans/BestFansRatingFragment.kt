/*
 * Hosts the best-fans rating screen as a Compose view that renders ComposeBestFansRatingScreen
 * with the view model inherited from DaggerBaseFragment. The companion's create is the way to
 * build the fragment with its inputs: it stores the stream id and the streamer flag in the
 * arguments bundle under the keys declared beside it.
 */
package drug.vokrug.video.presentation.rating.bestfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.uikit.compose.createComposeView

class BestFansRatingFragment : DaggerBaseFragment<IBestFansViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {
            ComposeBestFansRatingScreen(viewModel = viewModel)
        }
    }

    companion object {
        const val TAG = "BestFansRatingFragment"
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * Use this instead of the bare constructor: a fragment made with the constructor alone has
         * no arguments, so neither the stream id nor the streamer flag is stored in it.
         */
        fun create(streamId: Long, forStreamer: Boolean): BestFansRatingFragment {
            return BestFansRatingFragment().apply {
                arguments = bundleOf(
                    BUNDLE_STREAM_ID to streamId,
                    BUNDLE_IS_FOR_STREAMER to forStreamer
                )
            }
        }
    }
}
