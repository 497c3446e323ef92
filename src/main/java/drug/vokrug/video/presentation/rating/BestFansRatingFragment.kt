/*
 * Shows a stream's top three fans as avatars that pop in one by one, driven by the view model's
 * state flow. Each start subscribes on the IO scheduler, observes on the UI thread and routes
 * every FanItem to the slot for its place. Each stop hides all three slots, so the next start
 * replays the pop-in animation. A tap anywhere on the root view asks the view model to open the
 * full fans list.
 */
package drug.vokrug.video.presentation.rating

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.FanRatingView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.databinding.VideoStreamBestFansRatingFragmentBinding
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

class BestFansRatingFragment : DaggerBaseFragment<IBestFansViewModel>(R.layout.video_stream_best_fans_rating_fragment) {

    companion object {
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"
        const val TAG = "BestFansRatingFragment"

        /**
         * Stores the stream id and the streamer flag in the arguments under the BUNDLE_ keys.
         */
        fun create(streamId: Long, isForStreamer: Boolean): BestFansRatingFragment {
            val fragment = BestFansRatingFragment()
            val args = bundleOf(
                BUNDLE_STREAM_ID to streamId,
                BUNDLE_IS_FOR_STREAMER to isForStreamer
            )
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(VideoStreamBestFansRatingFragmentBinding::bind)

    lateinit var streamNavigator: IVideoStreamNavigator

    private fun updateFanItemViewState(state: FanItemViewState) {
        when (state) {
            is FanItemViewState.FanItem -> {
                // Place is a zero-based index into the donators list, and any place outside 0..2
                // is ignored.
                when (state.place) {
                    0 -> showFanRatingView(binding.firstPlaceFan, state.user, state.backgroundHeight)
                    1 -> showFanRatingView(binding.secondPlaceFan, state.user, state.backgroundHeight)
                    2 -> showFanRatingView(binding.thirdPlaceFan, state.user, state.backgroundHeight)
                }
            }
        }
    }

    /**
     * Hidden views scale from 0.3 up to 1, and the avatar loads only when the animation ends.
     */
    private fun showFanRatingView(view: FanRatingView, user: User, backgroundHeight: Int) {
        // An already shown view only gets its avatar refreshed; a hidden one pops in first
        if (view.isVisible) {
            view.getAvatarImage().showSmallUserAva(user, ShapeProvider.CIRCLE, false)
        } else {
            view.scaleX = 0.3f
            view.scaleY = 0.3f
            view.visibility = View.VISIBLE
            view.animate()
                .scaleY(1f)
                .scaleX(1f)
                .withEndAction {
                    view.getAvatarImage().showSmallUserAva(user, ShapeProvider.CIRCLE, false)
                }
        }
        // The height is applied on every call, so the latest state wins. The view model sends the
        // place 0 height derived from 128 and later places from 192, so the background grows once
        // second place arrives.
        binding.backgroundView.layoutParams.height = backgroundHeight
    }

    /**
     * The view model builds a fresh flow on each access, so subscribing here restarts the paced
     * sequence from first place after every start.
     */
    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
            IOScheduler.subscribeOnIO(viewModel.fanItemStateFlow)
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateFanItemViewState)
        )
    }

    /**
     * Hiding the slots sends the next states through the pop-in branch of showFanRatingView
     * instead of the avatar-only refresh.
     */
    override fun onStop() {
        super.onStop()
        listOf(binding.firstPlaceFan, binding.secondPlaceFan, binding.thirdPlaceFan).forEach {
            it.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are debounced, and the whole fragment area acts as one button.
        view.setOnDebouncedClickListener {
            viewModel.onFansListClicked()
        }
    }
}
