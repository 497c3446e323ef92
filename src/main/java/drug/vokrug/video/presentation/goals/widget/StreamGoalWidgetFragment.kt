/*
 * Hosts the stream goal widget as a Compose view and shows view-model-driven tooltips over it.
 * onCreateView builds the ComposeView and keeps it in a field. It then subscribes to the view
 * model's tooltip stream and to activity-scoped modal actions. The tooltip handler anchors a
 * ToolTip to the stored ComposeView and schedules its show and close with postDelayed.
 * onDestroyView closes any tooltip and clears both fields, so delayed callbacks that run later
 * find no tooltip to act on.
 */
package drug.vokrug.video.presentation.goals.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.video.presentation.goals.manage.dialog.AddNewGoalDialog

class StreamGoalWidgetFragment : DaggerBaseFragment<IStreamGoalWidgetViewModel>() {

    companion object {
        const val BUNDLE_STREAMER_ID = "StreamerId"
        const val BUNDLE_STREAM_ID = "StreamId"

        /**
         * streamId defaults to 0. Both ids go into the arguments bundle, so they survive fragment
         * recreation.
         */
        fun create(streamerId: Long, streamId: Long = 0): StreamGoalWidgetFragment {
            return StreamGoalWidgetFragment().apply {
                arguments = bundleOf(BUNDLE_STREAMER_ID to streamerId, BUNDLE_STREAM_ID to streamId)
            }
        }
    }

    private var composeView: ComposeView? = null
    private var tooltipView: ToolTip? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            composeView = this
            setContent {
                // Only the stream id is read back here; it comes from the bundle filled by create.
                StreamGoalWidgetContent(viewModel, argument<Long>(BUNDLE_STREAM_ID))
            }
        }.also {
            // distinctUntilChanged drops a tooltip state equal to the previous one, so the same
            // state does not build a second tooltip in a row.
            onCreateSubscription.add(
                viewModel.tooltipFlow
                    .distinctUntilChanged()
                    .subscribeOnIO()
                    .observeOnUI()
                    .subscribeDefault(this::showTooltip)
            )

            // Confirmation in the add-new-goal dialog
            onCreateSubscription.add(
                ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
                    .getActionFlowable(ChoiceDialogAction::class.java)
                    .map { it as ChoiceDialogAction<AddNewGoalDialog.Continue, AddNewGoalDialog.Cancel> }
                    .filter { it is ChoiceDialogAction.PrimaryAction && it.data is AddNewGoalDialog.Continue ||
                            it is ChoiceDialogAction.SecondaryAction && it.data is AddNewGoalDialog.Cancel ||
                            it is ChoiceDialogAction.Dismiss }
                    .ofType(ChoiceDialogAction.PrimaryAction::class.java)
                    .subscribeOnIO()
                    .observeOnUI()
                    .subscribeDefault {
                        // The filter lets Continue, Cancel and Dismiss through, but ofType keeps
                        // only PrimaryAction, so only a Continue confirmation reaches this line.
                        // The call is skipped when the fragment has no activity.
                        activity?.let { viewModel.removeCompletedGoalInfoDialogShown(it) }
                    }
            )
        }
    }

    private fun showTooltip(tooltipViewState: StreamGoalWidgetViewModel.TooltipViewState) {
        // An empty key means hide: the current tooltip is closed and no new one is made.
        if (tooltipViewState.tooltipTextL10nKey.isEmpty()) {
            tooltipView?.close()
        } else {
            composeView?.apply {
                val text = L10n.localize(tooltipViewState.tooltipTextL10nKey)
                // Each non-empty state replaces the field. Pending show and close callbacks read
                // the field when they run, so they act on whichever tooltip is current then.
                this@StreamGoalWidgetFragment.tooltipView = ToolTip.create(
                        this,
                        text,
                        true,
                        false
                )
                postDelayed({
                    this@StreamGoalWidgetFragment.tooltipView?.showFor(this, ToolTip.ArrowPosition.TOP)
                }, tooltipViewState.startDelayMills)
                // A null close delay leaves the tooltip open until an empty state or onDestroyView
                // closes it.
                tooltipViewState.closeDelayMills?.let {
                    postDelayed({
                        this@StreamGoalWidgetFragment.tooltipView?.close()
                    }, it)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing before the field is nulled dismisses an open tooltip along with the view.
        tooltipView?.close()
        composeView = null
        tooltipView = null
    }
}
