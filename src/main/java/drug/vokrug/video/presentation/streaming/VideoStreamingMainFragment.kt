/*
 * Builds the live streaming screen from two child fragments, a video layer and a controls layer,
 * and keeps the display awake while it is shown. When the view model's showPostStreaming stream
 * emits, it refreshes the current user on the IO scheduler, then on the UI thread removes both
 * layers and shows the post-stream screen built from the emitted value. When closeWithDeepLink
 * emits, it finishes the activity, first launching the deep link if one is present. The
 * post-stream subscription is stored in onStartSubscription and the close subscription in
 * onCreateSubscription.
 */
package drug.vokrug.video.presentation.streaming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.video.R
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment
import javax.inject.Inject

class VideoStreamingMainFragment : DaggerBaseFragment<IVideoStreamingNavigationViewModel>() {

    @Inject lateinit var deepLinkUseCases: IDeepLinkUseCases

    /**
     * Looks the child up by tag on every read, so it is null until the fragment has been added
     * under that tag.
     */
    private val videoStreamingFragment: VideoStreamingFragment?
        get() {
            val tag = "VideoStreamingFragment"
            return childFragmentManager.findFragmentByTag(tag) as VideoStreamingFragment?
        }
    private val videoStreamingControlsFragment: VideoStreamingControlsFragment?
        get() {
            val tag = "VideoStreamingControlsFragment"
            return childFragmentManager.findFragmentByTag(tag) as VideoStreamingControlsFragment?
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_streaming_main_fragment, container, false).also {
            // Keeps the display from sleeping for as long as this view is attached to the window.
            it.keepScreenOn = true
        }
    }

    override fun onStart() {
        super.onStart()
        // updateCurrentUser runs on the IO scheduler before the switch to the UI thread, which the
        // fragment transactions below need.
        viewModel.showPostStreaming
            .observeOnIO()
            .doOnNext { viewModel.updateCurrentUser() }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // Drop the streaming layers and show the post-stream screen once
                childFragmentManager.findFragmentById(R.id.streaming_video_layer)?.let { fragment ->
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
                childFragmentManager.findFragmentById(R.id.streaming_controls_layer)?.let { fragment ->
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
                // The tag check stops a second post-stream fragment from being added when
                // showPostStreaming emits again or the subscription is made again on a later
                // onStart.
                if (childFragmentManager.findFragmentByTag(PostStreamStreamerFragment.TAG) == null) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.post_streaming_layer, PostStreamStreamerFragment.create(it), PostStreamStreamerFragment.TAG)
                        .commit()
                }
            }
            .storeToComposite(onStartSubscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            // The Elvis operator adds a layer only when no fragment has that tag, so children
            // restored after recreation are kept. If both exist, an empty transaction is
            // committed.
            videoStreamingFragment ?: replace(R.id.streaming_video_layer, VideoStreamingFragment(), "VideoStreamingFragment")
            videoStreamingControlsFragment ?: replace(R.id.streaming_controls_layer, VideoStreamingControlsFragment(), "VideoStreamingControlsFragment")
        }.commit()
        viewModel.closeWithDeepLink
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError {
                // A null value means no deep link, and the activity only finishes.
                val uri = it.value
                if (uri != null) startActivity(deepLinkUseCases.getLaunchIntent(requireActivity(), uri))
                activity?.finish()
            }
            .storeToComposite(onCreateSubscription)
    }
}
