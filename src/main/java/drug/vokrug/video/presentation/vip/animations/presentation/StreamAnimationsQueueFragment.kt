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
        // Each lambda re-reads the view state instead of capturing it once, so every slot shows
        // the current value.
        return createComposeView(this) {
            AnimationQueue(
                streamerAnimationsVisible = getViewModel().getViewState().value?.streamerBenefit != null,
                streamerAnimation = {
                    getViewModel().getViewState().value?.streamerBenefit?.let { benefit ->
                        AnimationItem(benefit, vipIconProvider = DaggerComposeUtils.getVipIconProvider()) {
                            getViewModel().onAnimationEnd(StreamVipAnimationStreamer)
                        }
                    }
                },
                viewerAnimationsVisible = getViewModel().getViewState().value?.viewersBenefits?.isEmpty() == false,
                viewerAnimation = {
                    getViewModel().getViewState().value?.viewersBenefits?.firstOrNull()?.let { benefit ->
                        AnimationItem(benefit, vipIconProvider = DaggerComposeUtils.getVipIconProvider()) {
                            // Only the head of viewersBenefits plays at a time; the callback names
                            // the slot, not the specific benefit.
                            getViewModel().onAnimationEnd(StreamVipAnimationViewer)
                        }
                    }
                }
            )
        }
    }

    companion object {

        /**
         * StreamAnimationsQueueViewModelModule also reads these keys; if a key does not match, the
         * defaults are used silently.
         */
        const val IS_FOR_STREAMER = "IsForStreamer"
        const val BUNDLE_STREAM_ID = "BundleStreamId"

        fun create(streamId: Long, isForStreamer: Boolean) = StreamAnimationsQueueFragment().apply {
            arguments = bundleOf(
                BUNDLE_STREAM_ID to streamId,
                IS_FOR_STREAMER to isForStreamer
            )
        }
    }
}
