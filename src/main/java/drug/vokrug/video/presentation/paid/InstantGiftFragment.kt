/*
 * Hosts the instant gift content in a Compose view, and the content receives the fragment itself.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment

class InstantGiftFragment : DaggerBaseFragment<IInstantGiftViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Wrap-content in both directions, so the view takes only the size of its composed
            // content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContent { InstantGiftContent(fragment = this@InstantGiftFragment) }
        }

    companion object {
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val TAG = "InstantGiftFragment"
        /**
         * The stream id goes into the arguments under BUNDLE_STREAM_ID, so it survives when the
         * system recreates the fragment.
         */
        fun create(streamId: Long): InstantGiftFragment =
            InstantGiftFragment().apply { arguments = bundleOf(BUNDLE_STREAM_ID to streamId) }
    }
}
