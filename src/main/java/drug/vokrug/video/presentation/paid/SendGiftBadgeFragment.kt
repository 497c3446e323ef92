/*
 * Shows the send-gift badge as Compose content and forwards its two clicks to the inherited
 * viewModel. create stores the stream id in the arguments under BUNDLE_STREAM_ID. Each click
 * passes the hosting activity to the view model, subscribes to the returned stream and ties that
 * subscription to the fragment's on-destroy disposer.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.Disposable
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class SendGiftBadgeFragment : DaggerBaseFragment<ISendGiftBadgeViewModel>() {
    companion object {
        const val TAG = "SendGiftBadgeFragment"
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        fun create(streamId: Long): SendGiftBadgeFragment {
            return SendGiftBadgeFragment().apply {
                // The stream id must be put here before the fragment is added, since create is the
                // only place shown that sets it.
                arguments = bundleOf(BUNDLE_STREAM_ID to streamId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Wrap content so the badge takes only the size of its composed content inside the
            // parent.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setContent {
                SendGiftBadgeContent(
                    onOpenStoreClick = ::openStoreAndSend,
                    onSendGiftClick = ::sendGift,
                )
            }
        }
    }

    /**
     * Both click handlers add their subscription to the lifecycle's on-destroy disposer, so the
     * disposer holds them as well as the caller.
     */
    private fun openStoreAndSend(): Disposable {
        // requireActivity throws if the fragment is not attached, so this handler relies on clicks
        // arriving only while the fragment is shown.
        return viewModel
            .sendGiftFromStore(requireActivity())
            .subscribeWithLogError()
            .disposeBy(lifecycle.disposers.onDestroy)
    }

    /**
     * Same wiring as openStoreAndSend, but it calls the view model's direct send path and
     * subscribes with subscribeDefault.
     */
    private fun sendGift(): Disposable {
        return viewModel
            .sendGift(requireActivity())
            .subscribeDefault()
            .disposeBy(lifecycle.disposers.onDestroy)
    }
}
