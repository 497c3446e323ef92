/*
 * Shows a bottom-up list of paid items for a video stream and tells the view model how many fit
 * and whether any are shown. While the fragment is started, the view model's paid list feeds the
 * adapter on the UI thread. Item taps go back to the view model, whose user-info events are opened
 * through the navigator. The list height is measured once, after the first layout.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamPaidListFragmentBinding
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

@StabilityInferred(parameters = 0)
class VideoStreamPaidFragment : DaggerBaseFragment<IVideoStreamPaidFragmentViewModel>(R.layout.video_stream_paid_list_fragment), ViewTreeObserver.OnGlobalLayoutListener {
    private val binding by viewBinding(VideoStreamPaidListFragmentBinding::bind)
    private lateinit var paidAdapter: VideoStreamPaidAdapter

    lateinit var navigator: IVideoStreamNavigator

    override fun onStart() {
        super.onStart()
        // The list is fetched on the IO scheduler and handled on the UI thread, because
        // updateViewState touches paidAdapter, which onViewCreated has already set before onStart
        // runs.
        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.paidList)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateViewState)
        )
        onStartSubscription.add(
            viewModel.showUserInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError {
                    navigator.showUserInfo(requireActivity(), it.userId, it.streamId, it.statSource)
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With reverseLayout the first item is drawn at the bottom and the list grows upward.
        val linearLayoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
        paidAdapter = VideoStreamPaidAdapter(linearLayoutManager) {
            viewModel.onItemClicked(it)
        }
        binding.recycler.apply {
            adapter = paidAdapter
            layoutManager = linearLayoutManager
        }
        // The recycler's height is zero until layout, so the count is taken in onGlobalLayout.
        binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun updateViewState(items: List<PaidItemViewState>) {
        paidAdapter.submitList(items)
        // The animation flag is true only when at least one item is listed.
        viewModel.setSuperLikeAnimationIsShowing(items.isNotEmpty())
    }

    // Computes how many overlapping items fit into the list once its height is known
    override fun onGlobalLayout() {
        // Items overlap on both sides, so each uses its height minus twice the overlap; height 60
        // and overlap 10 give 40, and a 200-high list yields 5.
        val itemHeight = requireContext().resources.getDimension(R.dimen.video_stream_paid_height) -
                requireContext().resources.getDimension(R.dimen.video_stream_paid_overlap_size) * 2
        viewModel.setMaxPaidCount((binding.recycler.height / itemHeight).toInt())
        // Removing the listener means later size changes are not measured again.
        binding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"
        const val TAG = "VideoStreamPaidFragment"

        /**
         * Builds the fragment with the stream id and streamer flag stored in its arguments.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamPaidFragment {
            val fragment = VideoStreamPaidFragment()
            fragment.arguments = bundleOf(
                BUNDLE_STREAM_ID to streamId,
                BUNDLE_IS_FOR_STREAMER to isForStreamer
            )
            return fragment
        }
    }
}
