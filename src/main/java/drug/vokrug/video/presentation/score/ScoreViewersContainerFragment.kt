/*
 * Hosts two Compose widgets, score and viewers, and shows tooltips anchored to them in response to
 * the view model's streams. Each stream is subscribed in onStart and handled on the UI thread.
 * Every handler goes through showNextTooltip, which closes the previously shown tooltip before
 * opening the next. The current tooltip is held only weakly. Closing the onboarding tooltip also
 * reports it as shown.
 */
package drug.vokrug.video.presentation.score

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.video.R
import drug.vokrug.video.databinding.ScoreViewersWidgetItemsLayoutBinding
import java.lang.ref.WeakReference

class ScoreViewersContainerFragment :
    DaggerBaseFragment<IScoreViewersContainerViewModel>(R.layout.score_viewers_widget_items_layout) {

    private val binding by viewBinding(ScoreViewersWidgetItemsLayoutBinding::bind)

    /**
     * Starts empty. get() returns null once nothing strong holds the tooltip, so
     * hideCurrentToolTip then has nothing to close.
     */
    private var weakCloseToolTip: WeakReference<ToolTip> = WeakReference(null)

    companion object {

        // streamId defaults to 0, the same fallback the module's provider uses, so create(5) and a
        // bundle without StreamId yield the same stream id.
        fun create(streamerId: Long, streamId: Long = 0): ScoreViewersContainerFragment {
            return ScoreViewersContainerFragment().apply {
                arguments =
                    bundleOf(
                        BUNDLE_STREAMER_ID to streamerId,
                        BUNDLE_STREAM_ID to streamId
                    )
            }
        }

        const val BUNDLE_STREAMER_ID = "StreamerId"
        const val BUNDLE_STREAM_ID = "StreamId"
    }

    /**
     * Does nothing when no tooltip was shown or the reference is cleared. The onboarding tooltip
     * is recognised only by matching its description text.
     */
    private fun hideCurrentToolTip() {
        weakCloseToolTip.get()?.also { tip ->
            // closing the onboarding tooltip counts as having shown it
            if (tip.description == viewModel.streamerOnboardingTooltipText) {
                viewModel.setOnboardingTooltipShown()
            }
            tip.close()
        }
    }

    private fun showNextTooltip(
        anchor: View,
        arrowPosition: ToolTip.ArrowPosition,
        description: String,
        title: String? = null
    ) {

        // Must run first, otherwise the old tooltip stays open and its reference is overwritten
        // and lost.
        hideCurrentToolTip()

        // A null or empty title selects the description-only overload, as with the score tip,
        // which passes no title.
        weakCloseToolTip = if (title.isNullOrEmpty()) {
            ToolTip.show(anchor, description, arrowPosition, true)
        } else {
            ToolTip.show(anchor, title, description, arrowPosition, true)
        }.let {
            WeakReference(it)
        }
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    fun showTopStreamersBottomSheet() {
        viewModel.onWithdrawalClick(requireActivity())
    }

    fun showViewersBottomSheet() {
        viewModel.onViewersWidgetClick(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // observeOnUI is needed because the handler creates and closes views, which must happen on
        // the main thread.
        onStartSubscription.add(
            viewModel
                .showScoreTipFlow
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { text ->
                    showNextTooltip(binding.scoreWidget, ToolTip.ArrowPosition.TOP, text)
                }
        )

        onStartSubscription.add(
            viewModel
                .showModeratorsTipFlow
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { (title, description) ->
                    showNextTooltip(binding.viewersWidget, ToolTip.ArrowPosition.TOP, description, title)
                }
        )

        onStartSubscription.add(
            viewModel
                .onboardingTipViewState
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { toolTipItemViewState ->
                    if (!toolTipItemViewState.visible) {
                        hideCurrentToolTip()
                        return@subscribeDefault
                    }

                    // Only the two widget ids are accepted as anchors, both with the arrow on top.
                    // Any other id is ignored and leaves the current tooltip open.
                    val position = when (toolTipItemViewState.anchorViewId) {
                        R.id.score_widget,
                        R.id.viewers_widget -> ToolTip.ArrowPosition.TOP
                        else -> null
                    }

                    if (position == null) return@subscribeDefault

                    // If the id is not found in this fragment's layout, nothing is shown and the
                    // current tooltip stays.
                    binding.root
                        .findViewById<View>(toolTipItemViewState.anchorViewId)
                        ?.also {
                            showNextTooltip(
                                it,
                                position,
                                toolTipItemViewState.description,
                                toolTipItemViewState.title
                            )
                        }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scoreWidget.setContent {
            ScoreWidgetContent(
                fragment = this@ScoreViewersContainerFragment
            )
        }
        binding.viewersWidget.setContent {
            ViewersWidgetContent(
                fragment = this@ScoreViewersContainerFragment
            )
        }
    }
}
