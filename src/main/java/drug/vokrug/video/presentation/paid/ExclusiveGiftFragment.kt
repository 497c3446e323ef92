/*
 * Hosts the exclusive-gift widget as a Compose view inside a Dagger-injected fragment. create puts
 * the stream id into the arguments, and the composable receives the fragment so it can call
 * launchGiftSelection, which starts the view model's send-gift flow from the current activity.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

class ExclusiveGiftFragment: DaggerBaseFragment<IExclusiveGiftViewModel>() {
    companion object {
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        fun create(streamId: Long) = ExclusiveGiftFragment().apply {
            arguments =  bundleOf(
                BUNDLE_STREAM_ID to streamId
            )
        }

        const val TAG = "VideoStreamExclusiveGiftFragment"
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise; errors are only logged,
     * and the subscription is held in onStartSubscription.
     */
    fun launchGiftSelection() {
        viewModel.sendGift(requireActivity())
            .subscribeWithLogError()
            .storeToComposite(onStartSubscription)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Wrap-content sizing lets the composable decide how much space the widget takes.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                ExclusiveGiftContent(this@ExclusiveGiftFragment)
            }
        }
    }
}
